/*
 * Holds the view and Context that BaseActivity or BaseFragment assign just before calling onStart.
 */
package com.gartenix.anaesthesia.base;

import android.content.Context;

public abstract class BasePresenter<V> {
    public V mView;
    public Context context;

    /**
     * 视图与上下文就绪后调用
     */
    public abstract void onStart();
}
