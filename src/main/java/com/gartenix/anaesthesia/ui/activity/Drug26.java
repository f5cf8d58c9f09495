/*
 * Dose screen for one drug: the "name" extra is shown, the info button opens Drug1Activity with
 * name and info, and two values are derived from InfoControler.INFO_WEIGHT, each being weight
 * times a factor divided by 1000.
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
 * Class:Drug26
 */
public class Drug26 extends Activity {
    //顶部返回按钮
    private ImageButton button_back;
    private TextView drugName;
    private ImageButton drugInsBtn;
    private TextView drug1;
    private TextView drug2;
    private String weight;
    private DecimalFormat df;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugalculation26);
        button_back = (ImageButton) findViewById(R.id.button_back);
        drugInsBtn = (ImageButton) findViewById(R.id.drugInsBtn);
        drugName = (TextView) findViewById(R.id.drugName);
        drug1 = (TextView) findViewById(R.id.drug1);
        drug2 = (TextView) findViewById(R.id.drug2);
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
                Intent intent = new Intent(Drug26.this, Drug1Activity.class);
                intent.putExtra("name", name);
                intent.putExtra("info", info);
                startActivity(intent);
            }
        });
        df = new DecimalFormat("##0.0");
        weight = InfoControler.INFO_WEIGHT;
        // When weight is null or empty, no parsing happens and both TextViews keep their layout
        // text.
        if (!TextUtils.isEmpty(weight)) {
            // These values go through String.valueOf on the raw double rather than through a
            // pattern, so they show as many digits as Double.toString gives: a weight of 70 yields
            // 0.7 and 2.1, and a weight of 65 yields 0.65 and 1.95.
            drug1.setText(String.valueOf(10.0 * Double.parseDouble(weight) / 1000.0));
            drug2.setText(String.valueOf(30.0 * Double.parseDouble(weight) / 1000.0));
        }
    }
}
