/*
 * Supplies the ASA layout to GradeScoreActivity, which handles selection and display.
 */
package com.gartenix.anaesthesia.ui.activity;

import com.gartenix.anaesthesia.R;

/**
 * ASA 分级
 */
public class AsaScoreActivity extends GradeScoreActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_asa;
	}
}
