/*
 * Looks up the four label and unit TextViews of the fragment's layout by id and assigns them to
 * the fragment's package-visible fields, then clears those fields again on unbind. HbFragment
 * rewrites the text of all four views each time it loads patient data.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.view.View;

import butterknife.ButterKnife;

import com.gartenix.anaesthesia.R;

public class HbFragment$$ViewBinder<T extends HbFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.tv_hct, "field 'mTvHct'");
    target.mTvHct = finder.castView(view, R.id.tv_hct, "field 'mTvHct'");
    view = finder.findRequiredView(source, R.id.tv_hctreal, "field 'mTvHctReal'");
    target.mTvHctReal = finder.castView(view, R.id.tv_hctreal, "field 'mTvHctReal'");
    view = finder.findRequiredView(source, R.id.tv_hct_d, "field 'mTvHctD'");
    target.mTvHctD = finder.castView(view, R.id.tv_hct_d, "field 'mTvHctD'");
    view = finder.findRequiredView(source, R.id.tv_hctreal_d, "field 'mTvHctRealD'");
    target.mTvHctRealD = finder.castView(view, R.id.tv_hctreal_d, "field 'mTvHctRealD'");
  }

  @Override public void unbind(T target) {
    target.mTvHct = null;
    target.mTvHctReal = null;
    target.mTvHctD = null;
    target.mTvHctRealD = null;
  }
}
