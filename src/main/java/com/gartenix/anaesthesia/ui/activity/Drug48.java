/*
 * Shows one drug's screen: its name, ten values each scaled from the shared weight, a back button,
 * and a button that opens Drug1Activity with the same "name" and "info" extras. onCreate binds all
 * views, wires both buttons, then reads InfoControler.INFO_WEIGHT once and fills the rows. Results
 * print with one decimal, so large products show every integer digit. Several rows share a factor
 * and therefore show identical text.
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

public class Drug48 extends Activity
{
    private TextView drugName, drug1, drug2, drug3, drug4, drug5, drug6, drug7, drug8, drug9, drug10;
    private ImageButton button_back, drugInsBtn;
    private String weight;
    /**
     * ##0.0 prints one decimal, rounds half-even and adds no grouping separator, so thousands show
     * without a comma.
     */
    private DecimalFormat decimalFormat;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugalculation48);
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
        
        button_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        Intent intent = getIntent();
        // The starting intent must carry extras; getExtras() returns null otherwise.
        final String name = (String) intent.getExtras().get("name");
        final String info = (String) intent.getExtras().get("info");
        drugName.setText(name);
        
        drugInsBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Drug48.this, Drug1Activity.class);
                intent.putExtra("name", name);
                intent.putExtra("info", info);
                startActivity(intent);
            }
        });
        decimalFormat = new DecimalFormat("##0.0");
        weight = InfoControler.INFO_WEIGHT;
        // Null or empty weight leaves all ten rows untouched; non-numeric weight makes parseDouble
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(weight))
        {
            // Rows 2, 3, 8 and 10 share factor 2 and rows 1 and 7 share factor 1, so each group
            // shows the same text; for weight "70", row 5 is 70 × 20 = "1400.0" and row 6 is 70 ×
            // 30 = "2100.0".
            drug1.setText(String.valueOf(decimalFormat.format(Double.parseDouble(weight) * 1)));
            drug2.setText(String.valueOf(decimalFormat.format(Double.parseDouble(weight) * 2)));
            drug3.setText(String.valueOf(decimalFormat.format(Double.parseDouble(weight) * 2)));
            drug4.setText(String.valueOf(decimalFormat.format(Double.parseDouble(weight) * 4)));
            drug5.setText(String.valueOf(decimalFormat.format(Double.parseDouble(weight) * 20)));
            drug6.setText(String.valueOf(decimalFormat.format(Double.parseDouble(weight) * 30)));
            drug7.setText(String.valueOf(decimalFormat.format(Double.parseDouble(weight) * 1)));
            drug8.setText(String.valueOf(decimalFormat.format(Double.parseDouble(weight) * 2)));
            // For weight "70", 70 × 1.5 shows "105.0".
            drug9.setText(String.valueOf(decimalFormat.format(Double.parseDouble(weight) * 1.5)));
            drug10.setText(String.valueOf(decimalFormat.format(Double.parseDouble(weight) * 2)));
        }
    }
}
