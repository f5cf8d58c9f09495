/*
 * Provides two pairs of single-field converters and two calculators for diluting a drug solution.
 * TextWatchers on edit1 and edit3, and on their copies ed11 and ed13, rewrite a paired field each
 * time the input changes. clickOk1 and clickOk2 read a drug volume and a diluent volume, plus an
 * adrenaline volume and amount in clickOk2. From these they derive the total volume and the
 * diluted concentration, then recompute the drug and diluent volumes from the one-decimal values
 * just displayed. Every calculation writes into the shared double fields, so some values, such as
 * drugConcentration and adrenalineConcentration, carry over from one call to the next.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.util.FormatUtil;

import java.text.DecimalFormat;

public class LocalAnestheticsActivity extends AppCompatActivity {

    /**
     * Inputs (drug concentration, drug volume, diluent volume) and outputs (diluted concentration,
     * total volume) of the clickOk1 calculator.
     */
    private EditText editText1, editText2, editText3;
    private TextView textView1, textView2;

    /**
     * Second pair of converter fields: ed11 feeds ed12 and ed13 feeds ed14, with the same factors
     * as edit1/edit2 and edit3/edit4.
     */
    private EditText ed11, ed12, ed13, ed14;
    /**
     * Scratch values for the converters: the edit1 and ed11 watchers both write A1/B1, and the
     * edit3 and ed13 watchers both write A2/B2. drugConcentration is shared by clickOk1 and
     * clickOk2.
     */
    private double A1, A2, B1, B2, drugConcentration;
    /**
     * Shared working values for both calculators, overwritten on each click. adrenalineRatio and
     * adrenalineConcentration keep their last values when clickOk2 cannot recompute them.
     */
    private double drugVolume, diluentVolume, adrenalineAmount, adrenalineRatio, adrenalineVolume, adrenalineConcentration, totalVolume;

    /**
     * edit1 to edit4 are the first converter pair. edit11 to edit16 hold clickOk2's drug
     * concentration, drug volume, diluent volume, adrenaline volume and adrenaline amount. edit17
     * and edit18 receive its diluted concentration and total volume.
     */
    private EditText edit1, edit2, edit3, edit4, edit11, edit12, edit13, edit14,
            edit15,edit16;
    private TextView edit17,edit18,edit19;

    /**
     * Chooses the default drug concentration that both calculators use when the concentration
     * field is left blank; nothing in this class reassigns it.
     */
    private String drugName = "利多卡因";
    /**
     * With the pattern "###.0" every displayed number has exactly one decimal and no forced
     * leading zero, so 80 shows as "80.0" and 0.5 shows as ".5".
     */
    private DecimalFormat df;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_local_anesthetics);
        editText1 = (EditText) findViewById(R.id.edit1);
        editText2 = (EditText) findViewById(R.id.edit2);
        editText3 = (EditText) findViewById(R.id.edit3);
        textView1 = (TextView) findViewById(R.id.edit4);
        textView2 = (TextView) findViewById(R.id.edit5);

        edit2 = (EditText) findViewById(R.id.ed2);
        edit1 = (EditText) findViewById(R.id.ed1);
        edit3 = (EditText) findViewById(R.id.ed3);
        edit4 = (EditText) findViewById(R.id.ed4);

        edit11 = (EditText) findViewById(R.id.edit11);
        edit12 = (EditText) findViewById(R.id.edit12);
        edit13 = (EditText) findViewById(R.id.edit13);
        edit14 = (EditText) findViewById(R.id.edit14);
        edit15 = (EditText) findViewById(R.id.edit15);
        edit16 = (EditText) findViewById(R.id.edit16);
        edit17 = (TextView) findViewById(R.id.edit17);
        edit18 = (TextView) findViewById(R.id.edit18);
        edit19 = (TextView) findViewById(R.id.edit19);

        ed11 = (EditText) findViewById(R.id.ed11);
        ed12 = (EditText) findViewById(R.id.ed12);
        ed13 = (EditText) findViewById(R.id.ed13);
        ed14 = (EditText) findViewById(R.id.ed14);




        df = new DecimalFormat("###.0");//设置保留位数

        // Writing into edit2 cannot loop back, because edit2 has no watcher of its own; an emptied
        // edit1 leaves edit2 showing its previous value.
        edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(edit1.getText().toString())) {
                    A1 = FormatUtil.parseDouble(edit1.getText().toString());
                    // For example, an input of 1 gives 1 / 0.0125 = 80, displayed as "80.0".
                    B1 = A1 / 0.0125;
                    edit2.setText(String.valueOf(df.format(B1)));
                }
            }
        });

        edit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(edit3.getText().toString())) {
                    A2 = FormatUtil.parseDouble(edit3.getText().toString());
                    // For example, an input of 0.5 gives 0.5 / 0.0204 ≈ 24.51, displayed as
                    // "24.5".
                    B2 = A2 / 0.0204;
                    edit4.setText(String.valueOf(df.format(B2)));
                }
            }
        });

        // Does the same conversion as the edit1 watcher, but for the ed11/ed12 pair, and shares
        // the A1/B1 fields with it.
        ed11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(ed11.getText().toString())) {
                    A1 = FormatUtil.parseDouble(ed11.getText().toString());
                    B1 = A1 / 0.0125;
                    ed12.setText(String.valueOf(df.format(B1)));
                }
            }
        });

        // Does the same conversion as the edit3 watcher, but for the ed13/ed14 pair, and shares
        // the A2/B2 fields with it.
        ed13.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(ed13.getText().toString())) {
                    A2 = FormatUtil.parseDouble(ed13.getText().toString());
                    B2 = A2 / 0.0204;
                    ed14.setText(String.valueOf(df.format(B2)));
                }
            }
        });
    }

    /**
     * Needs both the drug volume and the diluent volume; without them it only shows a toast. The
     * concentration field is optional and falls back to a per-drug default.
     */
    public void clickOk1(View v) {
        if (!TextUtils.isEmpty(editText2.getText().toString())&&!TextUtils.isEmpty(editText3.getText().toString())) {
            drugVolume = FormatUtil.parseDouble(editText2.getText().toString());
            diluentVolume = FormatUtil.parseDouble(editText3.getText().toString());
            // Example: a drug volume of 5 and a diluent volume of 15 give a total of 20, shown as
            // "20.0".
            totalVolume = drugVolume + diluentVolume;
            textView2.setText(String.valueOf(df.format(totalVolume)));

            if (!TextUtils.isEmpty(editText1.getText().toString())) {
                drugConcentration = FormatUtil.parseDouble(editText1.getText().toString());
            } else {
                // When editText1 is blank, the default strength comes from drugName: 2 for the
                // first two names, 0.75 and 1 for the next two, and 2 for any other name.
                if (drugName.equals("利多卡因") || drugName.equals("氯普鲁卡因")) {
                    drugConcentration = 2;
                } else {
                    if (drugName.equals("布比卡因")) {
                        drugConcentration = 0.75;
                    } else {
                        if (drugName.equals("罗哌卡因")) {
                            drugConcentration = 1;
                        } else {
                            drugConcentration = 2;
                        }
                    }
                }
            }
            // Continuing the example with a concentration of 2: 2 × 5 / 20 = 0.5, shown as ".5".
            double dilutedConcentration = drugConcentration * drugVolume / totalVolume;
            textView1.setText(String.valueOf(df.format(dilutedConcentration)));


            // Recomputes the drug volume from the one-decimal text just written rather than from
            // the exact doubles, so the field the user typed is overwritten with a rounded value.
            // In the example, 20 × 0.5 / 2 = 5 gives "5.0".
            if (!TextUtils.isEmpty(textView1.getText().toString())) {
                if (!TextUtils.isEmpty(textView2.getText().toString())) {
                    if (drugConcentration != 0) {
                        dilutedConcentration = FormatUtil.parseDouble(textView1.getText().toString());
                        totalVolume = FormatUtil.parseDouble(textView2.getText().toString());
                        drugVolume = totalVolume * dilutedConcentration / drugConcentration;
                        editText2.setText(String.valueOf(df.format(drugVolume)));
                    }
                }
            }

            // Recomputes the diluent volume as total minus drug volume from the displayed texts;
            // in the example, 20 − 5 = 15 gives "15.0".
            if (!TextUtils.isEmpty(editText2.getText().toString())) {
                if (!TextUtils.isEmpty(textView2.getText().toString())) {
                    totalVolume = FormatUtil.parseDouble(textView2.getText().toString());
                    drugVolume = FormatUtil.parseDouble(editText2.getText().toString());
                    diluentVolume = totalVolume - drugVolume;
                    editText3.setText(String.valueOf(df.format(diluentVolume)));
                }
            }
        }else {
            Toast.makeText(LocalAnestheticsActivity.this,"请输入已知数据,才能计算未知数据",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like clickOk1, but the total also includes the adrenaline volume in edit15, and it
     * adds an adrenaline amount calculation. It needs the drug and diluent volumes, otherwise it
     * only shows a toast.
     */
    public void clickOk2(View v) {
        if (!TextUtils.isEmpty(edit12.getText().toString())&& !TextUtils.isEmpty(edit13.getText().toString())){
            drugVolume = FormatUtil.parseDouble(edit12.getText().toString());
            diluentVolume = FormatUtil.parseDouble(edit13.getText().toString());
            adrenalineVolume = FormatUtil.parseDouble(edit15.getText().toString());
            totalVolume = drugVolume + diluentVolume + adrenalineVolume;
            edit18.setText(String.valueOf(df.format(totalVolume)));

            if (!TextUtils.isEmpty(edit11.getText().toString())) {
                drugConcentration = FormatUtil.parseDouble(edit11.getText().toString());
            } else {
                // This chain has no final else, so for an unmatched drugName, drugConcentration
                // keeps whatever value an earlier calculation left in the field.
                if (drugName.equals("利多卡因") || drugName.equals("氯普鲁卡因")) {
                    drugConcentration = 2;
                } else {
                    if (drugName.equals("布比卡因")) {
                        drugConcentration = 0.75;
                    } else {
                        if (drugName.equals("罗哌卡因")) {
                            drugConcentration = 1;
                        }
                    }
                }
            }
            double dilutedConcentration = drugConcentration * drugVolume / totalVolume;
            edit17.setText(String.valueOf(df.format(dilutedConcentration)));

            if (!TextUtils.isEmpty(edit18.getText().toString())) {
                if (!TextUtils.isEmpty(edit17.getText().toString())) {
                    if (drugConcentration != 0) {
                        totalVolume = FormatUtil.parseDouble(edit18.getText().toString());
                        dilutedConcentration = FormatUtil.parseDouble(edit17.getText().toString());
                        drugVolume = totalVolume * dilutedConcentration / drugConcentration;
                        edit12.setText(String.valueOf(df.format(drugVolume)));
                    }
                }
            }
            // A blank adrenaline volume counts as 0 when the diluent is recomputed below.
            if (!TextUtils.isEmpty(edit15.getText().toString())){
                adrenalineVolume = FormatUtil.parseDouble(edit15.getText().toString());
            } else {
                adrenalineVolume = 0;
            }
            if (!TextUtils.isEmpty(edit18.getText().toString())) {
                if (!TextUtils.isEmpty(edit12.getText().toString())) {
                    totalVolume = FormatUtil.parseDouble(edit18.getText().toString());
                    drugVolume = FormatUtil.parseDouble(edit12.getText().toString());
                    // Example: a total of 20, a drug volume of 5 and an adrenaline volume of 1
                    // give a diluent of 14.
                    diluentVolume = totalVolume - drugVolume - adrenalineVolume;
                    edit13.setText(String.valueOf(df.format(diluentVolume)));
                }
            }
            // Only runs when an adrenaline amount is entered. Example: an amount of 0.1 in a total
            // of 20 gives a concentration of 0.1 × 1000 / 20 = 5 and a ratio of 20 × 1000 / 0.1 =
            // 200000.
            if (!TextUtils.isEmpty(edit18.getText().toString())){
                if (!TextUtils.isEmpty(edit16.getText().toString())){
                    totalVolume = FormatUtil.parseDouble(edit18.getText().toString());
                    adrenalineAmount = FormatUtil.parseDouble(edit16.getText().toString());
                    adrenalineConcentration = adrenalineAmount * 1000 / totalVolume;
                    adrenalineRatio = totalVolume * 1000 / adrenalineAmount;
                }
            }
            // edit16 is rewritten from adrenalineConcentration as it stands in the field, so with
            // a blank edit16 the value left by an earlier click is used (0 before any). In the
            // example, 20 × 5 / 1000 = 0.1.
            if (!TextUtils.isEmpty(edit18.getText().toString())) {
                totalVolume = FormatUtil.parseDouble(edit18.getText().toString());
                adrenalineAmount = totalVolume * 1000 / adrenalineRatio;
                adrenalineAmount = totalVolume * adrenalineConcentration / 1000;
                edit16.setText(String.valueOf(df.format(adrenalineAmount)));
            }
        }else {
            Toast.makeText(LocalAnestheticsActivity.this,"请输入已知数据,才能计算未知数据",Toast.LENGTH_SHORT).show();
        }
    }
}
