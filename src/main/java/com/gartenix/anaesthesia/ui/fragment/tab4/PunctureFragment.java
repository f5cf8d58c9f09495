/*
 * Splits its area into two tabs and shows one list fragment at a time in the container
 * CONTAINER_ID. initView registers this class on the bound TabLayout and adds both tabs. Selecting
 * a tab creates that tab's list fragment on first use, keeps it in a field, and passes it to
 * showOrHideFragment. Position 0 maps to NerveListFragment and position 1 to VesselListFragment.
 */
package com.gartenix.anaesthesia.ui.fragment.tab4;

import android.support.design.widget.TabLayout;

import butterknife.Bind;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.base.BasePresenter;

public class PunctureFragment extends BaseFragment<BasePresenter>
        implements TabLayout.OnTabSelectedListener {
    public static  final int CONTAINER_ID = R.id.fl_puncture;
    /**
     * Replaced by every newInstance call with the instance it returns.
     */
    public static PunctureFragment  mFragment = null;
    @Bind(R.id.tabs)
    TabLayout mTabs;

    NerveListFragment mNerveListFragment;
    VesselListFragment mVesselListFragment;

    public static PunctureFragment newInstance(){
        mFragment = new PunctureFragment();
        return mFragment;
    }

    @Override
    public void initView() {
        super.initView();
        initTabs();
    }

    private void initTabs(){
        // Registered first so that adding tab 0 as selected calls onTabSelected and fills the
        // container at start.
        mTabs.addOnTabSelectedListener(this);
        mTabs.addTab(mTabs.newTab().setText("神经"),true);
        mTabs.addTab(mTabs.newTab().setText("血管"));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()){
            case 0:
                if (mNerveListFragment == null) {
                    mNerveListFragment = NerveListFragment.newInstance();
                }
                showOrHideFragment(CONTAINER_ID, mNerveListFragment);
                break;
            case 1:
                if (mVesselListFragment == null) {
                    mVesselListFragment = VesselListFragment.newInstance();
                }
                showOrHideFragment(CONTAINER_ID, mVesselListFragment);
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_puncture;
    }

    @Override
    public void onNetErrorClick() {

    }
}
