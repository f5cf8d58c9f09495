/*
 * Wires DripFragment to its layout for ButterKnife: bind looks up the weight label and radio group
 * by id, stores them in the fragment's package-visible fields, and routes clicks on the edit icon
 * to showEditDialog. unbind clears only those two fields.
 */
package com.gartenix.anaesthesia.ui.fragment.tab2;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gartenix.anaesthesia.R;

public class DripFragment$$ViewBinder<T extends DripFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so a layout
        // without tv_weight stops binding here.
        view = finder.findRequiredView(source, R.id.tv_weight, "field 'mTvWeight'");
        target.mTvWeight = finder.castView(view, R.id.tv_weight, "field 'mTvWeight'");
        view = finder.findRequiredView(source, R.id.rg_zc, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, R.id.rg_zc, "field 'mRadioGroup'");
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
    }
}
