/*
 * Shows a drug's name and text passed in by the launching screen: onCreate reads the "name" and
 * "info" string extras into two TextViews, and the back button only finishes the activity.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;

/**
 * Class:Drug1Activity
 * Description:点开药物说明详情
 */
public class Drug1Activity extends Activity {
    //顶部返回按钮
    private ImageButton button_back;
    private TextView drugInfo;
    private TextView drugName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug1);
        button_back = (ImageButton) findViewById(R.id.button_back);
        drugInfo = (TextView) findViewById(R.id.drugInfo);
        drugName = (TextView) findViewById(R.id.drugName);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // getExtras() must be non-null, so the starting Intent has to carry extras; both values
        // are cast to String, so both keys should hold strings.
        String name = (String) intent.getExtras().get("name");
        String info = (String) intent.getExtras().get("info");
        drugName.setText(name);
        drugInfo.setText(info);
    }
}
