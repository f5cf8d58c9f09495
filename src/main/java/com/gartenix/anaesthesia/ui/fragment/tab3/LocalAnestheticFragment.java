/*
 * Shows two tabs that swap child fragments in one container: the first tab shows
 * NoAdrenalineFragment and the second shows AdrenalineFragment. Each child is created the first
 * time its tab is selected and is then reused from its field. The fragment listens to its own tab
 * strip, so tab selection drives all switching.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.support.design.widget.TabLayout;

import butterknife.Bind;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.ui.contract.LocalAnestheticContract;
import com.gartenix.anaesthesia.ui.presenter.LocalAnestheticPresenter;

public class LocalAnestheticFragment extends BaseFragment<LocalAnestheticPresenter> implements LocalAnestheticContract.View, TabLayout.OnTabSelectedListener {

    private static final int CONTAINER_ID = R.id.fl_local_ansethetic;
    public static LocalAnestheticFragment mFragment;
    NoAdrenalineFragment mNoAdrenalineFragment;
    AdrenalineFragment mAdrenalineFragment;
    @Bind(R.id.tabs)
    TabLayout mTabs;

    public static LocalAnestheticFragment newInstance() {
        mFragment = new LocalAnestheticFragment();
        return mFragment;
    }

    @Override
    public void initView() {
        super.initView();
        initTabs();
    }

    private void initTabs() {
        // The listener must be registered before the tabs are added. Adding the first tab with
        // selection set to true fires onTabSelected, which shows the first child without any user
        // action.
        mTabs.addOnTabSelectedListener(this);
        mTabs.addTab(mTabs.newTab().setText("无肾上腺素"), true);
        mTabs.addTab(mTabs.newTab().setText("含肾上腺素"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_anesthetic;
    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any position other than 0 is treated as the second tab.
        if (tab.getPosition() == 0) {
            if (mNoAdrenalineFragment == null) {
                mNoAdrenalineFragment = NoAdrenalineFragment.newInstance();
            }
            showOrHideFragment(CONTAINER_ID, mNoAdrenalineFragment);
        } else {
            if (mAdrenalineFragment == null) {
                mAdrenalineFragment = AdrenalineFragment.newInstance();
            }
            showOrHideFragment(CONTAINER_ID, mAdrenalineFragment);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
