/*
 * Shows one drug's screen: its name from the starting intent, eight values each scaled from a
 * shared weight, a back button, and a button that opens Drug1Activity. onCreate inflates the
 * layout and binds every view. It then reads "name" and "info" from the intent's extras and passes
 * both on unchanged when drugInsBtn is tapped. The weight is the static InfoControler.INFO_WEIGHT
 * string, read once here, so a later change to it only appears once the activity is created again.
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

public class Drug41 extends Activity
{
    private TextView drugName, drug1, drug2, drug3, drug4, drug5, drug6, drug7, drug8;
    private ImageButton button_back, drugInsBtn;
    private String weight;
    /**
     * Pattern ##0.0 prints at least one integer digit and exactly one decimal, rounds half-even,
     * and adds no grouping separator; the decimal mark follows the default locale.
     */
    private DecimalFormat df;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugalculation41);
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
        
        button_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        
        Intent intent = getIntent();
        // getExtras() returns null when the intent carries no extras, so callers must supply them;
        // name and info are final because the click listener below captures them.
        final String name = (String) intent.getExtras().get("name");
        final String info = (String) intent.getExtras().get("info");
        drugName.setText(name);
        
        drugInsBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Drug41.this, Drug1Activity.class);
                intent.putExtra("name", name);
                intent.putExtra("info", info);
                startActivity(intent);
            }
        });
        df = new DecimalFormat("##0.0");
        weight = InfoControler.INFO_WEIGHT;
        // Only a null or empty weight skips filling the rows, which then keep the layout's own
        // text; a non-numeric weight makes parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(weight))
        {
            // Each row multiplies the weight by its own fixed factor; for weight "70", 70 × 1.0
            // shows "70.0" and 70 × 0.2 shows "14.0".
            drug1.setText(String.valueOf(df.format(Double.parseDouble(weight) * 1.0)));
            drug2.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.5)));
            drug3.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.5)));
            drug4.setText(String.valueOf(df.format(Double.parseDouble(weight) * 1.0)));
            drug5.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.6)));
            drug6.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.8)));
            drug7.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.2)));
            drug8.setText(String.valueOf(df.format(Double.parseDouble(weight) * 1.0)));
        }
    }
}
