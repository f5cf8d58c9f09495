/*
 * Computes three fluid amounts from a body weight and one typed input using a formula in three
 * weight tiers, and shows each result with one decimal. The weight field starts with
 * InfoControler's weight and can be replaced by a radio choice of weight basis or by typing in a
 * dialog. calculate reads whatever text that field holds. A RefreshInfoEvent on the EventBus
 * reloads the stored weights while the fragment is registered.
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

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.event.RefreshInfoEvent;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.ui.contract.M421Contract;
import com.gartenix.anaesthesia.ui.presenter.M421Presenter;
import com.gartenix.anaesthesia.util.FormatUtil;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class M421Fragment extends BaseFragment<M421Presenter> implements M421Contract.View,RadioGroup.OnCheckedChangeListener {
    private TextView calculateBtn;
    private TextView deleteBtn;
    /**
     * newInstance stores each new instance here, replacing the previous one.
     */
    public static M421Fragment mFragment;
    private TextView ton_txt;
    private ImageView editButton;
    private AlertDialog alertDialog;
    private EditText editText;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private double firstValue;
    private double secondValue;
    private double thirdValue;
    private double fourthValue;
    private double fifthValue;
    private double sixthValue;
    private double weight;
    private double inputValue;
    private double actualValue;
    private double beValue;
    private double expectedValue;
    private double height;
    private double nahco3_1;
    private double nahco3_5_1;
    private double kcl1;
    private double kcl2;
    DecimalFormat df;
    private double dose1;
    private double dose2;
    private double dose3;

    private double kcl;
    private double nahco3_5;
    private double nahco3;
    private double Hct1;
    private double Hct2;
    private double extraValue;

    public static M421Fragment newInstance() {
        mFragment = new M421Fragment();
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_m421;
    }

    @Override
    public void onNetErrorClick() {

    }

    int age;
    double mWeight;
    String mSex;
    double mThinWeight;
    double mHeight;
    double mIdealWeight;

    @Override
    public void initView() {
        super.initView();
        // Paired with unregister in onDestroyView, so onEvent receives events only between these
        // two calls.
        EventBus.getDefault().register(this);
        ton_txt = (TextView) findViewById(R.id.ton_txt);
        editButton = (ImageView) findViewById(R.id.editButton);
        textView1 = (TextView) findViewById(R.id.text1);
        textView2 = (TextView) findViewById(R.id.text2);
        textView3 = (TextView) findViewById(R.id.text3);
        editText = (EditText) findViewById(R.id.editText1);
        RadioGroup rg= (RadioGroup) findViewById(R.id.rg_zc);
        rg.setOnCheckedChangeListener(this);
        // One digit after the point, so 195 shows as 195.0.
        df = new DecimalFormat("##0.0");
        calculateBtn = (TextView) findViewById(R.id.calculateBtn);
        deleteBtn = (TextView) findViewById(R.id.deleteBtn);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiaLog();
            }
        });
        calculateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        mWeight = FormatUtil.parseDouble(InfoControler.INFO_WEIGHT);
        mThinWeight = FormatUtil.parseDouble(InfoControler.INFO_THIN_WEIGHT);
        mIdealWeight = FormatUtil.parseDouble(InfoControler.INFO_IDEAL_WEIGHT);
        mHeight = FormatUtil.parseDouble(InfoControler.INFO_HEIGHT);
        mSex = InfoControler.INFO_SEX;
        age = Integer.parseInt(InfoControler.INFO_AGE);

        // Only the actual weight is shown at first; the radio buttons switch the field to the
        // other two stored weights.
        ton_txt.setText(""+mWeight);

    }
    @Subscribe
    public void onEvent(RefreshInfoEvent event) {
        // Reloads the weights and resets the field to mWeight. Checking the first button calls
        // onCheckedChanged only if another button was checked, and that call writes the same
        // value.
        initData();
        ((RadioGroup) findViewById(R.id.rg_zc)).check(R.id.rb_zc_1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    private void delete() {
        // Clears the weight field along with the three results but leaves the typed input.
        // calculate then refuses to run until the field is refilled through the dialog or a
        // different radio button.
        ton_txt.setText("");
        textView1.setText("");
        textView2.setText("");
        textView3.setText("");
    }

    private void calculate() {
        if (TextUtils.isEmpty(ton_txt.getText().toString()) || TextUtils.isEmpty(editText.getText().toString())) {
            Toast.makeText(mContext, "请填写数据", Toast.LENGTH_SHORT).show();
        } else {
            inputValue = FormatUtil.parseDouble(editText.getText().toString());
            weight = FormatUtil.parseDouble(ton_txt.getText().toString());
            // A weight of 10 or less, including zero or negative, falls in this tier. The tiers
            // meet at their edges: dose3 is 40 at 10 kg in the first and second tiers, and 60 at
            // 20 kg in the second and third. In each tier dose1 equals dose2 and both equal dose3
            // × (1 + input / 2). Example: 25 kg with input 4 falls in the third tier, so dose3 =
            // 65 and dose1 = 65 × 4 / 2 + 40 + 25 = 195.0.
            if (weight <= 10) {
                dose1 = 2 * weight * inputValue + 4 * weight;
                dose2 = 2 * weight * inputValue + 4 * weight;
                dose3 = 4 * weight;
                textView1.setText(String.valueOf(df.format(dose1)));
                textView2.setText(String.valueOf(df.format(dose2)));
                textView3.setText(String.valueOf(df.format(dose3)));
            } else if (weight > 10 && weight <= 20) {
                dose1 = (weight + 10) * inputValue + 20 + 2 * weight;
                dose2 = (weight + 10) * inputValue + 20 + 2 * weight;
                dose3 = 2 * weight + 20;
                textView1.setText(String.valueOf(df.format(dose1)));
                textView2.setText(String.valueOf(df.format(dose2)));
                textView3.setText(String.valueOf(df.format(dose3)));
            } else if (weight > 20) {
                dose1 = (weight + 40) * inputValue / 2 + 40 + weight;
                dose2 = (weight + 40) * inputValue / 2 + 40 + weight;
                dose3 = (weight + 40);
                textView1.setText(String.valueOf(df.format(dose1)));
                textView2.setText(String.valueOf(df.format(dose2)));
                textView3.setText(String.valueOf(df.format(dose3)));

            }
        }
    }

    private void showDiaLog(){
        alertDialog = new AlertDialog.Builder(mContext).create();
        // show() must come before the window content is replaced. Clearing the two flags lets the
        // EditText in the custom layout take focus and bring up the soft keyboard.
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
                        // The text is written without a numeric check, so an empty entry empties
                        // the weight field, which calculate then rejects.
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

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Picks the weight basis for the field that calculate reads: mWeight, mIdealWeight or
        // mThinWeight, each written as text such as 70.0.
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
