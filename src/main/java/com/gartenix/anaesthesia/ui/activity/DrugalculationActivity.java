/*
 * Computes weight-based dose figures for one drug from the patient's age and weight, and lets the
 * user change the weight used. onCreate binds the views and reads the drug name and info from the
 * launching Intent. setData then copies patient values from InfoControler into fields and
 * TextViews, and instructions derives the figures. instructions reads age and weight back from the
 * TextViews, so the radio group and the weight dialog each change the shown weight first and then
 * call instructions again. Most outputs are the weight times a fixed factor, shown to one decimal
 * place; only the ED95 factor depends on the age band, and four values are constants.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.util.FormatUtil;
import com.gartenix.anaesthesia.util.CommonFunction;
import com.gartenix.anaesthesia.util.T;

import java.text.DecimalFormat;

/**
 * Acts as the radio group's listener, so the weight basis chosen there is handled in
 * onCheckedChanged.
 */
public class DrugalculationActivity extends Activity implements RadioGroup.OnCheckedChangeListener {


    private ImageButton button_back;

    private ImageButton editButton;

    private TextView chaguanTv;
    private TextView firstjingmaTv;
    private TextView moreJiMaMinTv;
    private TextView moreJiMaMaxTv;
    private TextView firstXiMaMinTv;
    private TextView firstXiMaMaxTv;

    private TextView moreXiMaMinTv;
    private TextView moreXiMaMaxTv;

    private TextView drugName;
    private ImageButton drugInsBtn;
    private TextView ed95Tv;
    private TextView ton_text;
    private TextView yearsOldTv;

    /**
     * The pattern always gives exactly one fractional digit and at least one integer digit, e.g.
     * 12 becomes "12.0" and 0.3 becomes "0.3".
     */
    private DecimalFormat df;

    private String chaguan;
    private String chaguan1, chaguan2;

    private String single_anesthesia1;
    private String single_anesthesia21, single_anesthesia22;

    private String weight, years_old;

    private String height;
    private String ed_95;


    /**
     * Age in years as text. It keeps "0" when the birth value cannot be converted in setData,
     * which places the patient in the 0 to 3 band.
     */
    String mAge = "0";
    double mWeight;
    TextView mTvSex, mTvHeight;
    double mIdealWeight;
    double mThinWeight;
    String mSex;
    double mHeight;

    private String degree;

    private AlertDialog alertDialog;
    private String ed_50, ed_90;

    private String gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_culation);
        button_back = (ImageButton) findViewById(R.id.button_back);
        drugName = (TextView) findViewById(R.id.drugName);
        drugInsBtn = (ImageButton) findViewById(R.id.drugInsBtn);
        ed95Tv = (TextView) findViewById(R.id.ed95Tv);
        ton_text = (TextView) findViewById(R.id.ton_txt);
        editButton = (ImageButton) findViewById(R.id.editButton);
        chaguanTv = (TextView) findViewById(R.id.chaguanTv);
        firstjingmaTv = (TextView) findViewById(R.id.firstjingmaTv);
        firstXiMaMinTv = (TextView) findViewById(R.id.firstXiMaMinTv);
        firstXiMaMaxTv = (TextView) findViewById(R.id.firstXiMaMaxTv);
        moreJiMaMinTv = (TextView) findViewById(R.id.jingmaTv1);
        moreJiMaMaxTv = (TextView) findViewById(R.id.jingmaMaxTv);
        moreXiMaMinTv = (TextView) findViewById(R.id.ximaTv1);
        moreXiMaMaxTv = (TextView) findViewById(R.id.ximaMaxTv);
        yearsOldTv = (TextView) findViewById(R.id.years_old);
        df = new DecimalFormat("##0.0");

        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The launching Intent must carry extras holding "name" and "info". Both are final so the
        // click listener below can forward them unchanged to Drug1Activity.
        final String name = (String) intent.getExtras().get("name");
        final String info = (String) intent.getExtras().get("info");
        drugName.setText(name);
        drugInsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DrugalculationActivity.this, Drug1Activity.class);
                intent.putExtra("name", name);
                intent.putExtra("info", info);
                startActivity(intent);
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        RadioGroup rg = (RadioGroup) findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(this);
        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mTvHeight = (TextView) findViewById(R.id.tv_height);
        // instructions parses the texts that setData writes into yearsOldTv and ton_text, so it
        // has to run after setData.
        setData();
        instructions();
    }


    private void setData() {
        mWeight = FormatUtil.parseDouble(InfoControler.INFO_WEIGHT);
        mThinWeight = FormatUtil.parseDouble(InfoControler.INFO_THIN_WEIGHT);
        mIdealWeight = FormatUtil.parseDouble(InfoControler.INFO_IDEAL_WEIGHT);
        mHeight = FormatUtil.parseDouble(InfoControler.INFO_HEIGHT);
        try {
            // The result of getMonth divided by 12 becomes the age text. If it throws, the
            // exception is only printed and mAge keeps its earlier value.
            mAge = CommonFunction.getMonth(InfoControler.INFO_BIRTH) / 12 + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSex = InfoControler.INFO_SEX;
        // Weights are shown by concatenating a double, so a weight of 20 appears as "20.0".
        // instructions later parses this text back.
        ton_text.setText(mWeight + "");
        yearsOldTv.setText(mAge);
        mTvSex.setText(mSex);
        mTvHeight.setText(mHeight + "");
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btn1:
                ton_text.setText(mWeight+"");
                instructions();
                break;
            case R.id.btn2:
                ton_text.setText(mIdealWeight+"");
                instructions();
                break;
            case R.id.btn3:
                ton_text.setText(mThinWeight+"");
                instructions();
                break;
        }
    }

    private void instructions() {
        // Inputs come from the views rather than the fields, so whichever weight is currently
        // displayed is the one used. That weight may come from the radio group or from the dialog.
        years_old = yearsOldTv.getText().toString();
        weight = ton_text.getText().toString();

        // A negative age only shows a toast. All previously displayed figures stay as they were.
        if (Double.parseDouble(years_old) < 0) {
            Toast.makeText(this, "尚无充分的资料足以推荐将该药用于新生儿。", Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(years_old) >= 0 && Double.parseDouble(years_old) <= 3) {
            // For example, weight 20 and age 2 give 0.225 × 20 = 4.5, shown as "4.5".
            ed_95 = String.valueOf(df.format(0.225 * Double.parseDouble(weight)));
            ed95Tv.setText(ed_95);

            // This and the three values below use the same factors in every age band. With weight
            // 20 they are 12.0, 3.0, 1.5 and 2.0.
            chaguan = String.valueOf(df.format(0.6 * Double.parseDouble(weight)));
            chaguanTv.setText(chaguan);

            single_anesthesia1 = String.valueOf(df.format(0.15 * Double.parseDouble(weight)));
            firstjingmaTv.setText(single_anesthesia1);
            single_anesthesia21 = String.valueOf(df.format(0.075 * Double.parseDouble(weight)));
            firstXiMaMinTv.setText(single_anesthesia21);
            single_anesthesia22 = String.valueOf(df.format(0.1 * Double.parseDouble(weight)));
            firstXiMaMaxTv.setText(single_anesthesia22);

            // These four values are constants and do not depend on weight or age.
            moreJiMaMinTv.setText(String.valueOf(5));
            moreJiMaMaxTv.setText(String.valueOf(10));
            moreXiMaMinTv.setText(String.valueOf(5));
            moreXiMaMaxTv.setText(String.valueOf(6));


        } else if (Double.parseDouble(years_old) >= 3 && Double.parseDouble(years_old) < 12) {
            // For example, weight 20 and age 5 give 0.402 × 20 = 8.04, which the one-decimal
            // format shows as "8.0".
            ed_95 = String.valueOf(df.format(0.402 * Double.parseDouble(weight)));
            ed95Tv.setText(ed_95);

            chaguan = String.valueOf(df.format(0.6 * Double.parseDouble(weight)));
            chaguanTv.setText(chaguan);

            single_anesthesia1 = String.valueOf(df.format(0.15 * Double.parseDouble(weight)));
            firstjingmaTv.setText(single_anesthesia1);
            single_anesthesia21 = String.valueOf(df.format(0.075 * Double.parseDouble(weight)));
            firstXiMaMinTv.setText(single_anesthesia21);
            single_anesthesia22 = String.valueOf(df.format(0.1 * Double.parseDouble(weight)));
            firstXiMaMaxTv.setText(single_anesthesia22);

            moreJiMaMinTv.setText(String.valueOf(5));
            moreJiMaMaxTv.setText(String.valueOf(10));
            moreXiMaMinTv.setText(String.valueOf(5));
            moreXiMaMaxTv.setText(String.valueOf(6));
        } else if (Double.parseDouble(years_old) >= 12) {
            // For example, weight 20 and age 12 or more give 0.3 × 20 = 6.0, shown as "6.0".
            ed_95 = String.valueOf(df.format(0.3 * Double.parseDouble(weight)));
            ed95Tv.setText(ed_95);

            chaguan = String.valueOf(df.format(0.6 * Double.parseDouble(weight)));
            chaguanTv.setText(chaguan);

            single_anesthesia1 = String.valueOf(df.format(0.15 * Double.parseDouble(weight)));
            firstjingmaTv.setText(single_anesthesia1);
            single_anesthesia21 = String.valueOf(df.format(0.075 * Double.parseDouble(weight)));
            firstXiMaMinTv.setText(single_anesthesia21);
            single_anesthesia22 = String.valueOf(df.format(0.1 * Double.parseDouble(weight)));
            firstXiMaMaxTv.setText(single_anesthesia22);

            moreJiMaMinTv.setText(String.valueOf(5));
            moreJiMaMaxTv.setText(String.valueOf(10));
            moreXiMaMinTv.setText(String.valueOf(5));
            moreXiMaMaxTv.setText(String.valueOf(6));
        }
    }

    private void showDialog() {
        // The dialog is shown first and its window content is then replaced with the inflated
        // layout. Because of this, the buttons are looked up through the window after
        // setContentView rather than through the builder.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_edit_ton, null);
        final EditText message = (EditText) v.findViewById(R.id.message);
        // Allow the dialog's EditText to receive focus and show the soft keyboard
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.getWindow().setContentView(v);
        alertDialog.getWindow().findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ton = message.getText().toString();
                // A non-positive value shows a short message and returns. The dialog stays open
                // with the entered text still in place.
                if (FormatUtil.parseDouble(ton) <= 0) {
                    T.showShort(DrugalculationActivity.this, "请输入体重");
                    return;
                }
                // The entered text is copied into ton_text unchanged. instructions then parses it
                // with Double.parseDouble, not FormatUtil.
                ton_text.setText(ton);
                instructions();
                alertDialog.dismiss();
            }
        });
        alertDialog.getWindow().findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without changing the weight or the figures.
                alertDialog.dismiss();
            }
        });
    }

}
