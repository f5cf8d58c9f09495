/*
 * Collects a timer task in a dialog and passes it to an OnChooseListener when the user submits.
 * Three tabs choose the mode: a time-of-day task uses a start date and start time panel, while the
 * countdown and timing modes share one hours, minutes and seconds panel. The tab handlers store
 * the mode in TYPE, and the submit handler reads it to decide which fields to check and join into
 * HH:MM:SS strings. Voice and vibration choices are kept as the text of two labels that image
 * buttons toggle, and submit turns that text back into booleans. Views are bound in initView, so
 * all click handling depends on it having run.
 */
package com.gartenix.anaesthesia.ui.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.view.PickerView;
import com.gartenix.anaesthesia.ui.view.TimePickerView;

import java.util.Calendar;

/**
 * Submitted values are kept in instance fields, so anything an earlier submit on the same instance
 * wrote stays until a later submit overwrites it.
 */
public class TimerDialog extends BaseDialog {
    /**
     * Mode codes, sent as the last argument of onSubmit: 1 uses the start date and time panel,
     * while 2 and 3 both use the duration panel.
     */
    private static final int TYPE_TIME = 1;
    private static final int TYPE_COUNTDOWN = 2;
    private static final int TYPE_TIMING = 3;
    private EditText taskNameEt, taskTimeEt ;
    private TextView taskStartDateEt;
    private EditText taskStartTimeEt;
    private LinearLayout typeOne, typeTwo;
    private TextView timeTv, countdownTv, timingTv;

    private EditText hour, minuteEt, secondEt;
    private EditText taskStartHour,taskStartMinute, taskStartSecond;

    PickerView minute_pv;
    PickerView second_pv;


    /**
     * Only the tab handlers change this. It starts at TYPE_TIME, so submitting without tapping a
     * tab checks the start date and time fields.
     */
    private int TYPE =TYPE_TIME;

    // 时间
    private TimePickerView timePickerView;
    // 日期
    private DatePickerDialog datePickerDialog;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private int hourOfDay;
    private int minute;
    private ImageView yesSelect;
    private ImageView noSelect;
    /**
     * Each flag records what the next tap on its button will show: true means the next tap shows 是
     * and clears the flag, false means it shows 否 and sets it.
     */
    private boolean selectYes = true;
    private boolean selectNo = true;

    private TextView voice_notifi;
    private TextView vibration_notifi;
    private OnChooseListener listener;
    /**
     * Each submit writes only the values its mode needs. In countdown or timing mode, startTime
     * and startDate are null unless an earlier time-mode submit on this instance set them, and
     * timingLong behaves the same way in time mode.
     */
    private String name;
    private String startTime;
    private String startDate;
    private String timingLong;
    private boolean voice;
    private boolean vibration;
    private int  seconds;

    public TimerDialog(Activity mActivity, OnChooseListener listener) {
        super(mActivity);
        this.listener = listener;
        // Keeps the keyboard hidden when the dialog opens and resizes the window when the keyboard
        // appears, so the input fields are not covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected int getAnimStyle() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
         return R.layout.dialog_timer;
    }

    public void setTime(int hour,int minute,int type){
        String  mhour = hour+"";
        String  mminute= minute+"";

        if (hour /10==0)  mhour = "0"+mhour;
        if (minute /10==0)  mminute = "0"+mminute;

    }

    @Override
    public void initView() {
        timeTv = findViewById(R.id.text_time);
        countdownTv = findViewById(R.id.text_countdown);
        timingTv = findViewById(R.id.text_timing);
        typeOne = findViewById(R.id.type_one_body);
        typeTwo = findViewById(R.id.type_two_body);
        taskNameEt = findViewById(R.id.taskNameEt);
        taskTimeEt = findViewById(R.id.taskTime);
        taskStartDateEt = findViewById(R.id.taskStartDateEt);
        yesSelect = findViewById(R.id.yes);
        noSelect = findViewById(R.id.no);
        voice_notifi = findViewById(R.id.voice_notifi);
        vibration_notifi = findViewById(R.id.vibration_notifi);
        hour = findViewById(R.id.hour);
        minuteEt = findViewById(R.id.minute);
        secondEt = findViewById(R.id.secondEt);
        taskStartHour = findViewById(R.id.taskStartHour);
        taskStartMinute = findViewById(R.id.taskStartMinute);
        taskStartSecond = findViewById(R.id.taskStartSecond);

        // The flags are seeded from the stored booleans. On a fresh instance both are false, so
        // the first tap on each button shows 否.
        if (voice) {
            selectYes = true;
        }else {
            selectYes = false;
        }

        if (vibration) {
            selectNo = true;
        }else {
            selectNo = false;
        }


        yesSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit reads back only the label text, not this flag, so the label alone decides
                // the voice value.
                if (selectYes) {
                    yesSelect.setBackgroundResource(R.mipmap.btn_yes);
                    voice_notifi.setText("是");
                    selectYes = false;
                } else {
                    yesSelect.setBackgroundResource(R.mipmap.btn_no);
                    voice_notifi.setText("否");
                    selectYes = true;
                }
            }
        });

        noSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectNo) {
                    noSelect.setBackgroundResource(R.mipmap.btn_yes);
                    vibration_notifi.setText("是");
                    selectNo = false;
                } else {
                    noSelect.setBackgroundResource(R.mipmap.btn_no);
                    vibration_notifi.setText("否");
                    selectNo = true;
                }
            }
        });

        timeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChooseTime();
                TYPE = TYPE_TIME;
            }
        });
        countdownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChooseCountDown();
                TYPE =TYPE_COUNTDOWN;
            }
        });
        timingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChooseTiming();
                TYPE = TYPE_TIMING;
            }
        });

        findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is required in every mode and is checked first, so an empty name stops
                // the submit even when the other fields are valid.
                if (TextUtils.isEmpty(taskNameEt.getText().toString())) {
                    Toast.makeText(mActivity, "请输入任务名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                name = taskNameEt.getText().toString();

                if (TYPE == TYPE_TIME) {
                    if (TextUtils.isEmpty(taskStartDateEt.getText().toString())){
                        Toast.makeText(mActivity, "请选择任务起始日期", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //任务开始日期，格式为 年-月-日
                    startDate = taskStartDateEt.getText().toString();

                    // Hour, minute and second must each have at least two characters. Only length
                    // is checked, so 5 is rejected and 05 passes, and the text is not parsed as a
                    // number here.
                    if (TextUtils.isEmpty(taskStartHour.getText().toString()) || TextUtils.isEmpty(taskStartMinute.getText().toString())
                            || TextUtils.isEmpty(taskStartSecond.getText().toString()) ||
                            taskStartHour.getText().toString().length() <2 || taskStartMinute.getText().toString().length() <2 ||
                            taskStartSecond.getText().toString().length() <2){
                        Toast.makeText(mActivity, "请输入任务起始时间或必须输入二位数的时分秒", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //任务开始时间，格式为 时:分:秒，如 12:24:12
                    startTime = taskStartHour.getText().toString() +":"+taskStartMinute.getText().toString() +":"+taskStartSecond.getText().toString();
                }else if (TYPE == TYPE_COUNTDOWN){
                    // Countdown and timing read the same three duration fields and apply the same
                    // two-character rule; they differ only in the TYPE sent to the listener.
                    if (TextUtils.isEmpty(hour.getText().toString()) || TextUtils.isEmpty(minuteEt.getText().toString())
                            || TextUtils.isEmpty(secondEt.getText().toString()) ||
                            hour.getText().toString().length() <2 || minuteEt.getText().toString().length() <2 ||
                            secondEt.getText().toString().length() <2){
                        Toast.makeText(mActivity, "请输入任务定时时长或必须输入二位数的时分秒", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //倒计时时长，格式为 时:分:秒，如 12:23:23
                    timingLong = hour.getText().toString() +":"+minuteEt.getText().toString() +":"+secondEt.getText().toString();
                } else if (TYPE == TYPE_TIMING){
                    if (TextUtils.isEmpty(hour.getText().toString()) || TextUtils.isEmpty(minuteEt.getText().toString())
                            || TextUtils.isEmpty(secondEt.getText().toString()) ||
                                    hour.getText().toString().length() <2 || minuteEt.getText().toString().length() <2 ||
                                    secondEt.getText().toString().length() <2 ){
                        Toast.makeText(mActivity, "请输入任务定时时长或必须输入二位数的时分秒", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //任务定时时长，格式为 时:分:秒，如 01:12:23
                    timingLong =hour.getText().toString() +":"+minuteEt.getText().toString() +":"+secondEt.getText().toString();
                }
                // Turns the label text back into a boolean. If a label holds neither 是 nor 否, the
                // matching field keeps its previous value, which is false on a fresh instance.
                if (voice_notifi.getText().toString().equals("是")) {
                    voice = true;
                } else if (voice_notifi.getText().toString().equals("否")) {
                    voice = false;
                }
                if (vibration_notifi.getText().toString().equals("是")) {
                    vibration = true;
                } else if (vibration_notifi.getText().toString().equals("否")) {
                    vibration = false;
                }

                // The dialog is dismissed before the listener runs. Every submit that passes
                // validation reaches the listener, and TYPE tells it which of startTime, startDate
                // and timingLong belong to this submit.
                dismiss();
                listener.onSubmit(name, startTime, startDate, timingLong, voice, vibration, TYPE);
            }
        });

        // 选择日期
        Calendar ca = Calendar.getInstance();
        // The date is captured once, when initView runs, so the picker always opens on that date
        // rather than on the last one chosen.
        year = ca.get(Calendar.YEAR);
        monthOfYear = ca.get(Calendar.MONTH);
        dayOfMonth = ca.get(Calendar.DAY_OF_MONTH);
        hourOfDay = ca.get(Calendar.HOUR_OF_DAY);
        minute = ca.get(Calendar.MINUTE);
        taskStartDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every tap, each starting from the date captured above.
                datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Calendar months are zero-based, so one is added before zero-padding.
                        // Month index 2 and day 5 produce the suffix -03-05, which matches the
                        // year-month-day format that submit stores unchanged.
                        taskStartDateEt.setText(year + "-" + ((monthOfYear + 1 < 10) ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1))
                                + "-" + (dayOfMonth < 10?("0"+dayOfMonth):dayOfMonth));
                    }
                }, year, monthOfYear, dayOfMonth);
                datePickerDialog.show();
            }
        });
    }

    /**
     * Highlights the time tab in white on the blue background, greys the other two tabs and shows
     * only the start date and time panel.
     */
    private void setChooseTime() {
        timeTv.setTextColor(mActivity.getResources().getColor(R.color.white));
        countdownTv.setTextColor(mActivity.getResources().getColor(R.color.edit_hint));
        timingTv.setTextColor(mActivity.getResources().getColor(R.color.edit_hint));

        timeTv.setBackgroundResource(R.drawable.button_blue_radiu);
        countdownTv.setBackgroundResource(R.drawable.button_white_gray);
        timingTv.setBackgroundResource(R.drawable.button_white_gray);

        typeOne.setVisibility(View.VISIBLE);
        typeTwo.setVisibility(View.GONE);
    }

    /**
     * Highlights the countdown tab and swaps the start panel for the duration panel.
     */
    private void setChooseCountDown() {
        timeTv.setTextColor(mActivity.getResources().getColor(R.color.edit_hint));
        countdownTv.setTextColor(mActivity.getResources().getColor(R.color.white));
        timingTv.setTextColor(mActivity.getResources().getColor(R.color.edit_hint));

        timeTv.setBackgroundResource(R.drawable.button_white_gray);
        countdownTv.setBackgroundResource(R.drawable.button_blue_radiu);
        timingTv.setBackgroundResource(R.drawable.button_white_gray);

        typeOne.setVisibility(View.GONE);
        typeTwo.setVisibility(View.VISIBLE);
    }
    /**
     * Styled like the countdown tab but highlights timing. It shows the same duration panel, so
     * switching between these two modes keeps whatever was typed.
     */
    private void setChooseTiming() {
        timeTv.setTextColor(mActivity.getResources().getColor(R.color.edit_hint));
        countdownTv.setTextColor(mActivity.getResources().getColor(R.color.edit_hint));
        timingTv.setTextColor(mActivity.getResources().getColor(R.color.white));

        timeTv.setBackgroundResource(R.drawable.button_white_gray);
        countdownTv.setBackgroundResource(R.drawable.button_white_gray);
        timingTv.setBackgroundResource(R.drawable.button_blue_radiu);

        typeOne.setVisibility(View.GONE);
        typeTwo.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the submitted task. TYPE is one of the three mode codes, and the strings that mode
     * does not use may be null or left over from an earlier submit.
     */
    public interface OnChooseListener{
        void onSubmit(String name, String startTime, String startDate, String timingLong, boolean voice, boolean vibration, int TYPE );
    }
}
