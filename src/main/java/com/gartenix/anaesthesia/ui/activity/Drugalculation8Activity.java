/*
 * Shows four weight-scaled dose figures for one drug, using the actual weight stored in
 * InfoControler. The values are computed once in onCreate and never refreshed while the screen is
 * open. The title, back button and info button follow the same pattern as the other drug screens.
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

public class Drugalculation8Activity extends Activity {
    private ImageButton button_back, drugInsBtn;
    private TextView drugName,drug1,drug2,drug3,drug4;
    private DecimalFormat df;
    private String weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugalculation8);
        button_back=(ImageButton)findViewById(R.id.button_back);
        drugInsBtn=(ImageButton)findViewById(R.id.drugInsBtn);
        drugName=(TextView)findViewById(R.id.drugName);
        drug1=(TextView)findViewById(R.id.drug1);
        drug2=(TextView)findViewById(R.id.drug2);
        drug3=(TextView)findViewById(R.id.drug3);
        drug4=(TextView)findViewById(R.id.drug4);

        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The launching intent is expected to provide "name" and "info"; the info button passes
        // them on to Drug1Activity.
        final String name = (String) intent.getExtras().get("name");
        final String info = (String) intent.getExtras().get("info");
        drugName.setText(name);
        drugInsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Drugalculation8Activity.this,Drug1Activity.class);
                intent.putExtra("name",name);
                intent.putExtra("info",info);
                startActivity(intent);

            }
        });
        // One decimal place, so 0.01 × 70 kg gives "0.7".
        df = new DecimalFormat("##0.0");
        // Only the actual-weight field is read; there is no choice of ideal or thin weight on this
        // screen.
        weight = InfoControler.INFO_WEIGHT;
        // With a null or empty weight the four views keep whatever the layout gives them.
        // Otherwise the text must parse as a number.
        if (!TextUtils.isEmpty(weight)){
            // The first three figures use 0.01 per kg and the fourth uses 0.1 per kg. For 70 kg
            // that gives "0.7", "0.7", "0.7" and "7.0".
            drug1.setText(String.valueOf(df.format(0.01*Double.parseDouble(weight))));
            drug2.setText(String.valueOf(df.format(0.01*Double.parseDouble(weight))));
            drug3.setText(String.valueOf(df.format(0.01*Double.parseDouble(weight))));
            drug4.setText(String.valueOf(df.format(0.1* Double.parseDouble(weight))));

        }

    }
}
