/*
 * Shows weight-scaled dose figures for one drug, choosing a set of per-kilogram factors by the
 * patient's age band. onCreate binds the views, reads the "name" and "info" extras, fills age,
 * sex, height and weight from the static InfoControler fields through setData, then runs
 * instructions. instructions reads age and weight back from the on-screen text views rather than
 * from fields, so the weight text view is the single input that every recalculation uses. The
 * radio group and the edit dialog both rewrite that weight text and then call instructions again,
 * which is why setData must run before the first instructions call.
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

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.util.FormatUtil;
import com.gartenix.anaesthesia.util.CommonFunction;
import com.gartenix.anaesthesia.util.T;

import java.text.DecimalFormat;

public class Drugalculation5Activity extends Activity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Starts as "0" and keeps that value if the birth-date conversion in setData throws, so
     * instructions then lands in the under-3 band.
     */
    String mAge = "0";
    /**
     * Actual, thin and ideal weights plus height and sex, parsed once in setData; the radio group
     * switches the displayed weight between the three weights.
     */
    double mWeight;
    double mThinWeight;
    double mIdealWeight;
    String mSex;
    double mHeight;
    private TextView drugName;
    private ImageButton button_back, drugInsBtn, editButton;
    private TextView ed95Tv, ton_text, firstjingmaTv, firstXiMaMinTv, firstXiMaMaxTv, moreJiMaMinTv, moreJiMaMaxTv,
            moreXiMaMinTv, moreXiMaMaxTv, ed50Tv, ed90Tv, chaguanTv, not_overTv, and_useMaxTv, and_useMinTv,
            chaguan1Tv, yearsOldTv,intermittentTv,intermittent_show,intermittentiMinTv,intermittentiMaxTv;
    private AlertDialog alertDialog;
    /**
     * Of these, instructions writes ed_95, chaguan1 and chaguan2 with the last formatted values
     * and reads years_old and weight from the views each time it runs.
     */
    private String weight, single_anesthesia1, single_anesthesia22, ed_95, chaguan1, chaguan2, years_old, degree, gender,
            single_anesthesia21, chaguan, ed_50, height, ed_90;
    /**
     * One decimal place with at least one integer digit, so 0.047 × 60 = 2.82 is shown as "2.8".
     */
    private DecimalFormat df;
    TextView mTvSex, mTvHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugalcution5);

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
        ed50Tv=(TextView)findViewById(R.id.ed50Tv);
        ed90Tv=(TextView)findViewById(R.id.ed90Tv);
        and_useMaxTv=(TextView)findViewById(R.id.and_useMaxTv);
        and_useMinTv=(TextView)findViewById(R.id.and_useMinTv);
        not_overTv=(TextView)findViewById(R.id.not_overTv);
        chaguan1Tv=(TextView)findViewById(R.id.chaguan1Tv);
        intermittentTv=(TextView)findViewById(R.id.intermittentTv) ;
        intermittent_show=(TextView)findViewById(R.id.intermittent_show);
        intermittentiMinTv=(TextView)findViewById(R.id.intermittentiMinTv);
        intermittentiMaxTv=(TextView)findViewById(R.id.intermittentiMaxTv);

        df = new DecimalFormat("##0.0");

        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The launching intent is expected to carry "name" and "info" extras; they are kept final
        // so the info button's listener can forward them unchanged.
        final String name = (String) intent.getExtras().get("name");
        final String info = (String) intent.getExtras().get("info");
        drugName.setText(name);
        drugInsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Drug1Activity with the same name and info this screen received.
                Intent intent = new Intent(Drugalculation5Activity.this,Drug1Activity.class);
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
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg);
        // The activity itself handles weight-type changes, recomputing every figure from the newly
        // chosen weight.
        rg.setOnCheckedChangeListener(this);
        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mTvHeight = (TextView) findViewById(R.id.tv_height);
        // setData has to fill yearsOldTv and ton_text first, because instructions parses its age
        // and weight from those views.
        setData();
        instructions();
    }

    /**
     * Copies the patient profile from InfoControler into fields, turns the birth-date month count
     * into years by dividing by 12, and shows actual weight, age, sex and height on screen.
     */
    private void setData() {

        mWeight = FormatUtil.parseDouble(InfoControler.INFO_WEIGHT);
        mThinWeight = FormatUtil.parseDouble(InfoControler.INFO_THIN_WEIGHT);
        mIdealWeight = FormatUtil.parseDouble(InfoControler.INFO_IDEAL_WEIGHT);
        mHeight = FormatUtil.parseDouble(InfoControler.INFO_HEIGHT);
        // If the month count cannot be derived, the exception is only logged and mAge keeps its
        // earlier value.
        try {
            mAge = "" + CommonFunction.getMonth(InfoControler.INFO_BIRTH) / 12;
        } catch (Exception e) {
            e.printStackTrace();
        }

        mSex = InfoControler.INFO_SEX;
        // Actual weight is displayed first, so the first calculation uses it until another weight
        // is chosen.
        ton_text.setText("" + mWeight);
        yearsOldTv.setText(mAge);
        mTvSex.setText(mSex);
        mTvHeight.setText("" + mHeight);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        // btn1 shows actual weight, btn2 ideal weight and btn3 thin weight, each followed by a
        // full recalculation; any other id changes nothing.
        switch (checkedId) {
            case R.id.btn1:
                ton_text.setText("" + mWeight);
                instructions();
                break;
            case R.id.btn2:
                ton_text.setText("" + mIdealWeight);
                instructions();
                break;
            case R.id.btn3:
                ton_text.setText("" + mThinWeight);
                instructions();
                break;
        }
    }

    /**
     * Computes every dose as a factor times the displayed weight, formatted with df. Age text must
     * parse as a whole number for Integer.valueOf, and weight text must parse for
     * Double.parseDouble. The intermittent (0.02–0.03 per kg), and_use (0.03–0.05) and not_over
     * (0.1) factors are the same in every band. Only the ed95 and chaguan factors vary by age.
     */
    private void instructions() {

        years_old = yearsOldTv.getText().toString();
        weight = ton_text.getText().toString();
        // Bands are tested in order and the first match wins.
        if (Integer.valueOf(years_old) < 0) {

            // This band uses 0.047 per kg for ed95 and the lower chaguan factors 0.01 and 0.02 per
            // kg.
            ed_95 = String.valueOf(df.format(0.047 * Double.parseDouble(weight)));
            ed95Tv.setText(ed_95);
            intermittentiMinTv.setText(String.valueOf(df.format(0.02 * Double.parseDouble(weight))));
            intermittentiMaxTv.setText(String.valueOf(df.format(0.03* Double.parseDouble(weight))));
            chaguan1 = String.valueOf(df.format(0.01 * Double.parseDouble(weight)));
            chaguan1Tv.setText(chaguan1);
            chaguan2 = String.valueOf(df.format(0.02 * Double.parseDouble(weight)));
            chaguanTv.setText(chaguan2);
            and_useMinTv.setText(String.valueOf(df.format(0.03 * Double.parseDouble(weight))));
            and_useMaxTv.setText(String.valueOf(df.format(0.05 * Double.parseDouble(weight))));
            not_overTv.setText(String.valueOf(df.format(0.1* Double.parseDouble(weight))));


        } else if (Integer.valueOf(years_old) >= 0 && Integer.valueOf(years_old) < 0) {
            ed_95 = String.valueOf(df.format(0.048 * Double.parseDouble(weight)));
            ed95Tv.setText(ed_95);
            intermittentiMinTv.setText(String.valueOf(df.format(0.02 * Double.parseDouble(weight))));
            intermittentiMaxTv.setText(String.valueOf(df.format(0.03* Double.parseDouble(weight))));
            chaguan1 = String.valueOf(df.format(0.01 * Double.parseDouble(weight)));
            chaguan1Tv.setText(chaguan1);
            chaguan2 = String.valueOf(df.format(0.02 * Double.parseDouble(weight)));
            chaguanTv.setText(chaguan2);
            and_useMinTv.setText(String.valueOf(df.format(0.03 * Double.parseDouble(weight))));
            and_useMaxTv.setText(String.valueOf(df.format(0.05 * Double.parseDouble(weight))));
            not_overTv.setText(String.valueOf(df.format(0.1 * Double.parseDouble(weight))));

        } else if (Integer.valueOf(years_old) >= 0 && Integer.valueOf(years_old) < 3) {
            // Under-3 band: ed95 uses 0.048 per kg, e.g. 10 kg gives 0.48, shown as "0.5". chaguan
            // uses 0.08 and 0.1 per kg, giving "0.8" and "1.0".
            ed_95 = String.valueOf(df.format(0.048 * Double.parseDouble(weight)));
            ed95Tv.setText(ed_95);
            chaguan1 = String.valueOf(df.format(0.08 * Double.parseDouble(weight)));
            chaguan1Tv.setText(chaguan1);
            chaguan2 = String.valueOf(df.format(0.1 * Double.parseDouble(weight)));
            chaguanTv.setText(chaguan2);
            intermittentiMinTv.setText(String.valueOf(df.format(0.02 * Double.parseDouble(weight))));
            intermittentiMaxTv.setText(String.valueOf(df.format(0.03* Double.parseDouble(weight))));
            and_useMinTv.setText(String.valueOf(df.format(0.03 * Double.parseDouble(weight))));
            and_useMaxTv.setText(String.valueOf(df.format(0.05 * Double.parseDouble(weight))));
            not_overTv.setText(String.valueOf(df.format(0.1 * Double.parseDouble(weight))));
        } else if (Integer.valueOf(years_old) >= 3 && Integer.valueOf(years_old) < 12) {
            // Ages 3 to 11: ed95 uses 0.081 per kg. For 20 kg that gives ed95 1.62 → "1.6",
            // chaguan1 1.6 → "1.6" and chaguan2 2.0 → "2.0".
            ed_95 = String.valueOf(df.format(0.081 * Double.parseDouble(weight)));
            ed95Tv.setText(ed_95);
            chaguan1 = String.valueOf(df.format(0.08 * Double.parseDouble(weight)));
            chaguan1Tv.setText(chaguan1);
            chaguan2 = String.valueOf(df.format(0.1 * Double.parseDouble(weight)));
            chaguanTv.setText(chaguan2);
            intermittentiMinTv.setText(String.valueOf(df.format(0.02 * Double.parseDouble(weight))));
            intermittentiMaxTv.setText(String.valueOf(df.format(0.03* Double.parseDouble(weight))));
            and_useMinTv.setText(String.valueOf(df.format(0.03 * Double.parseDouble(weight))));
            and_useMaxTv.setText(String.valueOf(df.format(0.05 * Double.parseDouble(weight))));
            not_overTv.setText(String.valueOf(df.format(0.1 * Double.parseDouble(weight))));


        } else if (Integer.valueOf(years_old) >= 12) {
            // Age 12 and over: ed95 uses 0.05 per kg, e.g. 70 kg → "3.5". The chaguan factors stay
            // at 0.08 and 0.1 per kg.
            ed_95 = String.valueOf(df.format(0.05 * Double.parseDouble(weight)));
            ed95Tv.setText(ed_95);
            chaguan1 = String.valueOf(df.format(0.08 * Double.parseDouble(weight)));
            chaguan1Tv.setText(chaguan1);
            chaguan2 = String.valueOf(df.format(0.1 * Double.parseDouble(weight)));
            chaguanTv.setText(chaguan2);
            intermittentiMinTv.setText(String.valueOf(df.format(0.02 * Double.parseDouble(weight))));
            intermittentiMaxTv.setText(String.valueOf(df.format(0.03* Double.parseDouble(weight))));
            and_useMinTv.setText(String.valueOf(df.format(0.03 * Double.parseDouble(weight))));
            and_useMaxTv.setText(String.valueOf(df.format(0.05 * Double.parseDouble(weight))));
            not_overTv.setText(String.valueOf(df.format(0.1 * Double.parseDouble(weight))));

        }
    }


    /**
     * Lets the user type a custom weight. A valid entry replaces the displayed weight and
     * recalculates every figure. A new dialog is built on each call.
     */
    private void showDialog() {

        alertDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced, so the custom layout fills
        // the shown window.
        alertDialog.show();

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_ton, null);
        final EditText message = (EditText) view.findViewById(R.id.message);
        // Clearing these window flags lets the EditText take focus and receive the soft keyboard,
        // and the next line asks for the keyboard to open.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.getWindow().setContentView(view);
        alertDialog.getWindow().findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ton = message.getText().toString();
                // An input that FormatUtil.parseDouble turns into zero or less brings up a short
                // toast and returns, leaving the dialog open and the weight unchanged.
                if (FormatUtil.parseDouble(ton) <= 0) {
                    T.showShort(Drugalculation5Activity.this, "请输入体重");
                    return;
                }
                // The raw typed text is stored, and instructions parses it again with
                // Double.parseDouble.
                ton_text.setText(ton);
                instructions();
                alertDialog.dismiss();
            }
        });

        alertDialog.getWindow().findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling keeps the previously displayed weight and figures.
                alertDialog.dismiss();
            }
        });
    }
}
