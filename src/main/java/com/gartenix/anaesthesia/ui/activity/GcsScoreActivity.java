/*
 * Lets the user pick one option in each of three scoring groups and shows the sum of the chosen
 * points as a score. onCreate inflates the layout, looks up fifteen option views plus a back
 * button and a calculate button, and routes every click to onClick on this activity. onClick
 * highlights the tapped option, resets the other options of its group, and stores that option's
 * points in open_eyes, languages or movement. Those three fields are the only state shared with
 * calculate. calculate refuses to sum until each field has been set to a non-zero value, then
 * writes the total into scoreTxt.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.util.T;

/**
 * GCS评分计算
 */
public class GcsScoreActivity extends Activity implements View.OnClickListener{
    /**
     * Its only role is to close the screen through finish() in onClick.
     */
    private ImageButton button_back;
    /**
     * Tapping it runs calculate. The score is not recomputed when an option is tapped.
     */
    private TextView calculateBtn;//计算分数按钮
    /**
     * Receives the numeric total as text. It keeps its previous text when calculate rejects
     * incomplete input.
     */
    private TextView scoreTxt;//分数

    /**
     * Fifteen options in three groups: btn1 to btn4 set open_eyes, btn5 to btn9 set languages, and
     * btn10 to btn15 set movement. Within each group the lower-numbered view carries the higher
     * points.
     */
    private TextView btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10,btn11,btn12,btn13,btn14,btn15;

    /**
     * Points of the current choice in each group. They start at 0, which calculate treats as
     * unselected. Once set, they stay between 1 and 4, 1 and 5, and 1 and 6 respectively, so a
     * complete total runs from 3 to 15. Nothing resets them while the activity lives.
     */
    private int open_eyes, movement, languages;

    /**
     * The layout must contain every id looked up here. findViewById returns null for a missing id,
     * and the setOnClickListener calls below would then throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before any findViewById call, or the lookups find
        // nothing.
        setContentView(R.layout.activity_gcs);

        button_back = (ImageButton) findViewById(R.id.button_back);
        calculateBtn = (TextView) findViewById(R.id.calculateBtn);
        scoreTxt = (TextView) findViewById(R.id.scoreTxt);

        // These lookups only bind views. The points each option stands for are fixed later by the
        // case labels in onClick.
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

        // The activity itself is the single listener for all seventeen views, so every tap lands
        // in onClick and is told apart by view id.
        button_back.setOnClickListener(this);
        calculateBtn.setOnClickListener(this);

        // All options share this listener. Their group and points depend only on which case in
        // onClick matches their id, not on anything in the layout.
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btn6.setOnClickListener(this);
        btn7.setOnClickListener(this);
        btn8.setOnClickListener(this);
        btn9.setOnClickListener(this);
        btn10.setOnClickListener(this);
        btn11.setOnClickListener(this);
        btn12.setOnClickListener(this);
        btn13.setOnClickListener(this);
        btn14.setOnClickListener(this);
        btn15.setOnClickListener(this);
    }

    /**
     * Dispatches on the tapped view's id. Each option case follows one pattern: paint the tapped
     * option blue with white text, assign its points, then paint every other option of the same
     * group white with black text, so only one option per group looks selected. Other groups are
     * left untouched, so choices in different groups stay independent. An id that matches no case
     * has no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_back:
                finish();
                break;
            // Scoring happens only here, on request. See calculate for the check that every group
            // has a choice.
            case R.id.calculateBtn:
                calculate();
                break;
            // Eye group: btn1 to btn4 give 4, 3, 2 and 1 points. For example, tapping btn1 after
            // btn3 changes open_eyes from 2 to 4 and clears btn3's highlight.
            case R.id.btn1:
                btn1.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn1.setTextColor(this.getResources().getColor(R.color.textColor_white));
                open_eyes = 4;

                // All three siblings are reset, not only the previous choice, because no record is
                // kept of which option was highlighted before.
                btn2.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn2.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn3.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn3.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn4.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn4.setTextColor(this.getResources().getColor(R.color.textColor_black));
                break;
            case R.id.btn2:
                btn2.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn2.setTextColor(this.getResources().getColor(R.color.textColor_white));
                open_eyes = 3;

                btn1.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn1.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn3.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn3.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn4.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn4.setTextColor(this.getResources().getColor(R.color.textColor_black));

                break;
            case R.id.btn3:
                btn3.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn3.setTextColor(this.getResources().getColor(R.color.textColor_white));
                open_eyes = 2;

                btn2.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn2.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn1.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn1.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn4.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn4.setTextColor(this.getResources().getColor(R.color.textColor_black));

                break;
            // The last option of the eye group gives the minimum of 1. That still counts as a
            // choice, because calculate only rejects 0.
            case R.id.btn4:
                btn4.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn4.setTextColor(this.getResources().getColor(R.color.textColor_white));
                open_eyes = 1;

                btn2.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn2.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn3.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn3.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn1.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn1.setTextColor(this.getResources().getColor(R.color.textColor_black));

                break;

            // Second group: btn5 to btn9 write languages with 5 down to 1 points. The reset lists
            // here cover only the other views from btn5 to btn9.
            case R.id.btn5:
                btn5.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn5.setTextColor(this.getResources().getColor(R.color.textColor_white));
                // Tapping the same option again just reassigns the same value and repaints the
                // same colors, so repeated taps are harmless.
                languages = 5;

                btn6.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn6.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn7.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn7.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn8.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn8.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn9.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn9.setTextColor(this.getResources().getColor(R.color.textColor_black));

                break;

            case R.id.btn6:
                btn6.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn6.setTextColor(this.getResources().getColor(R.color.textColor_white));
                languages = 4;

                btn5.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn5.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn7.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn7.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn8.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn8.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn9.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn9.setTextColor(this.getResources().getColor(R.color.textColor_black));

                break;
            case R.id.btn7:
                btn7.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn7.setTextColor(this.getResources().getColor(R.color.textColor_white));
                languages = 3;

                btn6.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn6.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn5.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn5.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn8.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn8.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn9.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn9.setTextColor(this.getResources().getColor(R.color.textColor_black));

                break;
            case R.id.btn8:
                btn8.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn8.setTextColor(this.getResources().getColor(R.color.textColor_white));
                languages = 2;

                btn6.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn6.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn7.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn7.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn5.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn5.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn9.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn9.setTextColor(this.getResources().getColor(R.color.textColor_black));

                break;
            case R.id.btn9:
                btn9.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn9.setTextColor(this.getResources().getColor(R.color.textColor_white));
                languages = 1;

                btn6.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn6.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn7.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn7.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn8.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn8.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn5.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn5.setTextColor(this.getResources().getColor(R.color.textColor_black));

                break;

            // Third group: btn10 to btn15 write movement with 6 down to 1 points, the widest range
            // of the three groups.
            case R.id.btn10:
                btn10.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn10.setTextColor(this.getResources().getColor(R.color.textColor_white));
                movement = 6;

                // Five siblings are reset here. Adding an option to this group means adding a new
                // case and also adding its reset to each of the six existing cases.
                btn11.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn11.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn12.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn12.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn13.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn13.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn14.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn14.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn15.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn15.setTextColor(this.getResources().getColor(R.color.textColor_black));

                break;

            case R.id.btn11:
                btn11.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn11.setTextColor(this.getResources().getColor(R.color.textColor_white));
                movement = 5;

                btn10.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn10.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn12.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn12.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn13.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn13.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn14.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn14.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn15.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn15.setTextColor(this.getResources().getColor(R.color.textColor_black));

                break;

            case R.id.btn12:
                btn12.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn12.setTextColor(this.getResources().getColor(R.color.textColor_white));
                movement = 4;

                btn11.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn11.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn10.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn10.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn13.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn13.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn14.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn14.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn15.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn15.setTextColor(this.getResources().getColor(R.color.textColor_black));

                break;

            case R.id.btn13:
                btn13.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn13.setTextColor(this.getResources().getColor(R.color.textColor_white));
                movement = 3;


                btn11.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn11.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn12.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn12.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn10.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn10.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn14.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn14.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn15.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn15.setTextColor(this.getResources().getColor(R.color.textColor_black));

                break;

            case R.id.btn14:
                btn14.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn14.setTextColor(this.getResources().getColor(R.color.textColor_white));
                movement = 2;


                btn11.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn11.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn12.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn12.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn13.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn13.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn10.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn10.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn15.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn15.setTextColor(this.getResources().getColor(R.color.textColor_black));

                break;
            // The lowest movement choice gives 1 point. With btn4 and btn9 also chosen, the total
            // is 1 + 1 + 1 = 3, the smallest possible result.
            case R.id.btn15:
                btn15.setBackgroundColor(this.getResources().getColor(R.color.background_blue));
                btn15.setTextColor(this.getResources().getColor(R.color.textColor_white));
                movement = 1;

                btn11.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn11.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn12.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn12.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn13.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn13.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn14.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn14.setTextColor(this.getResources().getColor(R.color.textColor_black));
                btn10.setBackgroundColor(this.getResources().getColor(R.color.textColor_white));
                btn10.setTextColor(this.getResources().getColor(R.color.textColor_black));


                break;
        }
    }

    /**
     * Validates and sums the three stored choices. Each field is 0 until its group is tapped, so a
     * 0 in any of them means that group has no choice and no score is shown. Example: btn2
     * (open_eyes 3), btn7 (languages 3) and btn11 (movement 5) give 3 + 3 + 5 = 11, displayed as
     * "11".
     */
    private void calculate(){//计算
        // A missing choice in any group stops the calculation and leaves scoreTxt as it was. The
        // message passed to T.showShort asks for every item to be scored.
        if (open_eyes == 0 || movement == 0 || languages == 0) {
            T.showShort(this, "请选择每一项评分");
            return;
        }
        // Plain int addition is enough here, since the sum is at most 4 + 5 + 6 = 15.
        String score = String.valueOf(open_eyes+movement+languages);
        // Overwrites any earlier result, so recalculating after changing one choice shows the new
        // total directly.
        scoreTxt.setText(score);
    }
}
