/*
 * Child-Pugh style scoring screen: fifteen tappable TextViews form five groups of three, and each
 * tap stores a score of 1, 2 or 3 for its group in one int field while recoloring that group so
 * only the tapped option looks selected. All taps, the back button and the calculate button go
 * through the single onClick, which switches on the view id. Pressing calculate checks that every
 * group has a choice, then writes the plain sum of the five fields into scoreTxt. The five fields
 * are the only state; they persist between taps, so the user can change any choice and
 * recalculate.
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
 * Class:ChildPughScoreActivity
 * Description:Child-Pugh肝功能评分栏目
 */
public class ChildPughScoreActivity extends Activity implements View.OnClickListener {
    //顶部返回按钮
    private ImageButton button_back;
    /**
     * Holds the result; it is written only when calculate runs with all five groups chosen, so
     * until then it shows whatever text the layout gives it.
     */
    private TextView scoreTxt;
    /**
     * A TextView used as a button: it gets its clicks through the same listener as the option
     * views.
     */
    private TextView calculateBtn;
    /**
     * btn1 to btn15 are the options in order: 1-3 set hepatic_encephalopathy, 4-6 ascites, 7-9
     * serum_bilirubin, 10-12 serum_albumin and 13-15 prothrombin_time, and within each group the
     * first, second and third view give scores 1, 2 and 3.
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
    //各指标分值
    private int hepatic_encephalopathy = 0;
    /**
     * Like hepatic_encephalopathy above, each score field starts at 0, meaning nothing chosen yet,
     * and after the first tap in its group only ever holds 1, 2 or 3; no path sets it back to 0.
     */
    private int ascites = 0;
    private int serum_bilirubin = 0;
    private int serum_albumin = 0;
    private int prothrombin_time = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below has to exist in this layout, because each result is cast and
        // used without a null check.
        setContentView(R.layout.activity_child_pugh);
        button_back = (ImageButton) findViewById(R.id.button_back);
        scoreTxt = (TextView) findViewById(R.id.scoreTxt);
        calculateBtn = (TextView) findViewById(R.id.calculateBtn);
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
        // This activity is the listener for all seventeen clickable views, so adding an option
        // means both registering it here and giving it a case in onClick.
        button_back.setOnClickListener(this);
        calculateBtn.setOnClickListener(this);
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
     * Runs on the UI thread for every registered view; it both records selections and computes the
     * total, and it reads only the five fields, never the views' text.
     */
    @Override
    public void onClick(View v) {
        // The ids are compared in a switch, so each case needs a compile-time constant id; a click
        // from a view with no matching case does nothing.
        switch (v.getId()) {
            case R.id.button_back://返回按钮
                // Closing the screen drops the five fields, so scores are not kept once the
                // activity finishes.
                finish();
                break;
            case R.id.calculateBtn://计算按钮
                // A zero in any field means that group was never tapped; for example, choosing in
                // every group except ascites keeps ascites at 0, so the prompt is passed to
                // T.showShort and no total is computed.
                if (serum_albumin == 0 || serum_bilirubin == 0 || prothrombin_time == 0 || hepatic_encephalopathy == 0 || ascites == 0) {
                    T.showShort(this, "请选择每一项评分");
                    // Breaking here leaves scoreTxt with its previous text, so an earlier total
                    // stays on screen after a refused attempt.
                    break;
                }
                // With each field in 1..3 the sum is always between 5 and 15; picks of 1, 2, 1, 3
                // and 2 give 9, shown as "9". Changing an option later does not refresh this text
                // until calculate is pressed again.
                String scoreVlaue = String.valueOf(serum_albumin + serum_bilirubin + prothrombin_time + hepatic_encephalopathy + ascites);
                scoreTxt.setText(scoreVlaue);
                break;
            // Each option case follows the same pattern: paint the tapped view blue with white
            // text, store its score, then paint the other two views of its group white with black
            // text, so each group acts like a radio set. Views in other groups are left untouched.
            case R.id.btn1:
                btn1.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn1.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                hepatic_encephalopathy = 1;
                // Resetting both siblings every time, rather than remembering the previous pick,
                // keeps the colors right whichever option was chosen before, and tapping the same
                // option twice just repeats the same result.
                btn2.setBackgroundColor(getResources().getColor(
                       R.color.textColor_white));
                btn2.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn3.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn3.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            // Second option of the first group, giving a score of 2.
            case R.id.btn2:
                btn2.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn2.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                hepatic_encephalopathy = 2;
                btn1.setBackgroundColor(getResources().getColor(
                      R.color.textColor_white));
                btn1.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn3.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn3.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            // Third option of the first group; the siblings are reset in the order btn2 then btn1,
            // which has no effect on the outcome.
            case R.id.btn3:
                btn3.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn3.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                hepatic_encephalopathy = 3;
                btn2.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn2.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn1.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn1.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            // btn4 to btn6 form the ascites group and only touch each other's colors and the
            // ascites field.
            case R.id.btn4:
                btn4.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn4.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                ascites = 1;
                btn5.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn5.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn6.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn6.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            case R.id.btn5:
                btn5.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn5.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                ascites = 2;
                btn4.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn4.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn6.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn6.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            // Top option of the ascites group; btn5 and btn4 are both reset.
            case R.id.btn6:
                btn6.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn6.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                ascites = 3;
                btn5.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn5.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn4.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn4.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            // btn7 to btn9 set serum_bilirubin to 1, 2 or 3 by position.
            case R.id.btn7:
                btn7.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn7.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                serum_bilirubin = 1;
                btn8.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn8.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn9.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn9.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            case R.id.btn8:
                btn8.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn8.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                serum_bilirubin = 2;
                btn7.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn7.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn9.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn9.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            case R.id.btn9:
                btn9.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn9.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                serum_bilirubin = 3;
                btn7.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn7.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn8.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn8.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            // btn10 to btn12 set serum_albumin to 1, 2 or 3; the calculate check tests this field
            // first, but the order of the zero tests does not change the outcome.
            case R.id.btn10:
                btn10.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn10.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                serum_albumin = 1;
                btn11.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn11.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn12.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn12.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            case R.id.btn11:
                btn11.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn11.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                serum_albumin = 2;
                btn10.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn10.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn12.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn12.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            case R.id.btn12:
                btn12.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn12.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                serum_albumin = 3;
                btn10.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn10.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn11.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn11.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            // btn13 to btn15 form the last group and set prothrombin_time.
            case R.id.btn13:
                btn13.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn13.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                prothrombin_time = 1;
                btn14.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn14.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn15.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn15.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            case R.id.btn14:
                btn14.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn14.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                prothrombin_time = 2;
                btn13.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn13.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn15.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn15.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
            // Highest prothrombin_time option; the switch ends after this case, so a new group
            // would need its own three cases in the same shape.
            case R.id.btn15:
                btn15.setBackgroundColor(getResources().getColor(
                        R.color.background_blue));
                btn15.setTextColor(getResources().getColor(
                        R.color.textColor_white));
                prothrombin_time = 3;
                btn14.setBackgroundColor(getResources().getColor(
                       R.color.textColor_white));
                btn14.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                btn13.setBackgroundColor(getResources().getColor(
                        R.color.textColor_white));
                btn13.setTextColor(getResources().getColor(
                        R.color.textColor_black));
                break;
        }
    }
}
