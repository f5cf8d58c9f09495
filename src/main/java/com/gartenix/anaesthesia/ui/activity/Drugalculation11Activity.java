/*
 * Shows a drug page with nine dose rows, each the shared patient weight from InfoControler times a
 * fixed factor. The rows are filled once in onCreate. The back button finishes the activity. The
 * instruction button starts Drug1Activity with the "name" and "info" extras received at launch,
 * which must be present because getExtras() is read directly.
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

public class Drugalculation11Activity extends Activity {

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

    private DecimalFormat df;
    /**
     * Weight text as it was when onCreate ran. The rows are not refreshed if the shared value
     * changes while this page is open.
     */
    private String weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugalculation11);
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

        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drugalculation11Activity.this.finish();
            }
        });

        Intent intent = getIntent();
        final String  name = (String) intent.getExtras().get("name");
        final String  info = (String) intent.getExtras().get("info");
        drugName.setText(name);

        drugInsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Drugalculation11Activity.this, Drug1Activity.class);
                intent.putExtra("name" , name);
                intent.putExtra("info" , info);
                startActivity(intent);
            }
        });

        // One decimal place, at least one integer digit, no grouping separators.
        df = new DecimalFormat("##0.0");
        weight = InfoControler.INFO_WEIGHT;
        // An empty weight leaves every row as the layout defines it. Text that is not a number
        // makes Double.parseDouble throw NumberFormatException before any row is set.
        if (!TextUtils.isEmpty(weight)){
            // Example for weight "60": the factor-4 rows show 240.0, drug2 360.0, drug4 60.0,
            // drug5 120.0, and the 4.5 rows 270.0.
            drug1.setText(String.valueOf(df.format(Double.parseDouble(weight)*4)));
            drug2.setText(String.valueOf(df.format(Double.parseDouble(weight)*6)));
            // drug1, drug3, drug6 and drug7 share factor 4, and drug8 and drug9 share 4.5, so each
            // group always shows one value.
            drug3.setText(String.valueOf(df.format(Double.parseDouble(weight)*4)));
            drug4.setText(String.valueOf(df.format(Double.parseDouble(weight)*1)));
            drug5.setText(String.valueOf(df.format(Double.parseDouble(weight)*2)));
            drug6.setText(String.valueOf(df.format(Double.parseDouble(weight)*4)));
            drug7.setText(String.valueOf(df.format(Double.parseDouble(weight)*4)));
            drug8.setText(String.valueOf(df.format(Double.parseDouble(weight)*4.5)));
            drug9.setText(String.valueOf(df.format(Double.parseDouble(weight)*4.5)));
        }
    }
}
