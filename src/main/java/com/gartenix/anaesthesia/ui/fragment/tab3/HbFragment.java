/*
 * Runs two calculations on one screen from patient data held in InfoControler: a correction volume
 * from an expected and a measured value, and a blood-loss volume from the values before and after
 * loss. initData copies weight, height, sex and age into the header views and picks labels and
 * units by age. The calculations then read those header views back rather than the fields, so a
 * weight chosen by radio button or typed in the dialog is the one used. A RefreshInfoEvent on the
 * EventBus reloads the data while the fragment is registered between initView and onDestroyView.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.event.RefreshInfoEvent;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.ui.contract.HbContract;
import com.gartenix.anaesthesia.ui.presenter.HbPresenter;
import com.gartenix.anaesthesia.util.FormatUtil;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HbFragment extends BaseFragment<HbPresenter> implements HbContract.View,RadioGroup.OnCheckedChangeListener {
    private EditText before_loss_blood;
    private EditText after_loss_blood;
    private EditText expected_value;
    private EditText actual_measured_value;
    private ImageView editButton;
    private TextView years_old;
    private TextView ton_txt;
    private TextView heightEt;
    private TextView sex;
    /**
     * newInstance stores each new instance here, replacing the previous one.
     */
    public static HbFragment mFragment;
    private double ageValue;
    private double weightValue;
    DecimalFormat df;
    int age;
    double mWeight;
    String mSex;
    double mThinWeight;
    double mHeight;
    double mIdealWeight;
    private TextView text4;
    private TextView text5;
    private TextView mTvCaculate1;
    private TextView mTvCaculate2;
    private TextView mDelete1;
    private TextView mDelete2;
    private double expectedHb;
    private double actualHb;
    private double beforeLoss;
    private double afterLoss;
    private double spareValue;
    private double height;
    private double weight;
    private double kcl1;
    private double kcl2;
    private double value1;
    private double value2;
    private double value3;
    private double correctionVolume;
    private double bloodLossVolume;
    private double extraValue;

    public static HbFragment newInstance() {
        mFragment = new HbFragment();
        return mFragment;
    }

    @Bind(R.id.tv_hct)
    TextView mTvHct;
    @Bind(R.id.tv_hct_d)
    TextView mTvHctD;
    @Bind(R.id.tv_hctreal)
    TextView mTvHctReal;
    @Bind(R.id.tv_hctreal_d)
    TextView mTvHctRealD;

    private double kcl;
    private AlertDialog alertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hb;
    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void initView() {
        super.initView();
        heightEt = (TextView) findViewById(R.id.heightEt);
        ton_txt = (TextView) findViewById(R.id.ton_txt);
        editButton = (ImageView) findViewById(R.id.editButton);
        years_old = (TextView) findViewById(R.id.years_old);
        expected_value = (EditText) findViewById(R.id.expected_value);
        actual_measured_value = (EditText) findViewById(R.id.actual_measured_value);
        text4 = (TextView) findViewById(R.id.text4);
        before_loss_blood = (EditText) findViewById(R.id.before_loss_blood);
        after_loss_blood = (EditText) findViewById(R.id.after_loss_blood);
        text5 = (TextView) findViewById(R.id.text5);
        sex = (TextView) findViewById(R.id.sex);
        RadioGroup rg= (RadioGroup) findViewById(R.id.rg_zc);
        rg.setOnCheckedChangeListener(this);
        mTvCaculate1 = (TextView) findViewById(R.id.caculate_1);
        mTvCaculate2 = (TextView) findViewById(R.id.caculate_2);
        mDelete1 = (TextView) findViewById(R.id.delete_1);
        mDelete2 = (TextView) findViewById(R.id.delete_2);
        // The fragment itself is the listener for these four buttons; onClick below dispatches on
        // the view id.
        mTvCaculate1.setOnClickListener(this);
        mTvCaculate2.setOnClickListener(this);
        mDelete1.setOnClickListener(this);
        mDelete2.setOnClickListener(this);
        // Balanced by unregister in onDestroyView; onEvent receives events only while registered.
        EventBus.getDefault().register(this);
        // At least one digit before the point and exactly one after, so 1164.994925 shows as
        // 1165.0.
        df = new DecimalFormat("##0.0");
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiaLog();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mWeight = FormatUtil.parseDouble(InfoControler.INFO_WEIGHT);
        mHeight = FormatUtil.parseDouble(InfoControler.INFO_HEIGHT);
        mSex = InfoControler.INFO_SEX;
        // cacualte1 reads the age back from years_old, so the labels chosen below and the formula
        // it picks switch at the same age of 12.
        age = Integer.parseInt(InfoControler.INFO_AGE);
        mThinWeight = FormatUtil.parseDouble(InfoControler.INFO_THIN_WEIGHT);
        mIdealWeight = FormatUtil.parseDouble(InfoControler.INFO_IDEAL_WEIGHT);

        // Concatenating with an empty string turns the double into text such as 70.0, which the
        // calculations parse back.
        ton_txt.setText(""+mWeight);
        heightEt.setText(""+mHeight);
        years_old.setText(""+age);
        sex.setText(mSex);

        // Under 12 the inputs are labelled Hb in g/dl, otherwise HCT in percent, matching the two
        // branches of cacualte1.
        if (age<12){
           mTvHct.setText("Hb预计值");
           mTvHctReal.setText("Hb实际测定值");
           mTvHctD.setText("g/dl");
           mTvHctRealD.setText("g/dl");
        }else {
            mTvHct.setText("HCT预计值");
            mTvHctReal.setText("HCT实际测定值");
            mTvHctD.setText("%");
            mTvHctRealD.setText("%");
        }

    }

    @Subscribe
    public void onEvent(RefreshInfoEvent event) {
        // Re-reading the data also resets the weight field to mWeight; checking the first radio
        // button calls onCheckedChanged only if another button was checked, and that call writes
        // the same value again.
        initData();
        ((RadioGroup) findViewById(R.id.rg_zc)).check(R.id.rb_zc_1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    //计算血容量
    private void caculate2() {
        // Height and weight come from the header views that initData fills, so only sex and the
        // two loss values are checked for empty text.
        if (TextUtils.isEmpty(sex.getText().toString()) || TextUtils.isEmpty(after_loss_blood.getText().toString()) || TextUtils.isEmpty(before_loss_blood.getText().toString())) {
            Toast.makeText(mContext, "请填写数据", Toast.LENGTH_SHORT).show();
        } else {
            String s = sex.getText().toString();
            beforeLoss = Double.parseDouble(before_loss_blood.getText().toString());
            afterLoss = Double.parseDouble(after_loss_blood.getText().toString());
            height = Double.parseDouble(heightEt.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            // A sex text other than these two leaves text5 unchanged.
            if (s.equals("男")) {  //性别为男
                // The fraction of the before value that was lost is multiplied by an estimate
                // built from height/100 cubed and weight, then by 1000. Example, male, 170 cm, 70
                // kg, before 40, after 30: 0.25 × (0.3669 × 4.913 + 0.03219 × 70 + 0.6041) × 1000
                // = 0.25 × 4659.98, shown as 1165.0. A before value of 0 divides by zero and
                // yields a non-finite double, not an exception.
                bloodLossVolume = ((beforeLoss - afterLoss) / beforeLoss) * (0.3669 * Math.pow(height / 100, 3) +
                        0.03219 * weight + 0.6041) * 1000;
                text5.setText(String.valueOf(df.format(bloodLossVolume)));
            } else if (s.equals("女")) {  //性别为女
                bloodLossVolume = ((beforeLoss - afterLoss) / beforeLoss) * (0.3561 * Math.pow(height / 100, 3) +
                        0.03308 * weight + 0.1833) * 1000;
                text5.setText(String.valueOf(df.format(bloodLossVolume)));
            }
        }
    }

    //计算矫正量
    private void cacualte1() {
        if (TextUtils.isEmpty(years_old.getText().toString()) || TextUtils.isEmpty(ton_txt.getText().toString()) || TextUtils.isEmpty(expected_value.getText().toString()) ||
                TextUtils.isEmpty(actual_measured_value.getText().toString())) {
            Toast.makeText(mContext, "请填写数据", Toast.LENGTH_SHORT).show();
        } else {
            ageValue = Double.parseDouble(years_old.getText().toString());
            weightValue = Double.parseDouble(ton_txt.getText().toString());
            expectedHb = Double.parseDouble(expected_value.getText().toString());
            actualHb = Double.parseDouble(actual_measured_value.getText().toString());
            // Under 12 the difference is multiplied by weight and 5; from 12 up it is scaled by 55
            // × weight, then divided by 0.6 and by 100. Example: expected 12, measured 9, 20 kg
            // gives 3 × 20 × 5 = 300.0; expected 30, measured 24, 60 kg gives 6 × 55 × 60 / 0.6 /
            // 100 = 330.0. A measured value above the expected one gives a negative result, shown
            // as is.
            if (ageValue < 12) {
                correctionVolume = (expectedHb - actualHb) * weightValue * 5;
                text4.setText(String.valueOf(df.format(correctionVolume)));
            } else if (ageValue >= 12) {
                correctionVolume = (expectedHb * 55 * weightValue - actualHb * 55 * weightValue) / 0.6 / 100;
                text4.setText(String.valueOf(df.format(correctionVolume)));
            }
        }
    }

    //编辑体重
    private void showDiaLog(){
        // show() runs before the window content is replaced. Clearing the two window flags lets
        // the EditText in the custom layout take focus and raise the soft keyboard.
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_ton, null);
        final EditText message = (EditText) view.findViewById(R.id.message);

        //需添加在这两句之后
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        alertDialog.getWindow().setContentView(view);
        alertDialog.getWindow().findViewById(R.id.positiveButton)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = message.getText().toString();
                        try {
                            // The parsed value is discarded; the call only tests the text, so
                            // empty or non-numeric input keeps the dialog open and prompts for a
                            // weight.
                            Double.parseDouble(s);
                        } catch (NumberFormatException e) {
                            Toast.makeText(mContext, "请输入体重", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The text is stored as typed, and the calculations parse it again.
                        ton_txt.setText(s);
                        alertDialog.dismiss();
                    }
                });

        alertDialog.getWindow().findViewById(R.id.negativeButton)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
    }

    //删除1
    private void delete1() {
        // Clears only the two inputs; the last result in text4 stays.
        expected_value.setText("");
        actual_measured_value.setText("");
    }

    //删除2
    private void delete2() {
        // Clears only the two inputs; the last result in text5 stays.
        before_loss_blood.setText("");
        after_loss_blood.setText("");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Other ids take no action here.
        switch (view.getId()) {
            case R.id.caculate_1:
                cacualte1();
                break;
            case R.id.delete_1:
                delete1();
                break;
            case R.id.caculate_2:
                caculate2();
                break;
            case R.id.delete_2:
                delete2();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Chooses which stored weight, mWeight, mIdealWeight or mThinWeight, goes into the weight
        // field that both calculations read, so the choice changes their results.
        switch (i) {
            case R.id.rb_zc_1:
                ton_txt.setText(""+mWeight);
                break;
            case R.id.rb_zc_2:
                ton_txt.setText(""+mIdealWeight);
                break;
            case R.id.rb_zc_3:
                ton_txt.setText(""+mThinWeight);
                break;
        }
    }
}
