/*
 * Shows a drug detail screen from layout activity_drugalculation35. onCreate wires a back button
 * that calls finish, fills the title from the name extra, and starts Drug1Activity with the
 * received name and info when the instructions button is tapped.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;

public class Drug35 extends Activity {

	private ImageButton button_back, drugInsBtn;
	private TextView drugName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drugalculation35);

		button_back = (ImageButton) findViewById(R.id.button_back);
		drugInsBtn = (ImageButton) findViewById(R.id.drugInsBtn);
		drugName = (TextView) findViewById(R.id.drugName);
		button_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Intent intentGo = getIntent();
		// An extras bundle is required on the launching intent, and both values must be Strings or
		// missing. info is never displayed on this screen, only passed on.
		final String name = (String) intentGo.getExtras().get("name");
		final String info = (String) intentGo.getExtras().get("info");
		// 设置药品名称
		drugName.setText(name);

		drugInsBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Drug35.this, Drug1Activity.class);
				intent.putExtra("name", name);
				intent.putExtra("info", info);
				Drug35.this.startActivity(intent);
			}
		});
	}
}
