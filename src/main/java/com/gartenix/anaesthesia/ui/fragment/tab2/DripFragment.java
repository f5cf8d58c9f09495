/*
 * Shows a patient weight on the drip screen and lets the user switch or override it. initData
 * loads the normal, ideal and thin weights from InfoControler into fields and shows the normal
 * one. The radio group swaps the label among those three values, and the edit dialog replaces only
 * the label text. The fields are loaded once, so a typed weight is overwritten by the next radio
 * selection. newInstance records each created instance in a static field.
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
import com.gartenix.anaesthesia.ui.contract.DripContract;
import com.gartenix.anaesthesia.ui.presenter.DripPresenter;
import com.gartenix.anaesthesia.util.FormatUtil;
import com.gartenix.anaesthesia.util.T;
import com.gartenix.anaesthesia.widget.CustomDialog;

import java.text.DecimalFormat;

/**
 * @ClassName DripFragment
 * @Description 滴注
 */

public class DripFragment extends BaseFragment<DripPresenter> implements DripContract.View, RadioGroup.OnCheckedChangeListener {

    /**
     * Reassigned on every newInstance call, so it holds only the most recently created fragment.
     */
    public static DripFragment mFragment;
    @Bind(R.id.rg_zc)
    RadioGroup mRadioGroup;
    @Bind(R.id.tv_weight)
    TextView mTvWeight;
    double mWeight, mThinWeight, mIdealWeight;
    Dialog mEditDialog;
    EditText mDialogEt;
    private DecimalFormat df;
    private DecimalFormat df1;

    public static DripFragment newInstance() {
        mFragment = new DripFragment();
        return mFragment;
    }

    @Override
    public void initView() {
        super.initView();
        mRadioGroup.setOnCheckedChangeListener(this);
        // df keeps one decimal place and df1 three, each with at least one integer digit: 3 prints
        // as "3.0" with df and as "3.000" with df1.
        df = new DecimalFormat("##0.0");
        df1 = new DecimalFormat("##0.000");
    }

    @Override
    public void initData() {
        super.initData();
        // The weights are loaded before the label is set, so the first display is the normal
        // weight. Concatenating a double keeps its decimal part, so a stored 60 shows as "60.0".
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drip;
    }

    @Override
    public void onNetErrorClick() {

    }

    @OnClick(R.id.iv_edit)
    public void showEditDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("编辑体重");
        View conterView = View.inflate(mContext, R.layout.dialog_edit_weight, null);
        TextView tvSure = (TextView) conterView.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) conterView.findViewById(R.id.tv_cancel);
        mDialogEt = (EditText) conterView.findViewById(R.id.et);
        // Both dialog buttons share this fragment as their listener, and onClick tells them apart
        // by view id. Each call replaces mDialogEt and mEditDialog, so onClick always acts on the
        // latest dialog.
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        builder.setContentView(conterView);
        builder.setWidthWeight(5, 6);
        mEditDialog = builder.create();
        mEditDialog.show();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the label unchanged.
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

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the dialog buttons are matched by id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                mEditDialog.dismiss();
                break;
            case R.id.tv_sure:
                // Blank or whitespace-only input shows a prompt and returns before dismiss, so the
                // dialog stays open for correction.
                if (TextUtils.isEmpty(mDialogEt.getText().toString().trim())) {
                    T.showShort(mContext, "请输入体重");
                    return;
                }
                mEditDialog.dismiss();
                // Only the label changes. mWeight and the other two fields keep the values loaded
                // in initData.
                mTvWeight.setText(mDialogEt.getText().toString().trim());
                break;
        }
    }
}
