/*
 * Supplies the NYHA layout to GradeScoreActivity, which handles selection and display.
 */
package com.gartenix.anaesthesia.ui.activity;

import com.gartenix.anaesthesia.R;

/**
 * NYHA 分级
 */
public class NyhaScoreActivity extends GradeScoreActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_nyha;
	}
}
