/*
 * Hosts two child screens under a tab bar. The first tab shows a PumpInjectionFragment and the
 * second a DripFragment from the ui.activity package. Each child is created on its first selection
 * and reused afterwards. Both are passed with container fl_1 to the inherited showOrHideFragment.
 */
package com.gartenix.anaesthesia.ui.fragment.tab2;

import android.support.design.widget.TabLayout;

import butterknife.Bind;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.ui.activity.PumpInjectionFragment;
import com.gartenix.anaesthesia.ui.contract.InfusionContract;
import com.gartenix.anaesthesia.ui.presenter.InfusionPresenter;

/**
 * @ClassName InfusionFragment
 * @Description 输液
 */

public class InfusionFragment extends BaseFragment<InfusionPresenter> implements InfusionContract.View, TabLayout.OnTabSelectedListener {

    public static InfusionFragment mFragment;
    PumpInjectionFragment pumpInjectionFragment;
    /**
     * Fully qualified because this package has its own DripFragment; this field holds the one from
     * ui.activity.
     */
    com.gartenix.anaesthesia.ui.activity.DripFragment dripFragment;
    @Bind(R.id.tabs)
    TabLayout mTabs;

    public static InfusionFragment newInstance() {
        mFragment = new InfusionFragment();
        return mFragment;
    }

    @Override
    public void initView() {
        super.initView();
        initTabs();
    }

    private void initTabs() {
        // The listener is registered before the tabs are added, so adding the first tab as
        // selected already reaches onTabSelected and puts the pump screen in place.
        mTabs.addOnTabSelectedListener(this);
        mTabs.addTab(mTabs.newTab().setText("泵注"), true);
        mTabs.addTab(mTabs.newTab().setText("滴注"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_infusion;
    }

    @Override
    public void onNetErrorClick() {

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions other than 0 and 1 do nothing. Reselecting a tab goes to the empty
        // onTabReselected, so no child is recreated.
        if (tab.getPosition() == 0) {
            if (pumpInjectionFragment == null) {
                pumpInjectionFragment = PumpInjectionFragment.newInstance();
            }
            showOrHideFragment(R.id.fl_1, pumpInjectionFragment);
        } else if (tab.getPosition() == 1) {
            if (dripFragment == null) {
                dripFragment = com.gartenix.anaesthesia.ui.activity.DripFragment.newInstance();
            }
            showOrHideFragment(R.id.fl_1, dripFragment);

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
