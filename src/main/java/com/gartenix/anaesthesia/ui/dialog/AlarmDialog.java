/*
 * Shows an alarm prompt for a task. The constructor stores the task name, a body type and a
 * callback. initView binds the layout views, puts the name in the title, shows one of two bodies
 * and then wires the buttons. Both confirming buttons close the dialog and then notify the
 * listener, while cancel only closes it, so the caller hears nothing on cancel.
 */
package com.gartenix.anaesthesia.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;

public class AlarmDialog extends BaseDialog {
    private TextView task_type;
    private TextView submitBtn;
    private TextView cancelBtn;
    private TextView sureBtn;

    /**
     * Called after dismissal by either confirming button; it is used without a null check, so a
     * non-null one is expected.
     */
    private OnFinishListener listener;
    //任务内容
    private String name;
    //1.显示type_one_body  2.显示type_two_body
    private int type;

    private LinearLayout typeOne,typeTwo;

    public AlarmDialog(Activity mActivity, String name, int type, OnFinishListener listener){
        super(mActivity);
        this.listener=listener;
        this.name=name;
        this.type=type;
        // Keeps the soft keyboard hidden when the dialog opens and lets the window resize if the
        // keyboard appears later.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected int getAnimStyle() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_alarm;
    }

    @Override
    public void initView() {
        task_type = (TextView) findViewById(R.id.task_type);
        submitBtn = (TextView) findViewById(R.id.submit);
        cancelBtn = (TextView) findViewById(R.id.cancle);
        sureBtn = (TextView) findViewById(R.id.sureBtn);

        typeOne = (LinearLayout) findViewById(R.id.type_one_body);
        typeTwo = (LinearLayout) findViewById(R.id.type_two_body);

        // Only types 1 and 2 are handled; any other value leaves the title text and both bodies as
        // the layout defines them.
        switch (type){
            case 1:
                task_type.setText(name);
                typeOne.setVisibility(View.VISIBLE);
                typeTwo.setVisibility(View.GONE);
                break;
            case 2:
                task_type.setText(name);
                typeOne.setVisibility(View.GONE);
                typeTwo.setVisibility(View.VISIBLE);
                break;
        }

        // sureBtn and submitBtn run the same dismiss-then-submit sequence, so either one confirms.
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.submit();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.submit();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Single callback for confirmation; the interface has no method for cancel.
     */
    public interface OnFinishListener{
        void submit();
    }

}
