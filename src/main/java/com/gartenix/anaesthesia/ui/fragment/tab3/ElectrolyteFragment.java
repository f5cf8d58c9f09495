/*
 * Provides three calculators, each combining numbers the user types with a shared body weight held
 * as text in ton_txt. initData fills that weight from InfoControler. The rg_zc radio group swaps
 * it among mWeight, mIdealWeight and mThinWeight, and the edit dialog replaces it with free text.
 * Each calculate button parses its inputs, keeps intermediate values in fields and writes
 * one-decimal results through df; each delete button blanks the matching inputs and outputs.
 * initData writes to ton_txt, so it depends on initView having looked that view up first, and a
 * RefreshInfoEvent reloads the weights while the view exists.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.base.BasePresenter;
import com.gartenix.anaesthesia.event.RefreshInfoEvent;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.ui.activity.ImageViewActivity;
import com.gartenix.anaesthesia.util.FormatUtil;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ElectrolyteFragment extends BaseFragment<BasePresenter> implements RadioGroup.OnCheckedChangeListener {
    int age;
    /**
     * Holds the instance from the most recent newInstance call; each call replaces it.
     */
    public static ElectrolyteFragment mFragment;

    public static ElectrolyteFragment newInstance() {
        mFragment = new ElectrolyteFragment();
        return mFragment;
    }

    private double beValue;
    private double nahco3;
    private double nahco3_5;
    private double expectedValue;
    private double actualValue;
    private double nahco3_1;
    private double nahco3_5_1;
    private double measuredK;
    private double kcl1;
    private double kcl2;
    private double kcl;
    private double tonWeight;
    private double x1;
    private double x2;
    private double x3;
    private EditText heightEt;
    private EditText before_loss_blood;
    private EditText after_loss_blood;
    private EditText expected_hco3_value;
    private TextView text4;
    private TextView text5;
    private EditText years_old;
    private EditText sex;
    private EditText be_value;
    private ImageView editButton;
    private double height;
    private EditText measured_values_k;
    private TextView textView6;
    private TextView textView7;
    private TextView textView8;
    private EditText editText;
    private TextView nahco3Txt;
    private TextView nahco3_5Txt;
    private EditText actual_hco3_value;
    private TextView nahco3_1Txt;
    private TextView nahco3_5_1Txt;
    private TextView ton_txt;
    private TextView deleteBtn;
    private TextView calculateBtn;
    private AlertDialog alertDialog;
    private EditText actual_measured_value;
    /**
     * Created in initView; the pattern ##0.0 gives exactly one decimal and at least one integer
     * digit, so 12.345 prints as 12.3 and 0.5 as 0.5.
     */
    DecimalFormat df;
    private double a;
    private double b;
    private double c;
    private double d;
    private double e;
    private TextView textView3;
    private TextView textView1;
    private TextView textView2;
    private EditText expected_value;
    private double f;
    private double Hct1;
    private double Hct2;
    private double h;

    @Bind(R.id.rg_category)
    RadioGroup mRadioGroup;
    @Bind(R.id.ll_bjian)
    LinearLayout mLLBuJian;
    @Bind(R.id.ll_bj)
    LinearLayout mLLBuJia;
    /**
     * mWeight, mIdealWeight and mThinWeight are the three values the rg_zc group can copy into
     * ton_txt.
     */
    double mIdealWeight, mHeight, mThinWeight, mWeight;
    String mSex;
    TextView mTvCaculate1, mTvCaculate2, mTvCaculate3;
    TextView mTvDelete1, mTvDelete2, mTvDelete3;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electrolyte;
    }

    @Override
    public void initView() {
        super.initView();
        // rb_product and rb_travel toggle which of the two panels is visible; any other id leaves
        // the panels as they are.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_product:
                        showBuJianView();
                        break;
                    case R.id.rb_travel:
                        showBuJiaView();
                        break;
                }
            }
        });
        // Sets the starting panel, since the listener above only reacts to later changes in the
        // checked button.
        showBuJianView();
        ton_txt = (TextView) findViewById(R.id.ton_txt);
        editButton = (ImageView) findViewById(R.id.editButton);
        measured_values_k = (EditText) findViewById(R.id.measured_values_k);
        textView6 = (TextView) findViewById(R.id.text6);
        textView7 = (TextView) findViewById(R.id.text7);
        textView8 = (TextView) findViewById(R.id.text8);
        be_value = (EditText) findViewById(R.id.be_value);
        nahco3Txt = (TextView) findViewById(R.id.nahco3Txt);
        nahco3_5Txt = (TextView) findViewById(R.id.nahco3_5Txt);
        expected_hco3_value = (EditText) findViewById(R.id.expected_hco3_value);
        actual_hco3_value = (EditText) findViewById(R.id.actual_hco3_value);
        nahco3_1Txt = (TextView) findViewById(R.id.nahco3_1Txt);
        nahco3_5_1Txt = (TextView) findViewById(R.id.nahco3_5_1Txt);
        heightEt = (EditText) findViewById(R.id.heightEt);

        RadioGroup rg = (RadioGroup) findViewById(R.id.rg_zc);

        // Choosing rb_zc_1, rb_zc_2 or rb_zc_3 overwrites ton_txt with that weight and discards
        // any value typed in the edit dialog; mWeight + "" turns 60 into the text 60.0.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_zc_1:
                        ton_txt.setText(mWeight + "");
                        break;
                    case R.id.rb_zc_2:
                        ton_txt.setText(mIdealWeight + "");
                        break;
                    case R.id.rb_zc_3:
                        ton_txt.setText(mThinWeight + "");
                        break;
                }
            }
        });
        mTvCaculate1 = (TextView) findViewById(R.id.caculate_1);
        mTvCaculate2 = (TextView) findViewById(R.id.caculate_2);
        mTvCaculate3 = (TextView) findViewById(R.id.caculate_3);
        mTvDelete1 = (TextView) findViewById(R.id.delete_1);
        mTvDelete2 = (TextView) findViewById(R.id.delete_2);
        mTvDelete3 = (TextView) findViewById(R.id.delete_3);
        // The fragment itself receives these clicks in onClick, which dispatches on the view id.
        mTvCaculate1.setOnClickListener(this);
        mTvCaculate2.setOnClickListener(this);
        mTvCaculate3.setOnClickListener(this);
        mTvDelete1.setOnClickListener(this);
        mTvDelete2.setOnClickListener(this);
        mTvDelete3.setOnClickListener(this);
        editButton.setOnClickListener(this);

        df = new DecimalFormat("##0.0");
        // Paired with the unregister in onDestroyView, so RefreshInfoEvent is only delivered while
        // this view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The patient values arrive as strings from InfoControler and are parsed with FormatUtil.
        mWeight = FormatUtil.parseDouble(InfoControler.INFO_WEIGHT);
        mHeight = FormatUtil.parseDouble(InfoControler.INFO_HEIGHT);

        mSex = InfoControler.INFO_SEX;
        // Integer.parseInt throws NumberFormatException when INFO_AGE is not plain integer text,
        // such as 45.5, and the assignments after it are then skipped.
        age = Integer.parseInt(InfoControler.INFO_AGE);
        mThinWeight = FormatUtil.parseDouble(InfoControler.INFO_THIN_WEIGHT);
        mIdealWeight = FormatUtil.parseDouble(InfoControler.INFO_IDEAL_WEIGHT);

        // Starts the shared weight at the actual weight, which matches rb_zc_1.
        ton_txt.setText(mWeight + "");
    }

    @Subscribe
    public void onEvent(RefreshInfoEvent refreshInfoEvent) {
        // Reloads the patient values, then selects rb_zc_1; if that button is already checked
        // RadioGroup reports no change, but ton_txt still shows mWeight because initData has just
        // written it.
        initData();
        ((RadioGroup) findViewById(R.id.rg_zc)).check(R.id.rb_zc_1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.rg_zc) {
            switch (checkedId) {
                case R.id.rb_product:
                    showBuJianView();
                    break;
                case R.id.rb_travel:
                    showBuJiaView();
                    break;
            }

        } else {
            switch (checkedId) {
                case R.id.rb_zc_1:
                    ton_txt.setText(mWeight + "");
                    break;
                case R.id.rb_zc_2:
                    ton_txt.setText(mIdealWeight + "");
                    break;
                case R.id.rb_zc_3:
                    ton_txt.setText(mThinWeight + "");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Routes the seven views registered in initView to their handlers by id; any other id
        // falls through with no action.
        switch (v.getId()) {
            case R.id.editButton:
                showDiaLog();
                break;
            case R.id.caculate_1:
                caculate1();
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
            case R.id.caculate_3:
                cacualte3();
                break;
            case R.id.delete_3:
                delete3();
                break;
        }
    }

    /**
     * Clears the first calculator's input and both results; the fields beValue and nahco3 keep
     * their last values until the next calculation.
     */
    private void delete1() {
        be_value.setText("");
        nahco3Txt.setText("");
        nahco3_5Txt.setText("");

    }

    private void delete2() {
        expected_hco3_value.setText("");
        actual_hco3_value.setText("");
        nahco3_1Txt.setText("");
        nahco3_5_1Txt.setText("");
    }


    private void delete3() {
        measured_values_k.setText("");
        textView6.setText("");
        textView7.setText("");
        textView8.setText("");
    }

    @OnClick(R.id.iv)
    public void showIVAty() {
        // Reached from the click handler bound on R.id.iv.
        showActivity(new Intent(mContext, ImageViewActivity.class));
    }


    /**
     * The two panels are kept mutually exclusive: one VISIBLE, the other GONE so it takes no
     * layout space.
     */
    private void showBuJianView() {
        mLLBuJian.setVisibility(View.VISIBLE);
        mLLBuJia.setVisibility(View.GONE);
    }

    private void showBuJiaView() {
        mLLBuJian.setVisibility(View.GONE);
        mLLBuJia.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only when be_value is non-empty; otherwise the earlier results stay on screen. It
     * multiplies 0.3 by the weight and the entered value, then scales that by 5/3: weight 60 and
     * value 5 give 90.0 and 150.0.
     */
    private void caculate1() {
        String text = be_value.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            beValue = FormatUtil.parseDouble(be_value.getText().toString());
            String string = ton_txt.getText().toString();
            // The weight is read again from ton_txt on each press, so it reflects the latest radio
            // choice or dialog entry.
            tonWeight = FormatUtil.parseDouble(string);
            nahco3 = 0.3 * tonWeight * beValue;
            nahco3Txt.setText(df.format(nahco3) + "");
            nahco3_5 = nahco3 * 5 / 3;
            nahco3_5Txt.setText(df.format(nahco3_5) + "");
        }
    }

    /**
     * Needs both fields non-empty. Expected minus actual is multiplied by the weight and then by
     * 0.4 or by 2/3: expected 24, actual 18 and weight 50 give 120.0 and 200.0. An actual above
     * expected yields negative results.
     */
    private void caculate2() {
        String expecVlue = expected_hco3_value.getText().toString();
        String actualValue = actual_hco3_value.getText().toString();
        if (!TextUtils.isEmpty(expecVlue) && !TextUtils.isEmpty(actualValue)) {
            this.expectedValue = FormatUtil.parseDouble(expected_hco3_value.getText().toString());
            // The local actualValue shadows the field of the same name, hence the explicit this.
            // on the field.
            this.actualValue = FormatUtil.parseDouble(actual_hco3_value.getText().toString());
            this.tonWeight = FormatUtil.parseDouble(ton_txt.getText().toString());
            nahco3_1 = (expectedValue - this.actualValue) * tonWeight * 0.4;
            nahco3_5_1 = (expectedValue - this.actualValue) * tonWeight * 2 / 3;

            nahco3_1Txt.setText(df.format(nahco3_1) + "");
            nahco3_5_1Txt.setText(df.format(nahco3_5_1) + "");
        }
    }

    /**
     * Needs a non-empty input. kcl1 is (5 minus the value) times weight times 0.2, kcl2 is kcl1
     * divided by 13.4, and kcl is (5 minus the value) times 2 times weight over 13.4: value 3 and
     * weight 67 give 26.8, 2.0 and 20.0. Values above 5 give negative results.
     */
    private void cacualte3() {
        String measuredK = measured_values_k.getText().toString();
        if (!TextUtils.isEmpty(measuredK)) {
            // The local measuredK shadows the field, so the field is written through this.
            this.measuredK = FormatUtil.parseDouble(measured_values_k.getText().toString());
            this.tonWeight = FormatUtil.parseDouble(ton_txt.getText().toString());
            this.kcl1 = (5.0 - this.measuredK) * tonWeight * 0.2;
            this.kcl2 = kcl1 / 13.4;
            this.kcl = (5 - this.measuredK) * 2.0 * tonWeight / 13.4;

            textView6.setText(df.format(kcl1) + "");
            textView7.setText(df.format(kcl2) + "");
            textView8.setText(df.format(kcl) + "");
        }
    }


    /**
     * The positive button copies the typed text into ton_txt unchanged, so the next calculation
     * parses whatever was entered; the negative button only dismisses.
     */
    private void showDiaLog() {
        alertDialog = new AlertDialog.Builder(mContext).create();
        // Calling show before setContentView lets the custom view replace the content that
        // AlertDialog installs when it is first shown.
        alertDialog.show();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_ton, null);
        EditText message = (EditText) inflate.findViewById(R.id.message);
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the EditText inside the
        // custom dialog view take focus and bring up the soft keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams
                .FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//显示软键盘
        alertDialog.getWindow().setContentView(inflate);
        // The buttons are looked up on the window after setContentView because they belong to the
        // inflated dialog_edit_ton layout.
        alertDialog.getWindow().findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = message.getText().toString();
                ton_txt.setText(string);
                alertDialog.dismiss();
            }
        });
        alertDialog.getWindow().findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

}
