/*
 * Shows a drug page with two doses scaled from the shared patient weight. onCreate binds the views
 * and sets the title from the "name" extra. It wires back to finish() and the instruction button
 * to Drug1Activity with "name" and "info", and only then calls instruct() to fill the rows.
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

public class Drugalculation10Activity extends Activity {

    private ImageButton button_back;
    private ImageButton drugInsBtn;
    private TextView drugName;

    private TextView drug1;
    private TextView drug2;

    private DecimalFormat df;
    private String weight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugalculation10);
        button_back = (ImageButton) findViewById(R.id.button_back);
        drugInsBtn = (ImageButton) findViewById(R.id.drugInsBtn);
        drugName = (TextView) findViewById(R.id.drugName);

        drug1 = (TextView) findViewById(R.id.drug1);
        drug2 = (TextView) findViewById(R.id.drug2);

        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drugalculation10Activity.this.finish();
            }
        });

        Intent intent = getIntent();
        final String  name = (String) intent.getExtras().get("name");
        final String  info = (String) intent.getExtras().get("info");
        drugName.setText(name);
        drugInsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Drugalculation10Activity.this, Drug1Activity.class);
                intent.putExtra("name" , name);
                intent.putExtra("info" , info);
                startActivity(intent);
            }
        });



        // df must be set before instruct() runs, because instruct() formats with it.
        df = new DecimalFormat("##0.0");
        instruct();

    }
    /**
     * Reads InfoControler.INFO_WEIGHT once. When it is empty, both rows keep their layout text;
     * text that is not a number makes parseDouble throw.
     */
    private void  instruct(){
        weight = InfoControler.INFO_WEIGHT;
        if (!TextUtils.isEmpty(weight)){
            // Example for weight "60": 60·0.04 = 2.4 and 60·0.07 = 4.2, shown as "2.4" and "4.2".
            drug1.setText(String.valueOf(df.format(Double.parseDouble(weight)*0.04)));
            drug2.setText(String.valueOf(df.format(Double.parseDouble(weight)*0.07)));
        }
    }
}
