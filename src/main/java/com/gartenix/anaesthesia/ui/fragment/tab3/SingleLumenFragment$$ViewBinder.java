/*
 * Attaches SingleLumenFragment's views and click handlers: it fills eight view fields from the
 * layout, makes the list icon call getPatientList, and makes the calculate view call
 * mCaculateClick. Both click listeners are debounced, so a rapid second tap is dropped. unbind
 * nulls the same eight fields so the fragment holds no views after its own are gone.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.gartenix.anaesthesia.R;

public class SingleLumenFragment$$ViewBinder<T extends SingleLumenFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the ivList field and its click handler; findRequiredView throws if
    // the id is absent, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'getPatientList'");
    target.ivList = finder.castView(view, R.id.iv_list, "field 'ivList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPatientList();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_model, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.tv_model, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.tv_length, "field 'tvLength'");
    target.tvLength = finder.castView(view, R.id.tv_length, "field 'tvLength'");
    view = finder.findRequiredView(source, R.id.tv_depth, "field 'tvDepth'");
    target.tvDepth = finder.castView(view, R.id.tv_depth, "field 'tvDepth'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = finder.castView(view, R.id.tv_id, "field 'mTvId'");
    // This view only gets a listener; the fragment has no field for it.
    view = finder.findRequiredView(source, R.id.tv_caculate, "method 'mCaculateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mCaculateClick();
      }
    });
  }

  /**
   * Clears each field set in bind; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivList = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvModel = null;
    target.tvLength = null;
    target.tvDepth = null;
    target.mTvId = null;
  }
}
