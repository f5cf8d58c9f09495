/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the subclass layout, binds
 * ButterKnife to the inflated root and runs initView and initData. It then gives the presenter
 * this view and the host activity as context before starting it. Fragment switching reuses
 * BaseActivity's static helper with the child FragmentManager, so switched fragments are nested
 * inside this one.
 */
package com.gartenix.anaesthesia.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.util.T;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment
        implements View.OnClickListener, BaseView {

    protected P mPresenter;
    protected Context mContext;
    protected Activity mActivity;
    protected View mContentView;
    protected TextView mTvTitle;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        mContext = mActivity;
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mContentView);
        mTvTitle = (TextView) mContentView.findViewById(R.id.tv_title_name);
        initView();
        initData();
        if (mPresenter != null) {
            mPresenter.mView = this;
            mPresenter.context = mContext;
            mPresenter.onStart();
        }
        return mContentView;
    }

    public void initView() {
    }

    public void initData() {
    }

    protected void onNetErrorClick() {
    }

    /**
     * Valid only after onCreateView has set mContentView, and lookups are limited to this
     * fragment's own layout.
     */
    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void showActivity(Intent intent) {
        startActivity(intent);
    }

    public void showOrHideFragment(int containerId, Fragment fragment) {
        BaseActivity.showOrHideFragment(getChildFragmentManager(), containerId, fragment);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNetError() {
    }

    @Override
    public void showMsg(String message) {
        T.showShort(mContext, message);
    }
}
