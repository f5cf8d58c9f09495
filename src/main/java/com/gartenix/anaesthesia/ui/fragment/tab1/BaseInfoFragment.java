/*
 * Patient base-information screen. A PatientInfoEvent with the base-info state supplies the
 * patient, whose details are copied into the static InfoControler fields and shown on screen. The
 * OK button passes that patient to BaseInfoPresenter.caculate, and the presenter's answer comes
 * back through result, which fills BMI, IBW, LBW and BSA and a weight-status label. The clear
 * button wipes the patient and the InfoControler fields. Selecting a patient and receiving a
 * result both post RefreshInfoEvent for the title bar. The EventBus registration made in initView
 * is removed in onDestroy.
 */
package com.gartenix.anaesthesia.ui.fragment.tab1;

import android.app.Dialog;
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
import com.gartenix.anaesthesia.ui.contract.BaseInfoContract;
import com.gartenix.anaesthesia.ui.presenter.BaseInfoPresenter;
import com.gartenix.anaesthesia.util.FormatUtil;
import com.gartenix.anaesthesia.util.CommonFunction;
import com.gartenix.anaesthesia.util.T;
import com.gartenix.anaesthesia.widget.CustomDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseInfoFragment extends BaseFragment<BaseInfoPresenter> implements BaseInfoContract.View {

    /**
     * Static handle that every newInstance call overwrites, so it points at the most recently
     * created fragment.
     */
    public static BaseInfoFragment mFragment;
    @Bind(R.id.iv_title_right)
    ImageView mIvRight;

    @Bind(R.id.ll_caculate)
    LinearLayout mLLCaculate;
    /**
     * Set by showInfoDialog; onClick dismisses it when the dialog's tv view is clicked.
     */
    Dialog InfoDialog;

    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_birth)
    TextView tvBirth;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_zce)
    TextView tvZce;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_bmi)
    TextView mTvBmi;
    @Bind(R.id.tv_ibw)
    TextView mTvIbw;
    @Bind(R.id.tv_lbw)
    TextView mTvLbw;
    @Bind(R.id.tv_bsa)
    TextView mTvBsa;
    @Bind(R.id.tv_status)
    TextView mTvStatus;

    /**
     * Null until a base-info event arrives and again after clear; mOkClick refuses to calculate
     * while it is null.
     */
    Patient mPatient = null;
    private ArrayList<String> mIBW7List;

    public static BaseInfoFragment newInstance() {
        mFragment = new BaseInfoFragment();
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_info;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("基本信息");
        mIvRight.setBackgroundResource(R.drawable.icon_navbar_ps);
        // Paired with unregister in onDestroy, so events are received from view setup until
        // destruction.
        EventBus.getDefault().register(this);
        // Routes the title-right icon to this fragment's onClick, which opens the reference
        // dialog.
        mIvRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // mOkClick calls mPresenter, so it depends on initData having run first.
        mPresenter = new BaseInfoPresenter();
    }

    @Override
    public void onNetErrorClick() {
    }

    @Subscribe
    public void onEvent(PatientInfoEvent event) {
        // Events with any other state value are ignored entirely.
        if (PatientInfoEvent.STATE_BASE_INFO == event.state) {
            // Hides the previous calculation so the last patient's figures are not shown for the
            // new one.
            mLLCaculate.setVisibility(View.GONE);
            mPatient = event.patient;
            InfoControler.INFO_HEIGHT = mPatient.getHeight();
            InfoControler.INFO_WEIGHT = mPatient.getWeight();
            InfoControler.INFO_NAME = mPatient.getPatientNum();
            InfoControler.INFO_SEX = mPatient.getSex();
            InfoControler.INFO_BIRTH = mPatient.getBirthday();
            // getIsPremature is the receiver of equals, so a null value throws here; any value
            // other than 是 clears the flag.
            if (mPatient.getIsPremature().equals("是")) {
                InfoControler.isPremature = true;
            } else {
                InfoControler.isPremature = false;
            }
            // If getAge throws, the exception is swallowed and INFO_AGE keeps its previous value,
            // which may belong to an earlier patient.
            try {
                InfoControler.INFO_AGE = "" + CommonFunction.getAge(mPatient.getBirthday());
            } catch (Exception e) {
            }
            fillPatientInfo(event.patient);

            //更新上标题栏信息
            EventBus.getDefault().post(new RefreshInfoEvent());
        }
    }



    //患者列表
    @OnClick(R.id.iv_list)
    public void mListClick() {
        Intent intent = new Intent(mContext, PatientListActivity.class);
        // ITEM carries STATE_BASE_INFO, the same state that onEvent filters on.
        intent.putExtra("ITEM", PatientInfoEvent.STATE_BASE_INFO);
        showActivity(intent);
    }

    //计算
    @OnClick(R.id.tv_ok)
    public void mOkClick() {
        if (mPatient == null) {
            T.showShort(mContext, "请先选择患者信息");
            return;
        }
        mPresenter.caculate(mPatient);
    }

    //清除患者信息
    @OnClick(R.id.tv_cancel)
    public void mClearClick() {
        mPatient = null;
        //恢复为未选患者时的信息, 切换栏目时 MainActivity 再填默认值
        InfoControler.INFO_NAME = InfoControler.INFO_AGE = InfoControler.INFO_BIRTH = null;
        InfoControler.INFO_HEIGHT = InfoControler.INFO_WEIGHT = InfoControler.INFO_SEX = null;
        // INFO_AREA is set by result, so clearing it here removes the last computed BSA along with
        // the patient data.
        InfoControler.INFO_IDEAL_WEIGHT = InfoControler.INFO_THIN_WEIGHT = InfoControler.INFO_AREA = null;
        InfoControler.isPremature = false;
        // Passing null blanks the six text fields and hides the results panel.
        fillPatientInfo(null);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.iv_title_right) {
            //参考资料
            showInfoDialog();
        }
        // Checked independently of the first if; the tv view wired to this listener is the one
        // showInfoDialog inflates, which has already set InfoDialog.
        if (view.getId() == R.id.tv) {
            InfoDialog.dismiss();
        }
    }

    /**
     * Receives the presenter's figures as strings; BMI is parsed back into a number only to choose
     * the status label.
     */
    @Override
    public void result(String BMI, String IBW, String LBW, String BSA) {
        //更新上标题栏信息
        EventBus.getDefault().post(new RefreshInfoEvent());

        mLLCaculate.setVisibility(View.VISIBLE);
        // BSA is the only figure stored in InfoControler; BMI, IBW and LBW are only displayed.
        InfoControler.INFO_AREA = BSA;
        mTvBmi.setText(BMI + " kg/㎡");
        mTvIbw.setText(IBW);
        mTvLbw.setText(LBW);
        mTvBsa.setText(BSA + " ㎡");

        //体重状态
        double bmi = FormatUtil.parseDouble(BMI);
        // Bands: below 18.5 is underweight, 18.5 up to 24 normal, 24 up to 28 overweight, 28 and
        // above severe obesity. For example, 23.9 reads as normal and 24.0 as overweight. The
        // final else runs only when every comparison is false, as happens with NaN.
        if (bmi < 18.5) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText("体重过低");

        } else if (bmi >= 18.5 && bmi < 24) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText("体重正常");
        } else if (bmi >= 24 && bmi < 28) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText("超重");
        } else if (bmi >= 28) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText("重度肥胖");
        } else {
            mTvStatus.setVisibility(View.GONE);
        }
    }

    private void showInfoDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("参考资料");
        View conterView = View.inflate(mContext, R.layout.dialog_base_info, null);
        TextView tvSure = (TextView) conterView.findViewById(R.id.tv);
        tvSure.setOnClickListener(this);
        builder.setContentView(conterView);
        builder.setWidthWeight(5, 6);
        // Each call builds a new dialog and replaces InfoDialog, so onClick dismisses only the
        // latest one.
        InfoDialog = builder.create();
        InfoDialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * For a non-null patient, appends 性 to the sex, formats the age with FormatUtil.showBirthday,
     * and adds cm and kg units. For null, it blanks the same six fields and hides the results
     * panel.
     */
    private void fillPatientInfo(Patient patient) {
        if (patient == null) {
            mLLCaculate.setVisibility(View.GONE);
            tvSex.setText("");
            tvAge.setText("");
            tvBirth.setText("");
            tvHeight.setText("");
            tvWeight.setText("");
            tvZce.setText("");
        } else {
            tvSex.setText(patient.getSex() + "性");
            tvAge.setText(FormatUtil.showBirthday(patient.getBirthday()));
            tvBirth.setText(patient.getBirthday());
            tvHeight.setText(patient.getHeight() + " cm");
            tvWeight.setText(patient.getWeight() + " kg");
            tvZce.setText(patient.getIsPremature());
        }
    }
}
