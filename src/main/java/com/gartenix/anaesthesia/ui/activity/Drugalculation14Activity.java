/*
 * Displays a drug screen with no dose calculation. The drug name from the launching intent fills
 * the header, the back button finishes the activity, and the info button starts Drug1Activity with
 * the same "name" and "info" extras it received.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;

public class Drugalculation14Activity extends Activity {
    private TextView drugName;
    private ImageButton button_back;
    private ImageButton drugInsBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugalculation14);
        button_back = (ImageButton) findViewById(R.id.button_back);
        drugInsBtn = (ImageButton) findViewById(R.id.drugInsBtn);
        drugName = (TextView) findViewById(R.id.drugName);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the launching intent must supply extras. Both
        // values are cast to String and held as finals because the anonymous click listener below
        // reads them.
        final String name = (String) intent.getExtras().get("name");
        final String info = (String) intent.getExtras().get("info");
        drugName.setText(name);
        drugInsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Drugalculation14Activity.this, Drug1Activity.class);
                intent.putExtra("name", name);
                intent.putExtra("info", info);
                startActivity(intent);
            }
        });
    }
}
