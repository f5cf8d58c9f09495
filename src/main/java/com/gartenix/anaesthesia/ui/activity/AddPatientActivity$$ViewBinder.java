/*
 * Connects AddPatientActivity's layout to its fields. bind looks up each required view by id,
 * casts it into the matching target field, and hooks debounced clicks on the save icon and the
 * birth field to mSaveClick and onBirthCilck. unbind clears the same seven fields.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gartenix.anaesthesia.R;

public class AddPatientActivity$$ViewBinder<T extends AddPatientActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source; the quoted text names the field
    // and method for that error message.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'mIvRight' and method 'mSaveClick'");
    target.mIvRight = finder.castView(view, R.id.iv_title_right, "field 'mIvRight'");
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap on save runs mSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mSaveClick();
      }
    });
    // The radio groups get no listener here; the activity attaches its own onCheckedChange handler
    // in initView.
    view = finder.findRequiredView(source, R.id.rg_zc, "field 'rgZc'");
    target.rgZc = finder.castView(view, R.id.rg_zc, "field 'rgZc'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.et_birth, "field 'etBirth' and method 'onBirthCilck'");
    target.etBirth = finder.castView(view, R.id.et_birth, "field 'etBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthCilck();
      }
    });
    view = finder.findRequiredView(source, R.id.et_height, "field 'etHeight'");
    target.etHeight = finder.castView(view, R.id.et_height, "field 'etHeight'");
    view = finder.findRequiredView(source, R.id.et_weight, "field 'etWeight'");
    target.etWeight = finder.castView(view, R.id.et_weight, "field 'etWeight'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views, so the activity must not use them
    // after unbind.
    target.mIvRight = null;
    target.rgZc = null;
    target.etCode = null;
    target.rgSex = null;
    target.etBirth = null;
    target.etHeight = null;
    target.etWeight = null;
  }
}
