/*
 * Hosts two tabs over one container and swaps which child fragment is shown there as the user
 * picks a tab. initView registers this class on the bound TabLayout and adds both tabs, which
 * drives onTabSelected. Each child is created on its first selection, kept in a field for reuse,
 * and handed to showOrHideFragment with CONTAINER_ID.
 */
package com.gartenix.anaesthesia.ui.fragment.tab4;

import android.support.design.widget.TabLayout;

import butterknife.Bind;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.ui.contract.CategoryContract;
import com.gartenix.anaesthesia.ui.presenter.CategoryPresenter;

public class CategoryFragment extends BaseFragment<CategoryPresenter>
        implements CategoryContract.View, TabLayout.OnTabSelectedListener {
    public static  final int CONTAINER_ID = R.id.fl_category;
    /**
     * Holds whichever instance newInstance made last; each call replaces it.
     */
    public static CategoryFragment  mFragment = null;
    @Bind(R.id.tabs)
    TabLayout mTabs;

    PunctureFragment mPunctureFragment;
    ScoreListFragment mScoreListFragment;

    public static CategoryFragment newInstance(){
        mFragment = new CategoryFragment();
        return mFragment;
    }

    @Override
    public void initView() {
        super.initView();
        initTabs();
    }

    private void initTabs(){
        // The listener must be in place before the first tab is added as selected, or that first
        // selection fires no callback and the container stays empty.
        mTabs.addOnTabSelectedListener(this);
        mTabs.addTab(mTabs.newTab().setText("穿刺速读"),true);
        mTabs.addTab(mTabs.newTab().setText("评分"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()){
            case 0:
                if (mPunctureFragment == null) {
                    mPunctureFragment = PunctureFragment.newInstance();
                }
                showOrHideFragment(CONTAINER_ID, mPunctureFragment);
                break;
            case 1:
                if (mScoreListFragment == null) {
                    mScoreListFragment = ScoreListFragment.newInstance();
                }
                showOrHideFragment(CONTAINER_ID, mScoreListFragment);
                break;
            default:break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
