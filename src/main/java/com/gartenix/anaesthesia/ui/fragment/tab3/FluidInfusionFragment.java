/*
 * Hosts four tabs, and selecting one swaps the child fragment shown in the fl_fluid_infusion
 * container. Each child is created the first time its tab is chosen and then kept in a field, so
 * later selections reuse the same instance and its state. Tab position picks the child: 0 opens
 * M421Fragment, 1 HbFragment, 2 ElectrolyteFragment and 3 BloodProductListFragment.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.support.design.widget.TabLayout;

import butterknife.Bind;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.base.BasePresenter;

public class FluidInfusionFragment extends BaseFragment<BasePresenter> implements TabLayout.OnTabSelectedListener {
    private static final int CONTAINER_ID = R.id.fl_fluid_infusion;
    public static FluidInfusionFragment mFragment;

    public static FluidInfusionFragment newInstance() {
        mFragment = new FluidInfusionFragment();
        return mFragment;
    }

    @Bind(R.id.tabs)
    TabLayout mTabs;

    M421Fragment mM421Fragment;
    HbFragment mHbFragment;
    ElectrolyteFragment mElectrolyteFragment;
    BloodProductListFragment mBloodProductListFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fluid_infusion;
    }


    @Override
    public void initView() {
        super.initView();
        initTabs();
    }

    private void initTabs() {
        // The listener is added before the tabs so that addTab with true, which selects the first
        // tab, fires onTabSelected and shows the 4-2-1 child at startup.
        mTabs.addOnTabSelectedListener(this);
        // Positions follow the order of these addTab calls; reordering them changes which fragment
        // each label opens in onTabSelected.
        mTabs.addTab(mTabs.newTab().setText("4-2-1"), true);
        mTabs.addTab(mTabs.newTab().setText("Hb"));
        mTabs.addTab(mTabs.newTab().setText("酸碱电解质"));
        mTabs.addTab(mTabs.newTab().setText("其他血制品"));
    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                if (mM421Fragment == null) {
                    mM421Fragment = M421Fragment.newInstance();
                }
                showOrHideFragment(CONTAINER_ID, mM421Fragment);

                break;
            case 1:
                if (mHbFragment == null) {
                    mHbFragment = HbFragment.newInstance();
                }
                showOrHideFragment(CONTAINER_ID, mHbFragment);
                break;
            case 2:
                if (mElectrolyteFragment == null) {
                    mElectrolyteFragment = ElectrolyteFragment.newInstance();
                }
                showOrHideFragment(CONTAINER_ID, mElectrolyteFragment);
                break;
            case 3:
                if (mBloodProductListFragment == null) {
                    mBloodProductListFragment = BloodProductListFragment.newInstance();
                }
                showOrHideFragment(CONTAINER_ID, mBloodProductListFragment);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does nothing and leaves the shown child in place.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
