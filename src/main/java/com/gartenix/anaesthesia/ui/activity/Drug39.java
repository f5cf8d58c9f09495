/*
 * Shows a drug detail screen from layout activity_drugalculation39 with eighteen figures, each
 * scaled from either the weight or the area held in InfoControler. The back button finishes the
 * activity, the title comes from the launching intent's name extra, and the instructions button
 * forwards name and info to Drug1Activity. The figures are computed once in onCreate and only when
 * both inputs are present.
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

public class Drug39 extends Activity {

	private ImageButton button_back, drugInsBtn;
	/**
	 * drug1 to drug18 each receive one computed value; the mapping from view to factor is fixed in
	 * the block at the end of onCreate.
	 */
	private TextView drugName, drug1, drug2, drug3, drug4, drug5, drug6, drug7, drug8, drug9, drug10, drug11, drug12, drug13, drug14, drug15, drug16, drug17, drug18;
	/**
	 * Both are snapshots of the InfoControler fields taken in onCreate, so later changes there
	 * show only when the activity is created again.
	 */
	private String weight, area;
	private DecimalFormat df;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drugalculation39);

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
		drug11 = (TextView) findViewById(R.id.drug11);
		drug12 = (TextView) findViewById(R.id.drug12);
		drug13 = (TextView) findViewById(R.id.drug13);
		drug14 = (TextView) findViewById(R.id.drug14);
		drug15 = (TextView) findViewById(R.id.drug15);
		drug16 = (TextView) findViewById(R.id.drug16);
		drug17 = (TextView) findViewById(R.id.drug17);
		drug18 = (TextView) findViewById(R.id.drug18);
		button_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Intent intentGo = getIntent();
		// The launching intent must carry an extras bundle, and name and info must be Strings or
		// absent for the casts to succeed.
		final String name = (String) intentGo.getExtras().get("name");
		final String info = (String) intentGo.getExtras().get("info");
		// 设置药品名称
		drugName.setText(name);

		drugInsBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Drug39.this, Drug1Activity.class);
				intent.putExtra("name", name);
				intent.putExtra("info", info);
				Drug39.this.startActivity(intent);
			}
		});

		df = new DecimalFormat("##0.0"); // 保留一位小数
		weight = InfoControler.INFO_WEIGHT;
		area = InfoControler.INFO_AREA;

		// Both inputs are required, even for rows that use weight alone. If either is null or
		// empty, all eighteen views keep their layout text. Otherwise both must parse as doubles.
		if (!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(area)) {
			// Each value is an input times a factor times 1000, printed without grouping
			// separators. For weight "60", drug1 shows 60 × 0.25 × 1000 = 15000.0. For area "2",
			// drug3 shows 2 × 60 × 1000 = 120000.0.
			drug1.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.25 * 1000)));
			// drug2, drug5, drug11, drug14 and drug16 use the same weight × 2 formula, so they
			// always show equal values. Likewise drug3, drug7 and drug12 match, as do the pairs
			// drug1 and drug15, drug4 and drug13, drug8 and drug17, and drug9 and drug18.
			drug2.setText(String.valueOf(df.format(Double.parseDouble(weight) * 2 * 1000)));
			drug3.setText(String.valueOf(df.format(Double.parseDouble(area) * 60 * 1000)));
			drug4.setText(String.valueOf(df.format(Double.parseDouble(weight) * 1 * 1000)));
			drug5.setText(String.valueOf(df.format(Double.parseDouble(weight) * 2 * 1000)));
			drug6.setText(String.valueOf(df.format(Double.parseDouble(area) * 30 * 1000)));
			drug7.setText(String.valueOf(df.format(Double.parseDouble(area) * 60 * 1000)));
			drug8.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.5 * 1000)));
			drug9.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.2 * 1000)));
			drug10.setText(String.valueOf(df.format(Double.parseDouble(area) * 6 * 1000)));
			drug11.setText(String.valueOf(df.format(Double.parseDouble(weight) * 2 * 1000)));
			drug12.setText(String.valueOf(df.format(Double.parseDouble(area) * 60 * 1000)));
			drug13.setText(String.valueOf(df.format(Double.parseDouble(weight) * 1 * 1000)));
			drug14.setText(String.valueOf(df.format(Double.parseDouble(weight) * 2 * 1000)));
			drug15.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.25 * 1000)));
			drug16.setText(String.valueOf(df.format(Double.parseDouble(weight) * 2 * 1000)));
			drug17.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.5 * 1000)));
			drug18.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.2 * 1000)));
		}
	}
}
