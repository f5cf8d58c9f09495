/*
 * Hosts a four-tab TabLayout and shows one child fragment at a time in the fl_3 container.
 * initView runs the base class setup, then registers this fragment as the tab listener and adds
 * the tabs. Selecting a tab creates the matching child fragment on first use, caches it in a field
 * and passes it to showOrHideFragment. Tab positions 0 to 3 follow the order of the addTab calls,
 * which is the order the switch in onTabSelected relies on.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.support.design.widget.TabLayout;

import butterknife.Bind;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.ui.contract.CalculationContract;
import com.gartenix.anaesthesia.ui.presenter.CalculationPresenter;

public class CalculationFragment extends BaseFragment<CalculationPresenter> implements CalculationContract.View,TabLayout.OnTabSelectedListener {

    @Bind(R.id.tabs)
    TabLayout mTabs;

    /**
     * Child fragments cached per tab; each stays null until its tab is first selected, and the
     * same instance is reused on every later selection.
     */
    CannulaFragment mCannulaFragment;
    LocalAnestheticFragment mLocalAnestheticFragment;
    FluidInfusionFragment mFluidInfusionFragment;
    DrugDescListFragment mDrugDescListFragment;

    /**
     * Holds the most recently created instance; each newInstance call replaces it.
     */
    public static CalculationFragment mFragment;
    public static CalculationFragment newInstance(){
        mFragment = new CalculationFragment();
        return mFragment;
    }

    @Override
    public void initView() {
        super.initView();
        initTabs();
    }

    private void initTabs() {
        // The listener must be registered before the tabs are added: adding the first tab with
        // selected set to true fires onTabSelected at position 0, which shows the first child
        // fragment without any user tap.
        mTabs.addOnTabSelectedListener(this);
        mTabs.addTab(mTabs.newTab().setText("插管"),true);
        mTabs.addTab(mTabs.newTab().setText("局麻药浓度"));
        mTabs.addTab(mTabs.newTab().setText("补液"));
        mTabs.addTab(mTabs.newTab().setText("药物说明"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calculation;
    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()){
            case 0:
                if(null==mCannulaFragment){
                    mCannulaFragment = CannulaFragment.newInstance();
                }
                showOrHideFragment(R.id.fl_3,mCannulaFragment);
                break;
            case 1:
                if(null==mLocalAnestheticFragment){
                    mLocalAnestheticFragment = LocalAnestheticFragment.newInstance();
                }
                showOrHideFragment(R.id.fl_3,mLocalAnestheticFragment);
                break;
            case 2:
                if(null==mFluidInfusionFragment){
                    mFluidInfusionFragment = FluidInfusionFragment.newInstance();
                }
                showOrHideFragment(R.id.fl_3,mFluidInfusionFragment);
                break;
            case 3:
                if(null==mDrugDescListFragment){
                    mDrugDescListFragment = DrugDescListFragment.newInstance();
                }
                showOrHideFragment(R.id.fl_3,mDrugDescListFragment);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
