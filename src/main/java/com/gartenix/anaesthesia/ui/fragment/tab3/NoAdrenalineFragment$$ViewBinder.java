/*
 * Connects two views of NoAdrenalineFragment's layout to its methods: the view with id delete
 * calls delete() and the view with id caculate calls clickOk1(). Each listener is debounced, so a
 * quick second tap is dropped.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.gartenix.anaesthesia.R;

public class NoAdrenalineFragment$$ViewBinder<T extends NoAdrenalineFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text only names the binding
    // in that error.
    view = finder.findRequiredView(source, R.id.delete, "method 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = finder.findRequiredView(source, R.id.caculate, "method 'clickOk1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk1();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
