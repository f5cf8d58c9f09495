/*
 * Butter Knife binder for CannulaFragment: bind finds the required tabs view and assigns it to
 * mTabs, failing if the layout lacks it, and unbind sets mTabs back to null.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.view.View;

import butterknife.ButterKnife;

import com.gartenix.anaesthesia.R;

public class CannulaFragment$$ViewBinder<T extends com.gartenix.anaesthesia.ui.fragment.tab3.CannulaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
  }
}
