/*
 * Shows a drug page whose twelve rows are doses derived from the patient weight in
 * InfoControler.INFO_WEIGHT. onCreate binds the views and wires the back button to finish(). It
 * wires the instruction button to start Drug1Activity with the "name" and "info" extras it
 * received, then fills the rows once. Each row is the weight times a fixed factor, printed with
 * one decimal place. A weight changed later does not reach a page that is already open.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.InfoControler;

import java.text.DecimalFormat;

public class Drug52 extends Activity {

    private ImageButton button_back;
    private ImageButton drugInsBtn;
    private TextView drugName;

    private TextView drug1;
    private TextView drug2;
    private TextView drug3;
    private TextView drug4;
    private TextView drug5;
    private TextView drug6;
    private TextView drug7;
    private TextView drug8;
    private TextView drug9;
    private TextView drug10;
    private TextView drug11;
    private TextView drug12;


    private DecimalFormat df;
    /**
     * Copy of the shared weight string as it was when onCreate ran; it is not read again.
     */
    private String weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugalculation52);
        button_back = (ImageButton) findViewById(R.id.button_back);
        drugInsBtn = (ImageButton) findViewById(R.id.drugInsBtn);
        drugName = (TextView) findViewById(R.id.drugName);

        drug1 = (TextView) findViewById(R.id.drug1);
        drug2 = (TextView) findViewById(R.id.drug2);
        drug3 = (TextView) findViewById(R.id.drug3);
        drug4 = (TextView) findViewById(R.id.drug4);
        drug5 = (TextView) findViewById(R.id.drug5);
        drug6 = (TextView) findViewById(R.id.drug6);
        drug7 = (TextView) findViewById(R.id.drug7);
        drug8 = (TextView) findViewById(R.id.drug8);

        drug9 = (TextView) findViewById(R.id.drug9);
        drug10 = (TextView) findViewById(R.id.drug10);
        drug11 = (TextView) findViewById(R.id.drug11);
        drug12 = (TextView) findViewById(R.id.drug12);


        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drug52.this.finish();
            }
        });

        Intent intent = getIntent();
        // The intent must carry an extras bundle, since getExtras() is used directly. Both values
        // are cast to String and forwarded as they are.
        final String  name = (String) intent.getExtras().get("name");
        final String  info = (String) intent.getExtras().get("info");
        drugName.setText(name);
        drugInsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Drug52.this, Drug1Activity.class);
                intent.putExtra("name" , name);
                intent.putExtra("info" , info);
                startActivity(intent);
            }
        });
        // "##0.0" prints at least one integer digit and exactly one fraction digit, with no
        // grouping, so 600 becomes "600.0".
        df = new DecimalFormat("##0.0");
        weight = InfoControler.INFO_WEIGHT;
        // With no weight stored, the rows keep their layout text. A weight that is not a number
        // makes Double.parseDouble throw NumberFormatException here, before any row is set.
        if (!TextUtils.isEmpty(weight)){
            // Example for weight "60": drug1 shows 600.0, drug2 720.0, drug5 6.0, drug7 9.0 and
            // drug12 84.0.
            drug1.setText(String.valueOf(df.format(Double.parseDouble(weight)*10)));
            drug2.setText(String.valueOf(df.format(Double.parseDouble(weight)*12)));
            drug3.setText(String.valueOf(df.format(Double.parseDouble(weight)*1)));
            drug4.setText(String.valueOf(df.format(Double.parseDouble(weight)*2)));
            drug5.setText(String.valueOf(df.format(Double.parseDouble(weight)*0.1)));
            drug6.setText(String.valueOf(df.format(Double.parseDouble(weight)*5)));
            drug7.setText(String.valueOf(df.format(Double.parseDouble(weight)*0.15)));
            drug8.setText(String.valueOf(df.format(Double.parseDouble(weight)*0.7)));
            drug9.setText(String.valueOf(df.format(Double.parseDouble(weight)*8)));
            drug10.setText(String.valueOf(df.format(Double.parseDouble(weight)*30)));
            drug11.setText(String.valueOf(df.format(Double.parseDouble(weight)*0.35)));
            drug12.setText(String.valueOf(df.format(Double.parseDouble(weight)*1.4)));
        }

    }
}
