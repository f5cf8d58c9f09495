/*
 * Shows weight-based dose figures for one drug, using patient data read from static InfoControler
 * fields. setData copies the patient's weight, age, sex and height into text views. instructions
 * then reads the weight and age back out of those views, so the views hold the shared state and
 * setData must run before instructions. The radio group and the edit dialog both rewrite the
 * weight view and then call instructions again. The info button passes the incoming name and info
 * extras on to Drug1Activity.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.util.FormatUtil;
import com.gartenix.anaesthesia.util.CommonFunction;
import com.gartenix.anaesthesia.util.T;

import java.text.DecimalFormat;

public class Drugalculation3Activity extends Activity implements RadioGroup.OnCheckedChangeListener{
	private ImageButton button_back;
	private TextView drugName;
	private ImageButton drugInsBtn;

	private ImageButton editButton;
	private TextView ton_text;
	private TextView ed50Tv;
	private TextView ed90Tv;
	private TextView ed95Tv;
	private TextView chaguanTv;
	private TextView chaguan1Tv;
	private TextView yearsOldTv;
	private TextView firstjingmaTv;
	private TextView firstXiMaMinTv;
	private TextView firstXiMaMaxTv;
	private TextView moreJiMaMinTv;
	private TextView moreJiMaMaxTv;
	private TextView moreXiMaMinTv;
	private TextView moreXiMaMaxTv;
	private TextView and_useMinTv;
	private TextView and_useMaxTv;
	private TextView not_allTv;
	/**
	 * Each time instructions runs, it overwrites years_old and weight with the current view text.
	 */
	private String years_old;
	private String height;
	private String degree,gender;
	private String weight;
	private String ed_50;
	private String ed_90;
	private String ed_95;
	private String chaguan1,chaguan2;
	private String single_anesthesia21,single_anesthesia1,single_anesthesia22;
	/**
	 * Formats every result to one decimal place.
	 */
	private DecimalFormat df;
	private AlertDialog alertDialog;

	private String chaguan;
	/**
	 * These three weights are loaded once by setData; the radio buttons choose which one goes into
	 * ton_text.
	 */
	double mWeight;
	double mThinWeight;
	double mIdealWeight;
	double mHeight;
	String mSex;
	/**
	 * Stays "0" if the birth data cannot be turned into an age, so instructions still gets an
	 * integer to parse.
	 */
	String mAge = "0";

	TextView mTvSex;
	TextView mTvHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drugalculation3);
		button_back = (ImageButton) findViewById(R.id.button_back);
		
		drugName = (TextView) findViewById(R.id.drugName);
		drugInsBtn = (ImageButton) findViewById(R.id.drugInsBtn);
		ed95Tv = (TextView) findViewById(R.id.ed95Tv);
		ton_text = (TextView) findViewById(R.id.ton_txt);
		editButton = (ImageButton) findViewById(R.id.editButton);
		chaguanTv = (TextView) findViewById(R.id.chaguanTv);
		firstjingmaTv = (TextView) findViewById(R.id.firstjingmaTv);
		firstXiMaMinTv = (TextView) findViewById(R.id.firstXiMaMinTv);
		firstXiMaMaxTv = (TextView) findViewById(R.id.firstXiMaMaxTv);
		moreJiMaMinTv = (TextView) findViewById(R.id.jingmaTv1);
		moreJiMaMaxTv = (TextView) findViewById(R.id.jingmaMaxTv);
		moreXiMaMinTv = (TextView) findViewById(R.id.ximaTv1);
		moreXiMaMaxTv = (TextView) findViewById(R.id.ximaMaxTv);
		yearsOldTv = (TextView) findViewById(R.id.years_old);
		ed50Tv = (TextView) findViewById(R.id.ed50Tv);
		ed90Tv = (TextView) findViewById(R.id.ed90Tv);
		chaguan1Tv = (TextView) findViewById(R.id.chaguan1Tv);
		and_useMinTv = (TextView) findViewById(R.id.and_useMinTv);
		and_useMaxTv = (TextView) findViewById(R.id.and_useMaxTv);
		not_allTv = (TextView) findViewById(R.id.not_allTv);
		
		df = new DecimalFormat("##0.0");
		
		button_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		Intent intent = getIntent();
		// getExtras() must not be null here; name and info are kept so the info button can forward
		// them.
		final String name = (String)intent.getExtras().get("name");
		final String info =(String)intent.getExtras().get("info");
		drugName.setText(name);

		drugInsBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Drugalculation3Activity.this, Drug1Activity.class);
				intent.putExtra("name",name);
				intent.putExtra("info",info);
				startActivity(intent);
			}
		});

		editButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog();
			}
		});

		// Switching the radio selection replaces the displayed weight and recomputes all figures.
		RadioGroup rg = (RadioGroup)findViewById(R.id.rg);
		rg.setOnCheckedChangeListener(this);

		mTvSex = (TextView)findViewById(R.id.tv_sex);
		mTvHeight = (TextView)findViewById(R.id.tv_height);

		// The order matters: instructions parses ton_text and yearsOldTv, which stay empty until
		// setData fills them.
		setData();
		instructions();



	}


	/**此页面数据均来源于【麻醉设置】里的3项数据
	 * 实际体重、理想体重和瘦体重
	 */
	private void setData() {
		mWeight = FormatUtil.parseDouble(InfoControler.INFO_WEIGHT);
		mThinWeight = FormatUtil.parseDouble(InfoControler.INFO_THIN_WEIGHT);
		mIdealWeight = FormatUtil.parseDouble(InfoControler.INFO_IDEAL_WEIGHT);

		mHeight = FormatUtil.parseDouble(InfoControler.INFO_HEIGHT);

		try {
			// The age is the month count divided by 12; if getMonth throws, the default "0" is
			// kept.
			mAge = CommonFunction.getMonth(InfoControler.INFO_BIRTH) / 12 + "";
		} catch (Exception e) {
			e.printStackTrace();
		}

		mSex = InfoControler.INFO_SEX;

		// Writing mWeight with string concatenation gives text such as "70.0", which
		// Double.parseDouble in instructions accepts.
		ton_text.setText(mWeight + "");
		yearsOldTv.setText(mAge);
		mTvSex.setText(mSex);
		mTvHeight.setText(mHeight+"");
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
		// Any checked id other than the three buttons is ignored, and the figures are left as they
		// are.
		switch (checkId){
			case R.id.btn1:
				ton_text.setText(mWeight+"");
				instructions();
				break;
			case R.id.btn2:
				ton_text.setText(mIdealWeight+"");
				instructions();
				break;
			case R.id.btn3:
				ton_text.setText(mThinWeight+"");
				instructions();
				break;
		}
	}

	/**计算后显示在对应文本框上
	 */
	private void instructions() {
		// Age must be integer text and weight must be numeric text, or Integer.valueOf and
		// Double.parseDouble throw.
		years_old = yearsOldTv.getText().toString();
		weight =  ton_text.getText().toString();
		// Each figure is the weight times a fixed factor. For example, a weight of 70 gives 70 ×
		// 0.03 = 2.1 and 70 × 0.05 = 3.5.
		ed_50 = String.valueOf(df.format(Double.parseDouble(weight) * 0.03));
		ed_90 = String.valueOf(df.format(Double.parseDouble(weight) * 0.05));
		Log.d("TAG",ed_50);
		ed50Tv.setText(ed_50);
		ed90Tv.setText(ed_90);

		// Exactly one age band runs. For age 30 with weight 70, the last band shows 4.2 and 5.6.
		if (Integer.valueOf(years_old).intValue() < 0) {
			chaguan1 =String.valueOf(df.format(Double.parseDouble(weight) * 0.05));
			chaguan2 =String.valueOf(df.format(Double.parseDouble(weight) * 0.06));
			chaguan1Tv.setText(chaguan1);
			chaguanTv.setText(chaguan2);
		} else if ((Integer.valueOf(years_old).intValue() >= 0)	&& (Integer.valueOf(years_old).intValue() < 12)) {
			chaguan1 = String.valueOf(df.format(Double.parseDouble(weight) * 0.08));
			chaguan2 =String.valueOf(df.format(Double.parseDouble(weight) * 0.09));
			chaguan1Tv.setText(chaguan1);
			chaguanTv.setText(chaguan2);
		} else if (Integer.valueOf(years_old).intValue() >= 12){
			chaguan1 =String.valueOf(df.format(Double.parseDouble(weight) * 0.06));
			chaguan2 =String.valueOf(df.format(Double.parseDouble(weight) * 0.08));
			chaguan1Tv.setText(chaguan1);
			chaguanTv.setText(chaguan2);
			// Only the age ≥ 12 band writes these three views. For a younger age they keep
			// whatever text they had before.
			and_useMinTv.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.04)));
			and_useMaxTv.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.06)));
			not_allTv.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.04)));
		}
	}
	
	/**
	 * 弹出编辑体重对话框
	 */
	private void showDialog() {
		
        // The dialog is shown before its content is replaced; the custom layout is set on the
        // window afterwards.
        alertDialog = new AlertDialog.Builder(Drugalculation3Activity.this).create();
		alertDialog.show();
		
		//将自定义的布局文件设置给dialog
 		View v = LayoutInflater.from(this).inflate(R.layout.dialog_edit_ton, null);
 		final EditText message = (EditText) v.findViewById(R.id.message);
 	

        // Clearing these flags lets the EditText take focus and bring up the soft keyboard, which
        // AlertDialog would otherwise block.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		alertDialog.getWindow().setContentView(v);
		
		// The buttons are looked up on the window because they live in the custom layout set just
		// above.
		alertDialog.getWindow().findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String ton = message.getText().toString();
				// Empty, unparsable, zero or negative input shows a toast and leaves the dialog
				// open.
				if (FormatUtil.parseDouble(ton) <= 0) {
					T.showShort(Drugalculation3Activity.this, "请输入体重");
					return;
				}
					// The raw text is stored, not the parsed value, and instructions parses it
					// again. It stays in place until the radio selection changes or the next edit.
					ton_text.setText(ton);
					instructions();
				alertDialog.dismiss();
			}
		});
		
		
		
		alertDialog.getWindow().findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				alertDialog.dismiss();
				
			}
		});
	}



}
