/*
 * Connects a BaseInfoFragment to its inflated layout. bind looks up each required view by id in
 * source, casts it to the type of the matching fragment field and stores it there, then attaches
 * click listeners that call the fragment's list, OK and clear handlers. unbind sets the stored
 * fields back to null. The fragment can use its view fields only after bind has run, and they are
 * null again after unbind.
 */
package com.gartenix.anaesthesia.ui.fragment.tab1;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gartenix.anaesthesia.R;

public class BaseInfoFragment$$ViewBinder<T extends BaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing from source, so every
   * field is set once bind returns. The quoted text names the field or method and goes into that
   * failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_title_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.ll_caculate, "field 'mLLCaculate'");
    target.mLLCaculate = finder.castView(view, R.id.ll_caculate, "field 'mLLCaculate'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_birth, "field 'tvBirth'");
    target.tvBirth = finder.castView(view, R.id.tv_birth, "field 'tvBirth'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_zce, "field 'tvZce'");
    target.tvZce = finder.castView(view, R.id.tv_zce, "field 'tvZce'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_bmi, "field 'mTvBmi'");
    target.mTvBmi = finder.castView(view, R.id.tv_bmi, "field 'mTvBmi'");
    view = finder.findRequiredView(source, R.id.tv_ibw, "field 'mTvIbw'");
    target.mTvIbw = finder.castView(view, R.id.tv_ibw, "field 'mTvIbw'");
    view = finder.findRequiredView(source, R.id.tv_lbw, "field 'mTvLbw'");
    target.mTvLbw = finder.castView(view, R.id.tv_lbw, "field 'mTvLbw'");
    view = finder.findRequiredView(source, R.id.tv_bsa, "field 'mTvBsa'");
    target.mTvBsa = finder.castView(view, R.id.tv_bsa, "field 'mTvBsa'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    // Click-only views get no field; the three handlers are reached only through these listeners.
    // DebouncingOnClickListener drops a repeat click that arrives before its posted reset has run,
    // so a double tap calls the handler once.
    view = finder.findRequiredView(source, R.id.iv_list, "method 'mListClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // target is captured by the listener, which therefore keeps a reference to the fragment
        // for as long as the view exists.
        target.mListClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'mOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.mOkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'mClearClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.mClearClick();
      }
    });
  }

  /**
   * Only the thirteen view fields are cleared; the click listeners attached in bind are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.mIvRight = null;
    target.mLLCaculate = null;
    target.tvSex = null;
    target.tvBirth = null;
    target.tvAge = null;
    target.tvZce = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.mTvBmi = null;
    target.mTvIbw = null;
    target.mTvLbw = null;
    target.mTvBsa = null;
    target.mTvStatus = null;
  }
}
