/*
 * Shows a weight on the pumping screen with the same loading, radio switching and edit dialog as
 * the drip screen. It adds private formulas linking mA to mE, mX, mF and mG. Each formula returns
 * 0 unless some branch's inputs are all nonzero, and the first such branch wins. caculateA parses
 * the label into the weight field, and the other formulas read that field as they find it, so
 * caculateA must run first for them to see the current weight.
 */
package com.gartenix.anaesthesia.ui.fragment.tab2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.ui.contract.PumpingContract;
import com.gartenix.anaesthesia.ui.presenter.PumpingPresenter;
import com.gartenix.anaesthesia.util.FormatUtil;
import com.gartenix.anaesthesia.util.T;
import com.gartenix.anaesthesia.widget.CustomDialog;

/**
 * @ClassName Pumping
 * @Description 泵入
 */

public class PumpingFragment extends BaseFragment<PumpingPresenter> implements PumpingContract.View, RadioGroup.OnCheckedChangeListener {

    public static PumpingFragment mFragmemt;
    @Bind(R.id.tv_weight)
    TextView mTvWeight;
    @Bind(R.id.rg_zc)
    RadioGroup mRadioGroup;
    @Bind(R.id.et_f)
    EditText mEtF;
    @Bind(R.id.et_g)
    EditText mEtG;
    @Bind(R.id.et_m)
    EditText mEtm;

    double mWeight, mThinWeight, mIdealWeight;
    Dialog mEditDialog;
    EditText mDialogEt;
    /**
     * weight is parsed from the label by caculateA. The other fields here are formula inputs and
     * outputs and start at 0.
     */
    double weight, mX, mF, mG, mM;
    double mA, mB, mC, mD, mE;

    public static PumpingFragment newInstance() {
        mFragmemt = new PumpingFragment();
        return mFragmemt;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pumping;
    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void initView() {
        super.initView();
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        initWeightByShare();
        mTvWeight.setText("" + mWeight);
    }

    /*
    * 获取正常、理想和瘦弱体重
    * */
    private void initWeightByShare() {
        mWeight = FormatUtil.parseDouble(InfoControler.INFO_WEIGHT);
        mThinWeight = FormatUtil.parseDouble(InfoControler.INFO_THIN_WEIGHT);
        mIdealWeight = FormatUtil.parseDouble(InfoControler.INFO_IDEAL_WEIGHT);
    }

    @OnClick(R.id.iv_edit)
    public void showEditDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("编辑体重");
        View conterView = View.inflate(mContext, R.layout.dialog_edit_weight, null);
        TextView tvSure = (TextView) conterView.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) conterView.findViewById(R.id.tv_cancel);
        mDialogEt = (EditText) conterView.findViewById(R.id.et);
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        builder.setContentView(conterView);
        builder.setWidthWeight(5, 6);
        mEditDialog = builder.create();
        mEditDialog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                mEditDialog.dismiss();
                break;
            case R.id.tv_sure:
                // Blank input shows a prompt and keeps the dialog open.
                if (TextUtils.isEmpty(mDialogEt.getText().toString().trim())) {
                    T.showShort(mContext, "请输入体重");
                    return;
                }
                mEditDialog.dismiss();
                // caculateA reads this label, so a typed weight feeds the formulas while mWeight
                // stays unchanged.
                mTvWeight.setText(mDialogEt.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_zc_1:
                mTvWeight.setText("" + mWeight);
                break;
            case R.id.rb_zc_2:
                mTvWeight.setText("" + mIdealWeight);
                break;
            case R.id.rb_zc_3:
                mTvWeight.setText("" + mThinWeight);
                break;
        }
    }

    /**
     * With mX=2, mF=5, mG=10 and a label of 50, the first branch gives (2*5)/(10*50) = 0.02. Every
     * branch except the mB one divides by weight, and a zero weight gives Infinity or NaN, because
     * double division does not throw.
     */
    private double caculateA() {
        weight = FormatUtil.parseDouble(mTvWeight.getText().toString().trim());
        double result = 0;
        if (mX != 0 && mF != 0 && mG != 0) {
            result = (mX * mF) / (mG * weight);
        } else if (mB != 0) {
            result = (mB * 3) / 50;
        } else if (mC != 0) {
            result = mC / weight;
        } else if (mD != 0) {
            result = (mD * 3) / (weight * 50);
        } else if (mF != 0 && mE != 0) {
            result = (mF * 60) / (mE * weight);
        }
        return result;
    }

    /**
     * The same inputs give (2*5*50)/(10*50*3) ≈ 0.333, which equals 0.02*50/3, so the mA branch
     * agrees with the first.
     */
    private double caculateB() {
        double result = 0;
        if (mX != 0 && mF != 0 && mG != 0) {
            result = (mX * mF * 50) / (mG * weight * 3);
        } else if (mA != 0) {
            result = (mA * 50) / 3;
        } else if (mC != 0) {
            result = (mC * 50) / (weight * 3);
        } else if (mD != 0) {
            result = mD / weight;
        } else if (mF != 0 && mE != 0) {
            result = (mF * 1000) / (mE * weight);
        }
        return result;
    }

    /**
     * With the example inputs this gives 2*5/10 = 1; only the mA and mB branches use weight.
     */
    private double caculateC() {
        double result = 0;
        if (mX != 0 && mF != 0 && mG != 0) {
            result = (mX * mF) / mG;
        } else if (mA != 0) {
            result = mA * weight;
        } else if (mB != 0) {
            result = (mB * weight * 3) / 50;
        } else if (mD != 0) {
            result = (mD * 3) / 50;
        } else if (mF != 0 && mE != 0) {
            result = (mF * 60) / mE;
        }
        return result;
    }

    /**
     * The example gives 500/30 ≈ 16.67, matching 1*50/3 from the mC branch.
     */
    private double cacualteD() {
        double result = 0;
        if (mX != 0 && mF != 0 && mG != 0) {
            result = (mX * mF * 50) / (mG * 3);
        } else if (mA != 0) {
            result = (mA * weight * 50) / 3;
        } else if (mB != 0) {
            result = mB * weight;
        } else if (mC != 0) {
            result = (mC * 50) / 3;
        } else if (mF != 0 && mE != 0) {
            result = (mF * 1000) / mE;
        }
        return result;
    }

    /**
     * mG=10 and mX=2 give 10*60/2 = 300; a zero in either returns 0.
     */
    private double caculateE() {
        double result = 0;
        if (mG != 0 && mX != 0) {
            result = (mG * 60) / mX;
        }
        return result;
    }

    /**
     * mA=0.02, weight 50, mG=10 and mF=5 give 0.02*50*10/5 = 2, recovering mX from caculateA's
     * example.
     */
    private double caculateX() {
        double result = 0;
        if (mA != 0 && mG != 0 && mF != 0) {
            result = (mA * weight * mG) / mF;
        } else if (mB != 0 && mG != 0 && mF != 0) {
            result = (mB * weight * mG * 3) / (mF * 50);
        } else if (mC != 0 && mG != 0 && mF != 0) {
            result = (mC * mG) / mF;
        } else if (mD != 0 && mG != 0 && mF != 0) {
            result = (mD * mG * 3) / (mF * 50);
        } else if (mG != 0 && mE != 0) {
            result = (mG * 60) / mE;
        }
        return result;
    }

    /**
     * With the same values, the mA branch gives 0.02*10*50/2 = 5, recovering mF.
     */
    private double caculateF() {
        double result = 0;
        if (mA != 0 && mG != 0 && mX != 0) {
            result = (mA * mG * weight) / mX;
        } else if (mB != 0 && mG != 0 && mX != 0) {
            result = (mB * mG * weight * 3) / (mX * 50);
        }
        return result;
    }

}
