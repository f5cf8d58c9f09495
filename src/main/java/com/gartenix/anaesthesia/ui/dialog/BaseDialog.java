/*
 * Dialog base using MyDialogStyle. On first creation it sets the subclass layout, applies an
 * optional window animation and then calls initView, so subclass views exist when initView runs.
 */
package com.gartenix.anaesthesia.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.gartenix.anaesthesia.R;

/**
 * 弹窗基类: 第一次显示时载入 getLayoutRes() 并调用 initView()
 */
public abstract class BaseDialog extends Dialog {
    protected Activity mActivity;

    public BaseDialog(Activity mActivity) {
        super(mActivity, R.style.MyDialogStyle);
        this.mActivity = mActivity;
    }

    protected abstract int getAnimStyle();

    public abstract int getLayoutRes();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        // A value of 0 means no animation, leaving the window's default.
        if (getAnimStyle() != 0) {
            getWindow().setWindowAnimations(getAnimStyle());
        }
        initView();
    }
}
