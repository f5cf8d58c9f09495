/*
 * Hosts five tab fragments in the container R.id.fl and switches among them as the radio group
 * selection changes. Each fragment is created on first selection and kept in a field, so later
 * selections reuse the same instance. Before any tab other than the first is shown, the shared
 * InfoControler patient values get default strings when CommonFunction.hasInfo() reports no stored
 * info.
 */
package com.gartenix.anaesthesia;

import android.widget.RadioGroup;

import butterknife.Bind;

import com.gartenix.anaesthesia.base.BaseActivity;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.ui.fragment.tab1.BaseInfoFragment;
import com.gartenix.anaesthesia.ui.fragment.tab2.InfusionFragment;
import com.gartenix.anaesthesia.ui.fragment.tab3.CalculationFragment;
import com.gartenix.anaesthesia.ui.fragment.tab4.CategoryFragment;
import com.gartenix.anaesthesia.ui.fragment.tab5.TimingFragment;
import com.gartenix.anaesthesia.util.CommonFunction;

import me.majiajie.pagerbottomtabstrip.Controller;
import me.majiajie.pagerbottomtabstrip.PagerBottomTabLayout;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Set by MainActivity$$ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.rg_main)
    RadioGroup mRadioGroup;
    private Controller controler;
    final public int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1000;
    BaseInfoFragment mBaseInfoFragment;
    InfusionFragment mInfusionFragment;
    CalculationFragment mCalculationFragment;
    CategoryFragment mCategoryFragment;
    TimingFragment mTimingFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Runs super.initView() first, then registers this activity as the radio group listener and
     * shows the first tab's fragment directly rather than through onCheckedChanged.
     */
    @Override
    public void initView() {
        super.initView();
        mBaseInfoFragment = BaseInfoFragment.newInstance();
        //初始化后默认要选择的fragment
        mRadioGroup.setOnCheckedChangeListener(this);
        if (mBaseInfoFragment == null) {
            mBaseInfoFragment = BaseInfoFragment.newInstance();
        }
        showOrHideFragment(R.id.fl, mBaseInfoFragment);
    }

    private void initTabLayout() {
        PagerBottomTabLayout bottomTabLayout = (PagerBottomTabLayout) findViewById(R.id.tab);
        controler = bottomTabLayout.builder()
                .addTabItem(R.drawable.icon_tabbar_home_dis, "1")
                .addTabItem(R.drawable.icon_tabbar_bbs_dis, "2")
                .addTabItem(R.drawable.icon_tabbar_pig_dis, "3")
                .addTabItem(R.drawable.icon_tabbar_shop_dis, "4")
                .addTabItem(R.drawable.icon_tabbar_myself_dis, "5")
                .build();
    }


    @Override
    protected void onNetErrorClick() {
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Runs before the fragment switch, so for tabs 2 to 5 the InfoControler defaults are
        // already set when that tab's fragment is shown; tab 1 leaves them untouched.
        switch (checkedId) {
            case R.id.rb_2:
            case R.id.rb_3:
            case R.id.rb_4:
            case R.id.rb_5:
                // Each value becomes the string "0" and the sex becomes "男"; when hasInfo()
                // returns true the existing values are kept.
                if (!CommonFunction.hasInfo()) {
                    InfoControler.INFO_SEX = "男";
                    InfoControler.INFO_THIN_WEIGHT = "0";
                    InfoControler.INFO_AGE = "0";
                    InfoControler.INFO_IDEAL_WEIGHT = "0";
                    InfoControler.INFO_WEIGHT = "0";
                    InfoControler.INFO_BIRTH = "0";
                }
                break;
        }
        // Each case creates its fragment only if the field is still null, then passes it with
        // container R.id.fl to showOrHideFragment; an id outside rb_1 to rb_5 matches no case and
        // changes nothing.
        switch (checkedId) {
            case R.id.rb_1:
                if (mBaseInfoFragment == null) {
                    mBaseInfoFragment = BaseInfoFragment.newInstance();
                }
                showOrHideFragment(R.id.fl, mBaseInfoFragment);
                break;
            case R.id.rb_2:
                if (mInfusionFragment == null) {
                    mInfusionFragment = InfusionFragment.newInstance();
                }
                showOrHideFragment(R.id.fl, mInfusionFragment);
                break;
            case R.id.rb_3:
                if (mCalculationFragment == null) {
                    mCalculationFragment = CalculationFragment.newInstance();
                }
                showOrHideFragment(R.id.fl, mCalculationFragment);
                break;
            case R.id.rb_4:
                if (mCategoryFragment == null) {
                    mCategoryFragment = CategoryFragment.newInstance();
                }
                showOrHideFragment(R.id.fl, mCategoryFragment);
                break;
            case R.id.rb_5:
                if (mTimingFragment == null) {
                    mTimingFragment = TimingFragment.newInstance();
                }
                showOrHideFragment(R.id.fl, mTimingFragment);
                break;
        }
    }
}
