/*
 * Common base for presenter-backed activities. onCreate sets the subclass layout, binds
 * ButterKnife views and looks up an optional title view. It then runs the initView and initData
 * hooks, and finally gives the presenter this view and context and starts it. mPresenter is only
 * wired and started if a subclass has assigned it by the end of initData; otherwise that step is
 * skipped. The static fragment switcher is shared with BaseFragment.
 */
package com.gartenix.anaesthesia.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.util.T;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity
        implements View.OnClickListener, BaseView {

    protected P mPresenter;
    protected Context mContext;
    protected Activity mActivity;
    protected TextView mTvTitle;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // findViewById gives null when the layout has no view with this id, so mTvTitle may be
        // null in subclasses.
        mTvTitle = (TextView) findViewById(R.id.tv_title_name);
        initView();
        initData();
        if (mPresenter != null) {
            mPresenter.mView = this;
            mPresenter.context = this;
            // onStart runs after both hooks, so the presenter sees bound views and finished setup.
            mPresenter.onStart();
        }
    }

    public void initView() {
    }

    public void initData() {
    }

    protected void onNetErrorClick() {
    }

    public void showActivity(Intent intent) {
        startActivity(intent);
    }

    public void showOrHideFragment(int containerId, Fragment fragment) {
        showOrHideFragment(getSupportFragmentManager(), containerId, fragment);
    }

    /**
     * 容器中第一次显示时添加, 之后只显示它并隐藏同一容器中的其他页面
     */
    static void showOrHideFragment(FragmentManager fm, int containerId, Fragment fragment) {
        FragmentTransaction transaction = fm.beginTransaction();
        // Hides each other fragment placed in the same container; fragments in other containers
        // and the target itself are left alone.
        if (fm.getFragments() != null) {
            for (Fragment f : fm.getFragments()) {
                if (f != null && f != fragment && f.getId() == containerId) {
                    transaction.hide(f);
                }
            }
        }
        // Adding only once keeps one instance in the container, since adding an already added
        // fragment throws IllegalStateException.
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment);
        }
        transaction.show(fragment).commit();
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
