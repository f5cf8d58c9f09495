/*
 * Wires a title bar's add button to a TimerDialog and saves what the dialog submits into the local
 * time.db database through greenDAO. Each constructor opens its own DaoSession, keeps the three
 * task DAOs and builds the dialog, and a tap on the add_img view shows that dialog. On submit, the
 * type code picks which table gets a new row. The whole table is then re-read and the matching
 * OnChangeListener callback fires so the screen can refresh. The two constructors differ only in
 * where add_img is looked up.
 */
package com.gartenix.anaesthesia.ui.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.dialog.TimerDialog;
import com.gartenix.anaesthesia.ui.entity.CountdownTask;
import com.gartenix.anaesthesia.ui.entity.CountdownTaskDao;
import com.gartenix.anaesthesia.ui.entity.DaoMaster;
import com.gartenix.anaesthesia.ui.entity.DaoSession;
import com.gartenix.anaesthesia.ui.entity.TimedTask;
import com.gartenix.anaesthesia.ui.entity.TimedTaskDao;
import com.gartenix.anaesthesia.ui.entity.TimingTask;
import com.gartenix.anaesthesia.ui.entity.TimingTaskDao;

import java.util.List;

public class TitleControlUtil {

    private ImageView addImg;
    private TimerDialog timerDialog;
    private Activity activity;
    private OnChangeListener listener;
    private TimingTaskDao timingTaskDao;
    private TimedTaskDao timedTaskDao;
    private CountdownTaskDao countdownTaskDao;
    private TimingTask timingTask; //计时表
    private CountdownTask countdownTask; //倒计时表
    private TimedTask timedTask; //定点表
    /**
     * Full table contents, re-read after each insert of the matching type.
     */
    private List<TimingTask> timingTasks;
    private List<CountdownTask> countdownTasks;
    private List<TimedTask> timedTasks;
    /**
     * Type codes received from TimerDialog.onSubmit: 1 stores a TimingTask, 2 a CountdownTask and
     * 3 a TimedTask; any other value stores nothing and fires no callback.
     */
    private static final int TYPE_TIME = 1;
    private static final int TYPE_COUNTDOWN = 2;
    private static final int TYPE_TIMING = 3;

    /**
     * The activity's current content must contain R.id.add_img; otherwise findViewById returns
     * null and setting the click listener throws.
     */
    public TitleControlUtil(Activity mActivity, OnChangeListener listener) {
        this.activity = mActivity;
        this.listener = listener;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mActivity, "time.db", null);
        // A writable database is required because every submit inserts a row.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        DaoSession daoSession = daoMaster.newSession();
        timingTaskDao = daoSession.getTimingTaskDao();
        timedTaskDao = daoSession.getTimedTaskDao();
        countdownTaskDao = daoSession.getCountdownTaskDao();
        timerDialog = new TimerDialog(activity, new TimerDialog.OnChooseListener() {
            @Override
            public void onSubmit(String name, String startTime, String startDate, String time, boolean voice, boolean vibration, int TYPE) {

                if (TYPE == TYPE_TIME) {
                    // Type 1 keeps only name, startDate and startTime, and ignores time, voice and
                    // vibration; the id is passed as null so the DAO assigns the key on insert.
                    timingTask = new TimingTask(null, name, startDate, startTime, null);
                    timingTaskDao.insert(timingTask);
                    timingTasks = timingTaskDao.queryBuilder().build().list();

                    // The listener is read from the field at submit time, so one installed later
                    // with setListener gets the callback; a null listener throws here after the
                    // row is already saved.
                    TitleControlUtil.this.listener.onTimingTaskAdded();
                    Log.d("TAG", timingTaskDao.toString());
                } else if (TYPE == TYPE_COUNTDOWN) {
                    // Countdown rows keep time, voice and vibration, but not startDate or
                    // startTime.
                    countdownTask = new CountdownTask(null, name, time, voice, vibration);
                    countdownTaskDao.insert(countdownTask);
                    countdownTasks = countdownTaskDao.queryBuilder().build().list();
                    TitleControlUtil.this.listener.onCountdownTaskAdded();
                } else if (TYPE == TYPE_TIMING) {
                    // Type 3 stores the same fields as a countdown row, but in the TimedTask
                    // table.
                    timedTask = new TimedTask(null, name, time, voice, vibration);
                    timedTaskDao.insert(timedTask);
                    timedTasks = timedTaskDao.queryBuilder().build().list();
                    TitleControlUtil.this.listener.onTimedTaskAdded();
                }
            }
        });
        addImg = (ImageView) mActivity.findViewById(R.id.add_img);

        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerDialog.show();
            }
        });
    }

    /**
     * Same wiring as the first constructor, except that add_img is found inside the supplied view,
     * so the button may sit in an inflated layout rather than the activity's content; that view
     * must contain the id.
     */
    public TitleControlUtil(Activity mActivity, View view, OnChangeListener listener) {
        this.activity = mActivity;
        this.listener = listener;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mActivity, "time.db", null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        DaoSession daoSession = daoMaster.newSession();
        timingTaskDao = daoSession.getTimingTaskDao();
        timedTaskDao = daoSession.getTimedTaskDao();
        countdownTaskDao = daoSession.getCountdownTaskDao();
        timerDialog = new TimerDialog(activity, new TimerDialog.OnChooseListener() {
            @Override
            public void onSubmit(String name, String startTime, String startDate, String time, boolean voice, boolean vibration, int TYPE) {
                if (TYPE == TYPE_TIME) {
                    timingTask = new TimingTask(null, name, startDate, startTime, null);
                    timingTaskDao.insert(timingTask);
                    timingTasks = timingTaskDao.queryBuilder().build().list();
                    TitleControlUtil.this.listener.onTimingTaskAdded();
                    Log.d("TAG", timingTaskDao.toString());
                } else if (TYPE == TYPE_COUNTDOWN) {
                    countdownTask = new CountdownTask(null, name, time, voice, vibration);
                    countdownTaskDao.insert(countdownTask);
                    countdownTasks = countdownTaskDao.queryBuilder().build().list();
                    TitleControlUtil.this.listener.onCountdownTaskAdded();
                } else if (TYPE == TYPE_TIMING) {
                    timedTask = new TimedTask(null, name, time, voice, vibration);
                    timedTaskDao.insert(timedTask);
                    timedTasks = timedTaskDao.queryBuilder().build().list();
                    TitleControlUtil.this.listener.onTimedTaskAdded();
                }
            }
        });
        addImg = (ImageView) view.findViewById(R.id.add_img);
        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerDialog.show();
            }
        });
    }

    private void chooseTime() {
    }

    /**
     * Each method is called right after a row of that kind has been inserted and its table
     * re-read.
     */
    public interface OnChangeListener {
        void onTimingTaskAdded();

        void onCountdownTaskAdded();

        void onTimedTaskAdded();
    }

    public TitleControlUtil.OnChangeListener getListener() {
        return listener;
    }

    /**
     * Replaces the target of later submit callbacks, because the dialog reads this field on every
     * submit.
     */
    public void setListener(TitleControlUtil.OnChangeListener listener) {
        this.listener = listener;
    }
}
