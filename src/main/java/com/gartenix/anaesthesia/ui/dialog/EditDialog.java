/*
 * Edits a stored task and returns the edited values. The constructor keeps the task's name, date,
 * start time, duration and its voice and vibration flags. initView copies these into the form,
 * shows the section for the task type, and wires the toggles, the date picker and the buttons. On
 * submit the form is read back as strings and booleans and passed in one onSubmit call, while
 * cancel closes the dialog without calling the listener.
 */
package com.gartenix.anaesthesia.ui.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;

import java.util.Calendar;

public class EditDialog  extends BaseDialog {



    private TextView task_name;
    private EditText nameTv;
    private TextView dayTv;
    private EditText hour,minuteEt,secondEt;
    private EditText taskStartHour,taskStartMinute,taskStartSecond;

    private OnFinishListener listener;
    //1.计时任务  2.倒计时任务  3.定时给药任务
    private int type;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    //将初始时间设置为当前时间
    private int year,monthOfYear,dayOfMonth,hourOfDay, minute;

    private String name;
    private String startDate;
    //开始时间
    private String startTime;
    //倒计时时间长度,手动定时时间长度
    private String timeLong;
    /**
     * Holds the voice setting; it is overwritten on submit from the toggle's label before being
     * reported.
     */
    private boolean vocie;
    private boolean vibration;

    private LinearLayout typeOne,typeTwo;

    private ImageView yesSelect;
    private ImageView noSelect;
    /**
     * initView sets both flags from the stored values, so the first tap always flips the displayed
     * state.
     */
    private boolean selectYes=true,selectNo=true;

    private TextView yesStateTv;
    private TextView noStateTv;

    /**
     * Only the string for the chosen type is parsed in initView: startTime for type 1 and timeLong
     * for types 2 and 3, each expected as HH:mm:ss.
     */
    public EditDialog(Activity mActivity, String name, String startTime, String startDate, String timeLong, boolean voice, boolean vibration, int type, OnFinishListener listener) {
        super(mActivity);
        this.type=type;
        this.listener=listener;
        this.name=name;
        this.startDate=startDate;
        this.startTime=startTime;
        this.timeLong=timeLong;
        this.vocie=voice;
        this.vibration=vibration;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected int getAnimStyle() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_edit;
    }

    @Override
    public void initView() {
        task_name = (TextView) findViewById(R.id.task_type);
        nameTv=(EditText) findViewById(R.id.d_name);
        dayTv= (TextView) findViewById(R.id.d_day);
        typeOne = (LinearLayout) findViewById(R.id.type_one_body);
        typeTwo = (LinearLayout) findViewById(R.id.type_two_body);
        yesSelect = (ImageView) findViewById(R.id.yes);
        noSelect = (ImageView) findViewById(R.id.no);

        yesStateTv = (TextView) findViewById(R.id.yes_stateText);
        noStateTv = (TextView) findViewById(R.id.no_stateText);

        hour = (EditText) findViewById(R.id.hour);
        minuteEt = (EditText) findViewById(R.id.minute);
        secondEt = (EditText) findViewById(R.id.secondEt);

        taskStartHour = (EditText) findViewById(R.id.taskStartHour);
        taskStartMinute= (EditText) findViewById(R.id.taskStartMinute);
        taskStartSecond = (EditText) findViewById(R.id.taskStartSecond);

        nameTv.setText(name);
        dayTv.setText(startDate);
        //selectYes/selectNo: 下次点击是否选为"是"; 初始显示任务已存的语音/震动状态
        if (vocie){
            selectYes=false;
        }else {
            selectYes=true;
        }
        if (vibration){
            selectNo=false;
        }else {
            selectNo=true;
        }
        // Icon and label start from the stored values: voice true shows btn_yes with 是 and leaves
        // selectYes false, so the first tap switches to btn_no and 否.
        yesSelect.setBackgroundResource(vocie ? R.mipmap.btn_yes : R.mipmap.btn_no);
        yesStateTv.setText(vocie ? "是" : "否");
        noSelect.setBackgroundResource(vibration ? R.mipmap.btn_yes : R.mipmap.btn_no);
        noStateTv.setText(vibration ? "是" : "否");

        // Types other than 1 to 3 fill neither time section, leaving both bodies and their fields
        // as the layout sets them.
        switch (type){
            case 1:
                setChooseTime();
                break;
            case 2:
                setChooseCountDown();
                break;
            case 3:
                setChooseTiming();
                break;
        }
        yesSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap swaps the icon, label and flag together, so the label 是 always pairs
                // with selectYes false.
                if(selectYes){
                    yesSelect.setBackgroundResource(R.mipmap.btn_yes);
                    yesStateTv.setText("是");
                    selectYes = false;
                }else{
                    yesSelect.setBackgroundResource(R.mipmap.btn_no);
                    yesStateTv.setText("否");
                    selectYes = true;
                }
            }
        });
        noSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectNo){
                    noSelect.setBackgroundResource(R.mipmap.btn_yes);
                    noStateTv.setText("是");
                    selectNo = false;
                }else{
                    noSelect.setBackgroundResource(R.mipmap.btn_no);
                    noStateTv.setText("否");
                    selectNo = true;
                }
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
                dismiss();
                String taskName = nameTv.getText().toString();
                String day = dayTv.getText().toString();

                // Fields in the hidden section are read too, so both strings are always built;
                // parts are joined as typed with no padding or checks, so 8, 5 and an empty second
                // give 8:5:.
                String chooseTime = taskStartHour.getText().toString()+":"+taskStartMinute.getText().toString()+":"+taskStartSecond.getText().toString();
                String setTime = hour.getText().toString()+":"+minuteEt.getText().toString()+":"+secondEt.getText().toString();
                // The flags come from the label text, which the toggles only ever set to 是 or 否,
                // so one branch always applies.
                if (yesStateTv.getText().toString().equals("是")){
                    vocie=true;
                }else if (yesStateTv.getText().toString().equals("否")){
                    vocie=false;
                }
                if (noStateTv.getText().toString().equals("是")){
                    vibration=true;
                }else if (noStateTv.getText().toString().equals("否")){
                    vibration=false;
                }
                // The date argument is the day text, which is either the stored startDate
                // untouched or a date chosen in the picker.
                listener.onSubmit(taskName,day,chooseTime,setTime,vocie,vibration);
            }
        });

        // The picker opens on the current date taken here when the view is built, not on the
        // task's stored date.
        Calendar calendar=Calendar.getInstance();
        year=calendar.get(Calendar.YEAR);
        monthOfYear=calendar.get(Calendar.MONTH);
        dayOfMonth=calendar.get(Calendar.DAY_OF_MONTH);

        hourOfDay=calendar.get(Calendar.HOUR_OF_DAY);
        minute=calendar.get(Calendar.MINUTE);
        dayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog=new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, so it is incremented and both parts
                        // are padded to two digits: month index 2 and day 5 give -03-05 after the
                        // year.
                        dayTv.setText(year+"-"+(monthOfYear+1<10?"0"+(monthOfYear+1):(monthOfYear+1))+"-"+(dayOfMonth<10?"0"+dayOfMonth:dayOfMonth));
                    }
                },year,monthOfYear,dayOfMonth);
                datePickerDialog.show();
            }
        });
    }

    private void setChooseTime() {
        task_name.setText("修改计时任务");
        typeOne.setVisibility(View.VISIBLE);
        typeTwo.setVisibility(View.GONE);

        // Needs startTime of at least 8 characters in HH:mm:ss form; for example, 08:30:15 gives
        // 08, 30 and 15, and a shorter string throws StringIndexOutOfBoundsException.
        taskStartHour.setText(startTime.substring(0,2));
        taskStartMinute.setText(startTime.substring(3,5));
        taskStartSecond.setText(startTime.substring(6,8));
    }

    private void setChooseCountDown() {
        task_name.setText("修改倒计时任务");
        typeOne.setVisibility(View.GONE);
        typeTwo.setVisibility(View.VISIBLE);

        hour.setText(timeLong.substring(0,2));
        minuteEt.setText(timeLong.substring(3,5));
        secondEt.setText(timeLong.substring(6,8));
    }

    /**
     * Same parsing as the countdown type: both show the second body and fill it from timeLong.
     */
    private void setChooseTiming() {
        task_name.setText("修改定时给药任务");
        typeOne.setVisibility(View.GONE);
        typeTwo.setVisibility(View.VISIBLE);

        hour.setText(timeLong.substring(0,2));
        minuteEt.setText(timeLong.substring(3,5));
        secondEt.setText(timeLong.substring(6,8));
    }


    /**
     * Receives the task name, date text, start time, duration and the two flags, after the dialog
     * has been dismissed.
     */
    public interface OnFinishListener{
        void onSubmit(String name,String startData,String startTime,String time,boolean voice,boolean vibration);
    }
}
