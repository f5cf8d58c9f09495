/*
 * Connects PunctureFragment's mTabs field to the view with id tabs. bind looks that view up in
 * source, fails if it is absent, and casts it to the field's type; unbind clears the field so the
 * view is no longer held.
 */
package com.gartenix.anaesthesia.ui.fragment.tab4;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.gartenix.anaesthesia.R;

public class PunctureFragment$$ViewBinder<T extends com.gartenix.anaesthesia.ui.fragment.tab4.PunctureFragment> implements ButterKnife.ViewBinder<T> {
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
