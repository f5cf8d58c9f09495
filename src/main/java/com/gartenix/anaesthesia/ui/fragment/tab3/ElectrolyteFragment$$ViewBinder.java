/*
 * Wires an ElectrolyteFragment to its inflated layout: bind looks up the category radio group and
 * the two LinearLayout panels by id and casts them into the target's fields. It also puts a
 * debounced click handler on R.id.iv that calls showIVAty, and unbind later clears the three view
 * fields.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gartenix.anaesthesia.R;

public class ElectrolyteFragment$$ViewBinder<T extends ElectrolyteFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // so each id bound here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.rg_category, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.rg_category, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.ll_bjian, "field 'mLLBuJian'");
    target.mLLBuJian = finder.castView(view, R.id.ll_bjian, "field 'mLLBuJian'");
    view = finder.findRequiredView(source, R.id.ll_bj, "field 'mLLBuJia'");
    target.mLLBuJia = finder.castView(view, R.id.ll_bj, "field 'mLLBuJia'");
    view = finder.findRequiredView(source, R.id.iv, "method 'showIVAty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showIVAty();
      }
    });
  }

  @Override 
  public void unbind(T target) {
    target.mRadioGroup = null;
    target.mLLBuJian = null;
    target.mLLBuJia = null;
  }
}
