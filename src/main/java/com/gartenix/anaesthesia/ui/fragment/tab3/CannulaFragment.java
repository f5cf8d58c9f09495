/*
 * Two-tab screen, created as the first child of CalculationFragment, that switches between a
 * single-lumen and a double-lumen child fragment in the fl_cannula container. initView registers
 * itself as the tab listener before adding the tabs, so the first tab, added as selected,
 * immediately shows the single-lumen child. Each child is built on first selection and reused
 * afterwards.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.support.design.widget.TabLayout;

import butterknife.Bind;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.ui.contract.CannulaContract;
import com.gartenix.anaesthesia.ui.presenter.CannulaPresenter;

public class CannulaFragment extends BaseFragment<CannulaPresenter> implements CannulaContract.View,TabLayout.OnTabSelectedListener {


    @Bind(R.id.tabs)
    TabLayout mTabs;

    SingleLumenFragment mSingleLumenFragment;
    DoubleLumenFragment mDoubleLumenFragment;

    /**
     * Replaced by every newInstance call.
     */
    public static CannulaFragment mFragment;
    public static CannulaFragment newInstance(){
        mFragment = new CannulaFragment();
        return mFragment;
    }

    @Override
    public void initView() {
        super.initView();
        initTabs();

    }

    private void initTabs() {
        mTabs.addOnTabSelectedListener(this);
        mTabs.addTab(mTabs.newTab().setText("单腔管"),true);
        mTabs.addTab(mTabs.newTab().setText("双腔管"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cannula;
    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any position other than 0 is treated as the double-lumen tab; with only two tabs added,
        // that is position 1.
        if(tab.getPosition()==0){
            if(null==mSingleLumenFragment){
                mSingleLumenFragment = SingleLumenFragment.newInstance();
            }
            showOrHideFragment(R.id.fl_cannula,mSingleLumenFragment);
        }else{
            if(null==mDoubleLumenFragment){
                mDoubleLumenFragment = DoubleLumenFragment.newInstance();
            }
            showOrHideFragment(R.id.fl_cannula,mDoubleLumenFragment);

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
