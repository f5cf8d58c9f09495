/*
 * ButterKnife binder for PatientListActivity. bind looks up the title-bar right icon, stores it in
 * mIvRight, and wires it and the add button to mEditClick and mAddClick through debouncing
 * listeners. unbind clears only the stored field; the click listeners stay on the views.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gartenix.anaesthesia.R;

public class PatientListActivity$$ViewBinder<T extends com.gartenix.anaesthesia.ui.activity.PatientListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no such view, so both
    // IDs must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'mIvRight' and method 'mEditClick'");
    target.mIvRight = finder.castView(view, R.id.iv_title_right, "field 'mIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mEditClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "method 'mAddClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mAddClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvRight = null;
  }
}
