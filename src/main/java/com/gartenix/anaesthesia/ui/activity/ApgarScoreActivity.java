/*
 * Scores five criteria, each worth 0 to 2, from a grid of fifteen tappable text views and shows
 * their sum. The views form five groups of three. A tap stores that option's value in the group's
 * field, highlights the tapped view and resets the other two, so each group behaves like a radio
 * group. The calculate view reads the five fields and refuses to total while any is still -1.
 * Otherwise it writes the sum into scoreTxt. All scoring state lives in the five int fields that
 * the listeners share.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.util.T;

public class ApgarScoreActivity extends Activity{

	private ImageButton button_back;
	
	/**
	 * Option cells come in groups of three: btn1–btn3 set skin_color, btn4–btn6 heart_rate,
	 * btn7–btn9 reaction, btn10–btn12 muscle_tension and btn13–btn15 breathing. Within a group the
	 * first, second and third cell mean 0, 1 and 2.
	 */
	private TextView btn1;
	private TextView btn2;
	private TextView btn3;
	private TextView btn4;
	private TextView btn5;
	private TextView btn6;
	private TextView btn7;
	private TextView btn8;
	private TextView btn9;
	private TextView btn10;
	private TextView btn11;
	private TextView btn12;
	private TextView btn13;
	private TextView btn14;
	private TextView btn15;
	
	/**
	 * Output cell that keeps the last total shown even after a selection changes; only a new tap
	 * on calculateBtn updates it.
	 */
	private TextView scoreTxt;
	/**
	 * Declared as a TextView, not a Button; only its click listener makes it act as the trigger.
	 */
	private TextView calculateBtn;
	
	//各项分值, -1 为未选
	private int skin_color = -1;
	private int heart_rate = -1;
	private int reaction = -1;
	private int muscle_tension = -1;
	private int breathing = -1;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, otherwise they return null
		// and the setOnClickListener calls would throw.
		setContentView(R.layout.activity_apgar);
		
		// Each id must exist in activity_apgar as a TextView (or subclass), or the cast fails
		// here.
		btn1 = (TextView) findViewById(R.id.btn1);
		btn2 = (TextView) findViewById(R.id.btn2);
		btn3 = (TextView) findViewById(R.id.btn3);
		btn4 = (TextView) findViewById(R.id.btn4);
		btn5 = (TextView) findViewById(R.id.btn5);
		btn6 = (TextView) findViewById(R.id.btn6);
		btn7 = (TextView) findViewById(R.id.btn7);
		btn8 = (TextView) findViewById(R.id.btn8);
		btn9 = (TextView) findViewById(R.id.btn9);
		btn10 = (TextView) findViewById(R.id.btn10);
		btn11 = (TextView) findViewById(R.id.btn11);
		btn12 = (TextView) findViewById(R.id.btn12);
		btn13 = (TextView) findViewById(R.id.btn13);
		btn14 = (TextView) findViewById(R.id.btn14);
		btn15 = (TextView) findViewById(R.id.btn15);
		
		scoreTxt = (TextView) findViewById(R.id.scoreTxt);
		calculateBtn = (TextView) findViewById(R.id.calculateBtn);
		
		// This handler pattern repeats for all fifteen cells: highlight self blue with white text,
		// record the value, then repaint the group's other two cells white with black text.
		// Re-tapping an already selected cell just reapplies the same state.
		btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// background_blue marks the chosen cell; the colour is looked up from resources on
				// every tap rather than cached.
				btn1.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn1.setTextColor(getResources().getColor(R.color.textColor_white));
				// The value written is the cell's position in its group, so the first cell gives
				// 0.
				skin_color = 0;
				
				// The unselected style uses the textColor_white resource as a background colour.
				// The other two cells are reset so that at most one cell per group looks selected,
				// matching the single value held in skin_color.
				btn2.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn2.setTextColor(getResources().getColor(R.color.textColor_black));
				btn3.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn3.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		btn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn2.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn2.setTextColor(getResources().getColor(R.color.textColor_white));
				skin_color = 1;
				
				btn1.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn1.setTextColor(getResources().getColor(R.color.textColor_black));
				btn3.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn3.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		btn3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn3.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn3.setTextColor(getResources().getColor(R.color.textColor_white));
				skin_color = 2;
				
				btn1.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn1.setTextColor(getResources().getColor(R.color.textColor_black));
				btn2.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn2.setTextColor(getResources().getColor(R.color.textColor_black));

			}
		});
		
		// heart_rate group, using the same scheme with btn4, btn5 and btn6 mapping to 0, 1 and 2.
		btn4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn4.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn4.setTextColor(getResources().getColor(R.color.textColor_white));
				heart_rate = 0;
				
				btn5.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn5.setTextColor(getResources().getColor(R.color.textColor_black));
				btn6.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn6.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		btn5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn5.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn5.setTextColor(getResources().getColor(R.color.textColor_white));
				heart_rate = 1;
				
				btn4.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn4.setTextColor(getResources().getColor(R.color.textColor_black));
				btn6.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn6.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		btn6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn6.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn6.setTextColor(getResources().getColor(R.color.textColor_white));
				heart_rate = 2;
				
				btn4.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn4.setTextColor(getResources().getColor(R.color.textColor_black));
				btn5.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn5.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		// reaction group. Here the field is written before the colours change, which makes no
		// difference because the whole handler runs in one call on the UI thread.
		btn7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				reaction = 0 ;
				btn7.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn7.setTextColor(getResources().getColor(R.color.textColor_white));
				
				btn8.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn8.setTextColor(getResources().getColor(R.color.textColor_black));
				btn9.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn9.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		btn8.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn8.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn8.setTextColor(getResources().getColor(R.color.textColor_white));
				reaction = 1 ;
				btn7.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn7.setTextColor(getResources().getColor(R.color.textColor_black));
				btn9.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn9.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		btn9.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn9.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn9.setTextColor(getResources().getColor(R.color.textColor_white));
				reaction = 2 ;
				btn7.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn7.setTextColor(getResources().getColor(R.color.textColor_black));
				btn8.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn8.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		// muscle_tension group, with btn10 to btn12 mapping to 0 to 2.
		btn10.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn10.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn10.setTextColor(getResources().getColor(R.color.textColor_white));
				muscle_tension = 0;
				btn11.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn11.setTextColor(getResources().getColor(R.color.textColor_black));
				btn12.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn12.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		btn11.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn11.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn11.setTextColor(getResources().getColor(R.color.textColor_white));
				muscle_tension =1;
				btn10.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn10.setTextColor(getResources().getColor(R.color.textColor_black));
				btn12.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn12.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		btn12.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn12.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn12.setTextColor(getResources().getColor(R.color.textColor_white));
				muscle_tension =2;
				btn10.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn10.setTextColor(getResources().getColor(R.color.textColor_black));
				btn11.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn11.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		// breathing group, with btn13 to btn15 mapping to 0 to 2.
		btn13.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn13.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn13.setTextColor(getResources().getColor(R.color.textColor_white));
				breathing = 0;
				btn14.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn14.setTextColor(getResources().getColor(R.color.textColor_black));
				btn15.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn15.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		// The two other cells are reset in the order btn15 then btn13. The order has no visible
		// effect, since all changes in one handler land before the next draw.
		btn14.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn14.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn14.setTextColor(getResources().getColor(R.color.textColor_white));
				breathing = 1;
				btn15.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn15.setTextColor(getResources().getColor(R.color.textColor_black));
				btn13.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn13.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		btn15.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn15.setBackgroundColor(getResources().getColor(R.color.background_blue));
				btn15.setTextColor(getResources().getColor(R.color.textColor_white));
				breathing = 2;
				btn14.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn14.setTextColor(getResources().getColor(R.color.textColor_black));
				btn13.setBackgroundColor(getResources().getColor(R.color.textColor_white));
				btn13.setTextColor(getResources().getColor(R.color.textColor_black));
				
			}
		});
		
		// The total is computed only on this tap, not on every selection.
		calculateBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// -1 marks an unanswered group, and any single unset group blocks the total. For
				// example, with breathing still -1 the check is true: T.showShort is called with
				// the prompt, and scoreTxt keeps its earlier text.
				if (skin_color < 0 || heart_rate < 0 || reaction < 0 || muscle_tension < 0 || breathing < 0) {
					T.showShort(ApgarScoreActivity.this, "请选择每一项评分");
					return;
				}
				// Each field is 0, 1 or 2 here, so the sum ranges from 0 to 10. For example,
				// skin_color 2, heart_rate 1, reaction 0, muscle_tension 2 and breathing 1 gives
				// 6, shown as "6".
				String score = 
						String.valueOf( skin_color + heart_rate + reaction + muscle_tension + breathing );
				
				scoreTxt.setText(score);
				
			}
		});
		
		// Looked up last, but still inside onCreate after setContentView, so the lookup succeeds
		// like the others.
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Closes this screen. The selections are not saved anywhere, so a newly started
				// instance begins with every group at -1.
				finish();
			}
		});

	}

}
