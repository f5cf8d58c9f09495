/*
 * Dose screen for one drug that combines the header pattern of the sibling screens with values
 * computed from the weight and area fields of InfoControler: onCreate shows the passed-in name,
 * wires the info button to open Drug1Activity with the name and info extras, then fills drug1 to
 * drug3 from weight and drug4 and drug5 from area. Each value is a fixed multiple of its input,
 * formatted to one decimal place.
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

/**
 * Class:Drug23
 */
public class Drug23 extends Activity {
    //顶部返回按钮
    private ImageButton button_back;
    private TextView drugName;
    private ImageButton drugInsBtn;
    private TextView drug1;
    private TextView drug2;
    private TextView drug3;
    private TextView drug4;
    private TextView drug5;
    private String weight;
    private String area;
    private DecimalFormat decimalFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugalculation23);
        button_back = (ImageButton) findViewById(R.id.button_back);
        drugInsBtn = (ImageButton) findViewById(R.id.drugInsBtn);
        drugName = (TextView) findViewById(R.id.drugName);
        drug1 = (TextView) findViewById(R.id.drug1);
        drug2 = (TextView) findViewById(R.id.drug2);
        drug3 = (TextView) findViewById(R.id.drug3);
        drug4 = (TextView) findViewById(R.id.drug4);
        drug5 = (TextView) findViewById(R.id.drug5);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        String name = (String) intent.getExtras().get("name");
        String info = (String) intent.getExtras().get("info");
        drugName.setText(name);
        drugInsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Drug23.this, Drug1Activity.class);
                intent.putExtra("name", name);
                intent.putExtra("info", info);
                startActivity(intent);
            }
        });
        // Both values are read once in onCreate, so later changes to the InfoControler fields
        // appear only when the screen is opened again.
        weight = InfoControler.INFO_WEIGHT;
        area = InfoControler.INFO_AREA;
        // The pattern keeps at least one integer digit and exactly one decimal, so 6 prints as 6.0
        // and 0.25 prints as 0.2 under the default half-even rounding.
        decimalFormat = new DecimalFormat("##0.0");
        // weight has to parse as a number here because it has no empty check; a weight of 60 gives
        // 6.0, 24.0 and 600.0 for drug1 to drug3.
        drug1.setText(String.valueOf(decimalFormat.format(0.1 * Double.parseDouble(weight))));
        drug2.setText(String.valueOf(decimalFormat.format(0.4 * Double.parseDouble(weight))));
        drug3.setText(String.valueOf(decimalFormat.format(10.0 * Double.parseDouble(weight))));
        // area is optional: when it is null or empty, drug4 and drug5 keep their layout text, and
        // an area of 1.5 gives 18.0 and 450.0.
        if (!TextUtils.isEmpty(area)) {
            drug4.setText(String.valueOf(decimalFormat.format(12.0 * Double.parseDouble(area))));
            drug5.setText(String.valueOf(decimalFormat.format(300.0 * Double.parseDouble(area))));
        }
    }
}
