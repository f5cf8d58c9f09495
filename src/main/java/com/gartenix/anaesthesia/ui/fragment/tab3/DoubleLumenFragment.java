/*
 * Double-lumen screen showing patient details, a fixed six-row reference table and a left/right
 * result in centimetres. Patient fields come from InfoControler's static values at startup and on
 * RefreshInfoEvent, or from a Patient delivered in a PatientInfoEvent after getPatientList opens
 * PatientListActivity. The fragment stays registered with the default EventBus from initView until
 * onDestroyView, so both subscribers run only while its views exist. Tapping calculate delegates
 * to the presenter created in initData, and onSucc writes the two results.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.gartenix.anaesthesia.ui.contract.DoubleLumenContract;
import com.gartenix.anaesthesia.ui.presenter.DoubleLumenPresenter;
import com.gartenix.anaesthesia.util.CommonFunction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DoubleLumenFragment extends BaseFragment<DoubleLumenPresenter> implements DoubleLumenContract.View {

    public static DoubleLumenFragment mFragment;

    @Bind(R.id.iv_list)
    ImageView ivList;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.ll)
    LinearLayout mLL;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_id)
    TextView mTvId;

    public static DoubleLumenFragment newInstance() {
        mFragment = new DoubleLumenFragment();
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_double_lumen;
    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        setData();

    }

    /**
     * Copies the shared InfoControler fields into the four text views; it runs at startup and on
     * each RefreshInfoEvent, so posting that event re-reads whatever InfoControler currently
     * holds.
     */
    private void setData() {
        tvSex.setText(InfoControler.INFO_SEX);
        tvAge.setText(InfoControler.INFO_AGE);
        tvHeight.setText(InfoControler.INFO_HEIGHT);
        mTvId.setText(InfoControler.INFO_NAME);
    }

    @Subscribe
    public void onEvent(RefreshInfoEvent event) {
        setData();
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new DoubleLumenPresenter();
        initList();
    }

    /**
     * Builds the table from two parallel arrays, where row i shows titles[i] and values[i], so
     * values needs at least as many entries as titles or the loop throws. Each inflated row is
     * appended to mLL after any existing children.
     */
    private void initList() {
        String[] titles = {">=19", ">=17,<19", ">=15,<17", ">=13,<15", ">=11，<13", ">=9，<11"};
        String[] values = {"41-45", "39", "37", "35", "32", "28"};
        for (int i = 0; i < titles.length; i++) {
            View view = View.inflate(mContext, R.layout.view_item_single_lumen, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_txt = (TextView) view.findViewById(R.id.tv_txt);
            tv_title.setText(titles[i]);
            tv_txt.setText(values[i]);
            mLL.addView(view);
        }

    }

    @OnClick(R.id.tv_caculate)
    public void mCaculateClick() {
        mPresenter.caculate();
    }

    @Override
    public void onSucc(String left, String right) {
        tvLeft.setText(left + " cm");
        tvRight.setText(right + " cm");
    }
    @OnClick(R.id.iv_list)
    public void getPatientList() {
        Intent pIntent = new Intent(mContext, PatientListActivity.class);
        pIntent.putExtra("ITEM",PatientInfoEvent.STATE_DOUBLE);
        showActivity(pIntent);
    }

    @Subscribe
    public void onEvent(PatientInfoEvent event) {
        // Only events whose state is 3 are applied; all others are ignored. If the birthday cannot
        // be turned into an age, the exception is logged and the age field is blanked rather than
        // keeping the previous patient's age.
        if(event.state==3){
            Patient mPatient = event.patient;
            tvSex.setText(mPatient.getSex());
            try {
                tvAge.setText("" + CommonFunction.getAge(mPatient.getBirthday()));
            } catch (Exception e) {
                e.printStackTrace();
                tvAge.setText("");
            }
            tvHeight.setText(mPatient.getHeight());
            // The id is concatenated with an empty string so it is shown as text.
            mTvId.setText(mPatient.getId() + "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
