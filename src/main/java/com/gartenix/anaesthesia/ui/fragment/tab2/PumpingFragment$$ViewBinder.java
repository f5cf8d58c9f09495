/*
 * Binds PumpingFragment's weight label, radio group and the three edit fields et_f, et_g and et_m
 * by id, and sends edit-icon clicks to showEditDialog. unbind nulls the five fields but leaves the
 * click listener on the icon.
 */
package com.gartenix.anaesthesia.ui.fragment.tab2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gartenix.anaesthesia.R;

public class PumpingFragment$$ViewBinder<T extends PumpingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_weight, "field 'mTvWeight'");
        target.mTvWeight = finder.castView(view, R.id.tv_weight, "field 'mTvWeight'");
        view = finder.findRequiredView(source, R.id.rg_zc, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, R.id.rg_zc, "field 'mRadioGroup'");
        view = finder.findRequiredView(source, R.id.et_f, "field 'mEtF'");
        target.mEtF = finder.castView(view, R.id.et_f, "field 'mEtF'");
        view = finder.findRequiredView(source, R.id.et_g, "field 'mEtG'");
        target.mEtG = finder.castView(view, R.id.et_g, "field 'mEtG'");
        view = finder.findRequiredView(source, R.id.et_m, "field 'mEtm'");
        target.mEtm = finder.castView(view, R.id.et_m, "field 'mEtm'");
        // The icon is looked up only to attach the listener and is not kept in a field.
        // DebouncingOnClickListener ignores a click that follows another debounced click too
        // closely, so a quick double tap opens one dialog.
        view = finder.findRequiredView(source, R.id.iv_edit, "method 'showEditDialog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showEditDialog();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mTvWeight = null;
        target.mRadioGroup = null;
        target.mEtF = null;
        target.mEtG = null;
        target.mEtm = null;
    }
}
