/*
 * Computes and shows weight-based figures for another drug, with the same flow as
 * Drugalculation1Activity. setData loads patient data from InfoControler into the views,
 * instructions reads age and weight back from yearsOldTv and ton_text and fills the results, and
 * the radio group and edit dialog both change the weight text and rerun instructions. A negative
 * age hides the result block and shows showText instead, while any other age shows the block. Ages
 * of 12 and over also fill chaguan2Tv to chaguan4Tv with separate multiples of the weight.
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.util.FormatUtil;
import com.gartenix.anaesthesia.util.CommonFunction;
import com.gartenix.anaesthesia.util.T;

import java.text.DecimalFormat;

public class Drugalculation2Activity extends Activity implements RadioGroup.OnCheckedChangeListener {
    private ImageButton button_back;
    private TextView drugName;
    private ImageButton drugInsBtn;

    private TextView ed95Tv;
    /**
     * Holds the weight every figure is computed from; setData, the radio group and the dialog
     * write it, and instructions parses it.
     */
    private TextView ton_text;
    private ImageButton editButton;

    /**
     * Read back by instructions with Integer.valueOf, so its text must be a whole number or a
     * NumberFormatException is thrown.
     */
    private TextView yearsOldTv;
    private TextView chaguan1Tv;
    private TextView chaguanTv;
    private TextView firstjingmaTv;
    private TextView firstXiMaMinTv;
    private TextView firstXiMaMaxTv;
    private TextView moreJiMaMinTv;
    private TextView moreJiMaMaxTv;
    private TextView moreXiMaMinTv;
    private TextView moreXiMaMaxTv;
    private TextView weichiTv;
    private TextView chaguan2Tv;
    private TextView chaguan3Tv;
    private TextView chaguan4Tv;
    /**
     * Toggled opposite to showText by instructions: hidden for a negative age, shown for every
     * other age.
     */
    private LinearLayout linearLayout;  //线性布局
    private TextView showText;
    private String single_anesthesia1;
    private String single_anesthesia21;
    private String single_anesthesia22;
    private String ed_50;
    private String ed_90;
    private String ed_95;
    private String years_old;
    private String weight;
    private String gender;
    private String height;
    private String degree;
    private String chaguan1;
    private String chaguan2;
    private String chaguan3;
    private String chaguan;

    private AlertDialog alertDialog;
    /**
     * Pattern ##0.0 keeps one decimal place and at least one integer digit, so 0.07 × 8 = 0.56
     * prints as 0.6.
     */
    private DecimalFormat df;

    /**
     * mAge starts as "0" so that a failed birth-date conversion still gives a parseable age, which
     * falls in the under-1 band.
     */
    String mSex, mAge = "0";
    double mWeight, mThinWeight, mIdealWeight, mHeight;
    TextView mTvSex, mTvHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugalculation2);
        button_back=(ImageButton)findViewById(R.id.button_back);
        drugName=(TextView)findViewById(R.id.drugName);
        drugInsBtn=(ImageButton)findViewById(R.id.drugInsBtn);

        ed95Tv=(TextView)findViewById(R.id.ed95Tv);
        ton_text=(TextView)findViewById(R.id.ton_txt);

        editButton=(ImageButton)findViewById(R.id.editButton);

        chaguanTv=(TextView)findViewById(R.id.chaguanTv);
        firstjingmaTv=(TextView)findViewById(R.id.firstjingmaTv);
        firstXiMaMinTv=(TextView)findViewById(R.id.firstXiMaMinTv);
        firstXiMaMaxTv=(TextView)findViewById(R.id.firstXiMaMaxTv);
        moreJiMaMinTv=(TextView)findViewById(R.id.jingmaTv1);
        moreJiMaMaxTv=(TextView)findViewById(R.id.jingmaMaxTv);
        moreXiMaMinTv=(TextView)findViewById(R.id.ximaTv1);
        moreXiMaMaxTv=(TextView)findViewById(R.id.ximaMaxTv);

        yearsOldTv=(TextView)findViewById(R.id.years_old);
        chaguan1Tv=(TextView)findViewById(R.id.chaguan1Tv);
       weichiTv=(TextView)findViewById(R.id.weichiTv);
        chaguan2Tv=(TextView)findViewById(R.id.chaguan2Tv);
        chaguan3Tv=(TextView)findViewById(R.id.chaguan3Tv);
        chaguan4Tv=(TextView)findViewById(R.id.chaguan4Tv);

        linearLayout = (LinearLayout)findViewById(R.id.linearLayout1);
        showText = (TextView)findViewById(R.id.showText);
        df = new DecimalFormat( "##0.0");


        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent=getIntent();
        // getExtras returns null for an intent with no extras, so the launcher must pass "name"
        // and "info"; they are final so the info button can forward them.
        final String name = (String)intent.getExtras().get("name");
        final String info = (String)intent.getExtras().get("info");
        drugName.setText(name);
        drugInsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Drugalculation2Activity.this,Drug1Activity.class);
                intent.putExtra("name",name);
                intent.putExtra("info",info);
                startActivity(intent);
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // Checking a button in this group calls onCheckedChanged on this activity.
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(this);

        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mTvHeight = (TextView) findViewById(R.id.tv_height);

        // Order matters: instructions reads age and weight from the views that setData has just
        // filled.
        setData();
        instructions();
    }

    private void setData() {
        mWeight = FormatUtil.parseDouble(InfoControler.INFO_WEIGHT);
        mThinWeight = FormatUtil.parseDouble(InfoControler.INFO_THIN_WEIGHT);
        mIdealWeight = FormatUtil.parseDouble(InfoControler.INFO_IDEAL_WEIGHT);
        mHeight = FormatUtil.parseDouble(InfoControler.INFO_HEIGHT);
        try {
            // Years are the month count divided by 12; on an exception the trace is printed and
            // mAge keeps its value, initially "0".
            mAge = (CommonFunction.getMonth(InfoControler.INFO_BIRTH) / 12) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSex = InfoControler.INFO_SEX;

        // A double concatenated with "" prints in Java's default form, e.g. 60.0, which
        // Double.parseDouble accepts later.
        ton_text.setText(mWeight + "");
        yearsOldTv.setText(mAge);
        mTvSex.setText(mSex);
        mTvHeight.setText(mHeight + "");
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each button copies a different stored weight into ton_text and recomputes, replacing any
        // typed weight; unknown ids change nothing.
        switch (checkedId) {
            case R.id.btn1:
                ton_text.setText(mWeight + "");
                instructions();
                break;
            case R.id.btn2:
                ton_text.setText(mIdealWeight + "");
                instructions();
                break;
            case R.id.btn3:
                ton_text.setText(mThinWeight + "");
                instructions();
                break;
        }
    }


    /**
     * Branches are tested in order, so by the third branch the age is already known to be at least
     * 1 and its >= 0 test cannot fail.
     */
    private void instructions() {
        years_old=yearsOldTv.getText().toString();
        weight = ton_text.getText().toString();   //得到text里的体重值
        if (Integer.valueOf(years_old)<0){   //小于0时隐藏指令
            // Nothing is computed for a negative age, so the hidden result views keep whatever
            // text they last had.
            showText.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        }else if(Integer.valueOf(years_old)>=0&&Integer.valueOf(years_old)<1){
            showText.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            // Example for 8 kg under one year: ed95Tv 0.6, chaguan1Tv 1.2 (0.15 × 8), weichiTv
            // 0.8, with the fixed values 11 and 14.
            ed_95 = String.valueOf(df.format(0.07*Double.parseDouble(weight)));
            ed95Tv.setText(ed_95);
            chaguan= String.valueOf(df.format(0.15*Double.parseDouble(weight)));
            chaguan1Tv.setText(chaguan);
            single_anesthesia1= String.valueOf(df.format(0.1*Double.parseDouble(weight)));
            weichiTv.setText(single_anesthesia1);
            moreXiMaMinTv.setText(String.valueOf(11));
            moreXiMaMaxTv.setText(String.valueOf(14));

            }else if(Integer.valueOf(years_old)>=0&&Integer.valueOf(years_old)<12){
            showText.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            // Ages 1 to 11 raise the factors to 0.1 and 0.2; for 20 kg ed95Tv shows 2.0,
            // chaguan1Tv 4.0 and weichiTv 2.0.
            ed_95 = String.valueOf(df.format(0.1*Double.parseDouble(weight)));
            ed95Tv.setText(ed_95);
            chaguan= String.valueOf(df.format(0.2*Double.parseDouble(weight)));
            single_anesthesia1= String.valueOf(df.format(0.1*Double.parseDouble(weight)));
            chaguan1Tv.setText(chaguan);
            weichiTv.setText(single_anesthesia1);
            moreXiMaMinTv.setText(String.valueOf(11));
            moreXiMaMaxTv.setText(String.valueOf(14));

        }else if(Integer.valueOf(years_old)>=12){
            showText.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            // For 60 kg: ed95Tv 4.2 and chaguan1Tv 12.0 (0.2 × 60).
            ed_95 = String.valueOf(df.format(0.07*Double.parseDouble(weight)));
            ed95Tv.setText(ed_95);
            chaguan1= String.valueOf(df.format(0.2*Double.parseDouble(weight)));
            chaguan1Tv.setText(chaguan1);
            chaguan2= String.valueOf(df.format(0.25*Double.parseDouble(weight)));
            // chaguan1 is reused after chaguan1Tv has been set, so chaguan3Tv receives 0.15 ×
            // weight; for 60 kg chaguan2Tv, chaguan3Tv and chaguan4Tv show 15.0, 9.0 and 6.0.
            chaguan1= String.valueOf(df.format(0.15*Double.parseDouble(weight)));
            chaguan3= String.valueOf(df.format(0.1*Double.parseDouble(weight)));
            chaguan2Tv.setText(chaguan2);
            chaguan3Tv.setText(chaguan1);
            chaguan4Tv.setText(chaguan3);
            single_anesthesia1= String.valueOf(df.format(0.1*Double.parseDouble(weight)));
            weichiTv.setText(single_anesthesia1);
            // This band uses the fixed values 8 and 10, where younger bands use 11 and 14.
            moreXiMaMinTv.setText(String.valueOf(8));
            moreXiMaMaxTv.setText(String.valueOf(10));
        }
    }

    /**
     * Creates a new weight-entry dialog on each call; the alertDialog field always refers to the
     * latest one, which the button listeners dismiss.
     */
    private void showDialog() {

        alertDialog = new AlertDialog.Builder(this).create();
        // Shown first because AlertDialog sets up its own content when shown, which would replace
        // a view installed before.
        alertDialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_ton,null);
        final EditText message = (EditText)view.findViewById(R.id.message);
        // Clearing these flags lets the EditText take focus so the soft keyboard can open, which
        // the next line requests.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.getWindow().setContentView(view);
        alertDialog.getWindow().findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ton=message.getText().toString();
                // Input that FormatUtil.parseDouble makes zero or negative triggers a prompt to
                // enter a weight, and the dialog stays open for another try.
                if (FormatUtil.parseDouble(ton) <= 0) {
                    T.showShort(Drugalculation2Activity.this, "请输入体重");
                    return;
                }
                // The raw text is stored and then parsed with Double.parseDouble in instructions.
                ton_text.setText(ton);
                instructions();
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
