/*
 * Shows weight-based dose figures for one drug, choosing factors by age band and using patient
 * data from static InfoControler fields. setData copies the patient's weight, age, sex and height
 * into text views. instructions reads the weight and age back from those views, so setData must
 * run first. instructions also switches between a results layout and a message view depending on
 * the age. The radio group and the edit dialog rewrite the weight view and recompute. The info
 * button forwards the name and info extras to Drug1Activity.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.util.FormatUtil;
import com.gartenix.anaesthesia.util.CommonFunction;
import com.gartenix.anaesthesia.util.T;

import java.text.DecimalFormat;

public class Drugalculation4Activity extends Activity implements RadioGroup.OnCheckedChangeListener{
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
	private TextView intermittentTv,intermittent_show;
    /**
     * Holds the figures. It is hidden in favour of showText when the age is below zero.
     */
    private LinearLayout linearLayout;
    private TextView showText;

	private String years_old;
	private String height;
	private String degree,gender;
	private String weight;
	private String ed_50;
	private String ed_90;
	private String ed_95;
	private String chaguan1,chaguan2;
	private String single_anesthesia21,single_anesthesia1,single_anesthesia22;
	private DecimalFormat df;
	private AlertDialog alertDialog;

	private String chaguan;

	/**
	 * Loaded once by setData; the radio buttons copy one of these three weights into ton_text.
	 */
	double mWeight;
	double mThinWeight;
	double mIdealWeight;
	double mHeight;
	String mSex;
	/**
	 * Default age text, kept if the birth data cannot be converted.
	 */
	String mAge = "0";

	TextView mTvSex;
	TextView mTvHeight;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drugalculation4);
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
        intermittentTv = (TextView) findViewById(R.id.intermittentTv);
        intermittent_show = (TextView) findViewById(R.id.intermittent_show);
        linearLayout = (LinearLayout) findViewById(R.id.linear);
        showText = (TextView) findViewById(R.id.showText);
        df = new DecimalFormat("##0.0");
		
		button_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		Intent intent = getIntent();
		// getExtras() must be non-null; the two values are captured for the info button.
		final String name = (String)intent.getExtras().get("name");
		final String info =(String)intent.getExtras().get("info");
		drugName.setText(name);

		drugInsBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Drugalculation4Activity.this, Drug1Activity.class);
				intent.putExtra("name",name);
				intent.putExtra("info",info);
				startActivity(intent);
			}
		});

		//调整体重的点击事件
		editButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog();
			}
		});

		// Changing the selection rewrites the weight view and recomputes through instructions.
		RadioGroup rg = (RadioGroup)findViewById(R.id.rg);
		rg.setOnCheckedChangeListener(this);

		mTvSex = (TextView)findViewById(R.id.tv_sex);
		mTvHeight = (TextView)findViewById(R.id.tv_height);

		// instructions depends on setData having filled ton_text and yearsOldTv.
		setData();
		instructions();
	}

	private void setData() {

		mWeight = FormatUtil.parseDouble(InfoControler.INFO_WEIGHT);
		mThinWeight = FormatUtil.parseDouble(InfoControler.INFO_THIN_WEIGHT);
		mIdealWeight = FormatUtil.parseDouble(InfoControler.INFO_IDEAL_WEIGHT);

		mHeight = FormatUtil.parseDouble(InfoControler.INFO_HEIGHT);

		try {
			// Whole years come from the month count divided by 12; on an exception, mAge keeps
			// "0".
			mAge = CommonFunction.getMonth(InfoControler.INFO_BIRTH) / 12 + "";
		} catch (Exception e) {
			e.printStackTrace();
		}

		mSex = InfoControler.INFO_SEX;

		// mWeight + "" produces text like "70.0", which instructions parses back with
		// Double.parseDouble.
		ton_text.setText(mWeight + "");
		yearsOldTv.setText(mAge);
		mTvSex.setText(mSex);
		mTvHeight.setText(mHeight+"");
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
		// Unknown ids fall through without changing the weight or the figures.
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
		// Age text must be an integer and weight text must be numeric, otherwise instructions
		// throws while parsing.
		years_old = yearsOldTv.getText().toString();
		weight =  ton_text.getText().toString();
        // A negative age only swaps visibility and computes nothing, so the hidden views keep
        // their previous values.
        if (Integer.valueOf(years_old).intValue() < 0){
            linearLayout.setVisibility(View.GONE);
            showText.setVisibility(View.VISIBLE);
        }else if ((Integer.valueOf(years_old).intValue() >=0) && ((Integer.valueOf(years_old).intValue() < 3))) {
            linearLayout.setVisibility(View.VISIBLE);
            showText.setVisibility(View.GONE);
            ed_95 = String.valueOf(df.format(Double.parseDouble(weight) * 0.043));
            ed95Tv.setText(ed_95);
            chaguan = String.valueOf(df.format(Double.parseDouble(weight) * 0.1));
            chaguanTv.setText(chaguan);
            intermittentTv.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.02)));
            intermittent_show.setText("(氟烷，9分钟)");
        } else if ((Integer.valueOf(years_old).intValue() >= 0) && (Integer.valueOf(years_old).intValue() < 12)) {
            linearLayout.setVisibility(View.VISIBLE);
            showText.setVisibility(View.GONE);
            ed_95 = String.valueOf(df.format(Double.parseDouble(weight) * 0.047));
            ed95Tv.setText(ed_95);
            chaguan = String.valueOf(df.format(Double.parseDouble(weight) * 0.1));
            chaguanTv.setText(chaguan);
            intermittentTv.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.02)));
            intermittent_show.setText("(氟烷，9分钟)");
        } else if (Integer.valueOf(years_old).intValue() >= 12) {
            linearLayout.setVisibility(View.VISIBLE);
            showText.setVisibility(View.GONE);
            ed_95 = String.valueOf(df.format(Double.parseDouble(weight) * 0.05));
            ed95Tv.setText(ed_95);
            chaguan = String.valueOf(df.format(Double.parseDouble(weight) * 0.15));
            chaguanTv.setText(chaguan);
            intermittentTv.setText(String.valueOf(df.format(Double.parseDouble(weight) * 0.03)));
            intermittent_show.setText("(阿片或丙泊酚，20分钟)");
        }
	}
	
	/**
	 * 弹出编辑体重对话框
	 */
	private void showDialog() {
		
        // The dialog is shown first, and its window content is then replaced with the custom
        // layout.
        alertDialog = new AlertDialog.Builder(Drugalculation4Activity.this).create();
		alertDialog.show();
		
		//将自定义的布局文件设置给dialog
 		View v = LayoutInflater.from(this).inflate(R.layout.dialog_edit_ton, null);
 		final EditText message = (EditText) v.findViewById(R.id.message);

        // Without clearing these flags, AlertDialog keeps the EditText from getting keyboard focus
        // and the soft keyboard would not appear.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		alertDialog.getWindow().setContentView(v);
		
		// The button ids are found through the window, which now holds the inflated layout.
		alertDialog.getWindow().findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String ton = message.getText().toString();
				// Input that is zero, negative or unparsable shows a toast and keeps the dialog
				// open for another try.
				if (FormatUtil.parseDouble(ton) <= 0) {
					T.showShort(Drugalculation4Activity.this, "请输入体重");
					return;
				}
					// The raw entered text becomes the weight until the radio selection changes or
					// another edit is made.
					ton_text.setText(ton);
					instructions();
				alertDialog.dismiss();
			}
		});
		
		
		
		// Cancelling only dismisses the dialog, leaving the weight and figures unchanged.
		alertDialog.getWindow().findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				alertDialog.dismiss();
				
			}
		});
	}



}
