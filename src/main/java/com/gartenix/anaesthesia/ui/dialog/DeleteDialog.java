/*
 * Asks the user to confirm deleting a task of one of three kinds. The type passed to the
 * constructor selects the title and the question text. Confirm closes the dialog and reports to
 * the listener, while cancel just closes it. The listener receives no task data, so the caller
 * must already know which task the confirmation refers to.
 */
package com.gartenix.anaesthesia.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;

public class DeleteDialog  extends BaseDialog {


    private TextView submitBtn;
    private TextView cancelBtn;

    private TextView task_name;
    private TextView contentTv;

    private OnFinishListener listener;
    //1.计时任务  2.倒计时任务  3.定时给药任务
    private int type;

    /**
     * The listener is called on confirm without a null check, so a non-null one is expected.
     */
    public DeleteDialog(Activity mActivity, int type, OnFinishListener listener) {
        super(mActivity);
        this.type=type;
        this.listener=listener;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected int getAnimStyle() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_delete;
    }

    @Override
    public void initView() {
        submitBtn = (TextView) findViewById(R.id.submit);
        cancelBtn = (TextView) findViewById(R.id.cancle);
        task_name = (TextView) findViewById(R.id.task_type);
        contentTv= (TextView) findViewById(R.id.contentTv);

        // Types outside 1 to 3 skip all three setters and keep the layout's own title and content
        // text.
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
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, and the cancel handler below
                // never calls the listener.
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
     * Sets the title and the confirmation question shown for type 1; the two setters below do the
     * same for types 2 and 3.
     */
    private void setChooseTime() {
        task_name.setText("删除计时任务");
        contentTv.setText("确认删除计时任务?");
    }

    private void setChooseCountDown() {
        task_name.setText("删除倒计时任务");
        contentTv.setText("确认删除倒计时任务?");
    }

    private void setChooseTiming() {
        task_name.setText("删除定时给药任务");
        contentTv.setText("确认删除定时给药任务?");
    }


    public interface OnFinishListener{
        void submit();
    }

}
