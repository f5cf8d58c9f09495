/*
 * Shows a patient's sex, age, height and name or id and, on request, the presenter's model, length
 * and depth results. Patient data comes from the static InfoControler values at start and on each
 * RefreshInfoEvent, or from a patient picked in PatientListActivity and delivered as a
 * PatientInfoEvent. The fragment registers with the default EventBus in initView and unregisters
 * in onDestroyView, so both event handlers run only between those calls.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.db.Patient;
import com.gartenix.anaesthesia.event.PatientInfoEvent;
import com.gartenix.anaesthesia.event.RefreshInfoEvent;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.ui.activity.PatientListActivity;
import com.gartenix.anaesthesia.ui.contract.SingleLumenContract;
import com.gartenix.anaesthesia.ui.presenter.SingleLumenPresenter;
import com.gartenix.anaesthesia.util.CommonFunction;
import com.gartenix.anaesthesia.util.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SingleLumenFragment extends BaseFragment<SingleLumenPresenter> implements SingleLumenContract.View {

    public static SingleLumenFragment mFragment;

    @Bind(R.id.iv_list)
    ImageView ivList;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_model)
    TextView tvModel;
    @Bind(R.id.tv_length)
    TextView tvLength;
    @Bind(R.id.tv_depth)
    TextView tvDepth;
    @Bind(R.id.tv_id)
    TextView mTvId;

    public static SingleLumenFragment newInstance() {
        mFragment = new SingleLumenFragment();
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_lumen;
    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void initView() {
        super.initView();
        setData();
        mPresenter = new SingleLumenPresenter();
        EventBus.getDefault().register(this);
    }

    private void setData() {
        tvSex.setText(InfoControler.INFO_SEX);
        tvAge.setText(InfoControler.INFO_AGE);
        tvHeight.setText(InfoControler.INFO_HEIGHT);
        mTvId.setText(InfoControler.INFO_NAME);
    }

    /**
     * 更新患者基本信息
     */
    @Subscribe
    public void onEvent(RefreshInfoEvent event) {
        setData();
    }

    /**
     * Inputs come from InfoControler's static values, not from the text shown, so picking a
     * patient from the list changes only the display in this fragment.
     */
    @OnClick(R.id.tv_caculate)
    public void mCaculateClick() {
        mPresenter.caculate(InfoControler.INFO_AGE, InfoControler.isPremature, InfoControler.INFO_WEIGHT, InfoControler.INFO_SEX);
    }

    /**
     * Contract callback: shows the three strings in the result views as given.
     */
    @Override
    public void onSucc(String model, String length, String depth) {
        tvModel.setText(model);
        tvLength.setText(length);
        tvDepth.setText(depth);
    }

    @Override
    public void onError() {
        T.showShort(mContext, "数据异常");
    }

    @OnClick(R.id.iv_list)
    public void getPatientList() {
        Intent intent = new Intent(mContext, PatientListActivity.class);
        intent.putExtra("ITEM", PatientInfoEvent.STATE_SINGLE);
        showActivity(intent);
    }

    /**
     * 通过获得患者列表返回数据
     */
    @Subscribe
    public void onEvent(PatientInfoEvent event) {
        // Only events with state 2 are handled; others are ignored. A birthday that getAge cannot
        // turn into an age leaves the age blank instead of failing.
        if (event.state==2) {
            Patient mPatient = event.patient;
            tvSex.setText(mPatient.getSex());
            try {
                tvAge.setText("" + CommonFunction.getAge(mPatient.getBirthday()));
            } catch (Exception e) {
                e.printStackTrace();
                tvAge.setText("");
            }
            tvHeight.setText(mPatient.getHeight());
            mTvId.setText(""+mPatient.getId());
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the register in initView; without it this fragment would keep receiving events
        // after its views are gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
