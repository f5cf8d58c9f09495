/*
 * Supplies the Killip layout to GradeScoreActivity, which handles selection and display.
 */
package com.gartenix.anaesthesia.ui.activity;

import com.gartenix.anaesthesia.R;

/**
 * Killip 分级
 */
public class KillipScoreActivity extends GradeScoreActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_killip;
	}
}
