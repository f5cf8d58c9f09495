/*
 * Supplies the fragment_blood layout to BaseFragment, uses the plain BasePresenter type, and does
 * nothing when the network-error view is clicked; newInstance stores each new instance in the
 * static mFragment.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.base.BasePresenter;

public class BloodProductListFragment extends BaseFragment<BasePresenter>{

    public static BloodProductListFragment mFragment;
    public static BloodProductListFragment newInstance(){
        mFragment = new BloodProductListFragment();
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blood;
    }

    @Override
    public void onNetErrorClick() {

    }
}
