/*
 * Shared single-choice grading screen: up to six buttons from the subclass layout act as options.
 * The clicked one is highlighted and remembered, and the calculate button copies its text into
 * scoreTxt.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;

/**
 * 分级评分 (ASA, NYHA, Killip): 选中符合的一级, 计算后显示该分级及其含义
 */
public abstract class GradeScoreActivity extends Activity {

	/**
	 * Ids missing from a layout give null from findViewById and are skipped, so layouts may use
	 * fewer than six buttons.
	 */
	private static final int[] BUTTONS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6};

	private TextView selected;

	protected abstract int getLayoutId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());

		final TextView scoreTxt = (TextView) findViewById(R.id.scoreTxt);
		View.OnClickListener choose = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int id : BUTTONS) {
					TextView btn = (TextView) findViewById(id);
					if (btn != null) {
						// Repaints every button on each click, so only the pressed one keeps the
						// highlighted colours.
						btn.setBackgroundColor(getResources().getColor(btn == v ? R.color.background_blue : R.color.textColor_white));
						btn.setTextColor(getResources().getColor(btn == v ? R.color.textColor_white : R.color.textColor_black));
					}
				}
				selected = (TextView) v;
			}
		};
		for (int id : BUTTONS) {
			View btn = findViewById(id);
			if (btn != null) {
				btn.setOnClickListener(choose);
			}
		}

		findViewById(R.id.calculateBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With nothing chosen yet, the result is cleared to an empty string.
				scoreTxt.setText(selected == null ? "" : selected.getText());
			}
		});

		ImageButton button_back = (ImageButton) findViewById(R.id.button_back);
		button_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
