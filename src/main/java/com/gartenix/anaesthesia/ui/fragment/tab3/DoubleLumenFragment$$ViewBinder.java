/*
 * Butter Knife binder for DoubleLumenFragment: bind resolves each required view by id, casts it
 * into the matching field, and attaches debounced click listeners that forward to getPatientList
 * and mCaculateClick. unbind nulls every bound field but leaves the click listeners attached to
 * the views.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gartenix.anaesthesia.R;

public class DoubleLumenFragment$$ViewBinder<T extends com.gartenix.anaesthesia.ui.fragment.tab3.DoubleLumenFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing iv_list view yields
    // an error covering both bindings; the same view object then receives the listener before view
    // is reassigned.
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
    view = finder.findRequiredView(source, R.id.ll, "field 'mLL'");
    target.mLL = finder.castView(view, R.id.ll, "field 'mLL'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = finder.castView(view, R.id.tv_id, "field 'mTvId'");
    // tv_caculate is bound only for its click handler, so no field is assigned here and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_caculate, "method 'mCaculateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mCaculateClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivList = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.mLL = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.mTvId = null;
  }
}
