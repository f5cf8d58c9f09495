package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;

/**
 * Class:Drug58 注射用盐酸瑞芬太尼
 */
public class Drug58 extends Activity {
    //顶部返回按钮
    private ImageButton button_back;
    private TextView drugName;
    private ImageButton drugInsBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugalculation58);
        button_back = (ImageButton) findViewById(R.id.button_back);
        drugInsBtn = (ImageButton) findViewById(R.id.drugInsBtn);
        drugName = (TextView) findViewById(R.id.drugName);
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
                Intent intent = new Intent(Drug58.this, Drug1Activity.class);
                intent.putExtra("name", name);
                intent.putExtra("info", info);
                startActivity(intent);
            }
        });
    }
}
