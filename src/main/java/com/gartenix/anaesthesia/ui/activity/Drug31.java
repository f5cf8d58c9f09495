/*
 * Shows a drug detail screen from layout activity_drugalculation31 with one figure computed from
 * the weight held in InfoControler. The back button finishes the activity, the title comes from
 * the name extra, and the instructions button forwards name and info to Drug1Activity.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.InfoControler;

import java.text.DecimalFormat;

public class Drug31 extends Activity {

	private ImageButton button_back, drugInsBtn;
	private TextView drugName, drug1;
	/**
	 * Read once from InfoControler.INFO_WEIGHT in onCreate, so a later change to that field shows
	 * only when the activity is created again.
	 */
	private String weight;
	private DecimalFormat decimalFormat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drugalculation31);

		button_back = (ImageButton) findViewById(R.id.button_back);
		drugInsBtn = (ImageButton) findViewById(R.id.drugInsBtn);
		drugName = (TextView) findViewById(R.id.drugName);
		drug1 = (TextView) findViewById(R.id.drug1);
		button_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Intent intentGo = getIntent();
		// The launching intent must carry an extras bundle whose name and info values are Strings
		// or absent.
		final String name = (String) intentGo.getExtras().get("name");
		final String info = (String) intentGo.getExtras().get("info");
		// 设置药品名称
		drugName.setText(name);

		drugInsBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Drug31.this, Drug1Activity.class);
				intent.putExtra("name", name);
				intent.putExtra("info", info);
				Drug31.this.startActivity(intent);
			}
		});

		// The pattern ##0.0 always prints one decimal and at least one integer digit, with no
		// grouping separators; DecimalFormat rounds half-even by default.
		decimalFormat = new DecimalFormat("##0.0");
		weight = InfoControler.INFO_WEIGHT;

		// A null or empty weight leaves drug1 with its layout text. Otherwise weight must parse as
		// a double: "60" gives 60 × 3.5 = 210, shown as 210.0.
		if (!TextUtils.isEmpty(weight)) {
			drug1.setText(String.valueOf(decimalFormat.format(Double.parseDouble(weight) * 3.5)));
		}
	}
}
