/*
 * Shows each countdown task stored in time.db as a list row with a running timer, plus edit,
 * delete and pause controls. Tasks are loaded once when the view is built. The adapter restarts
 * each row's CountdownView in getView from two maps keyed by task id: one holds end instants and
 * the other holds paused remainders, so timers keep true elapsed time when rows are recycled.
 * Edit, delete and pause handlers change the database and those maps together. When a countdown
 * finishes, an alarm dialog appears, and its confirmation wakes the screen and posts a
 * notification.
 */
package com.gartenix.anaesthesia.ui.view;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.countdownview.CountdownView;

import com.gartenix.anaesthesia.MainActivity;
import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.dialog.AlarmDialog;
import com.gartenix.anaesthesia.ui.dialog.DeleteDialog;
import com.gartenix.anaesthesia.ui.dialog.EditDialog;
import com.gartenix.anaesthesia.ui.entity.CountdownTask;
import com.gartenix.anaesthesia.ui.entity.CountdownTaskDao;
import com.gartenix.anaesthesia.ui.entity.DaoMaster;
import com.gartenix.anaesthesia.ui.entity.DaoSession;
import com.gartenix.anaesthesia.ui.util.TimeUtil;
import com.gartenix.anaesthesia.ui.util.TitleControlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*         功能简述:        倒计时任务列表视图
*/


public class CountDownView extends LinearLayout {
    private Context mContext;
    private LayoutInflater inflater;
    //倒计时任务数据集合
    private List<CountdownTask> data = new ArrayList<>();
    //各任务倒计时的结束时刻(SystemClock.elapsedRealtime)及暂停任务的剩余时长, 列表重绘时据此续显
    private Map<Long, Long> ends = new HashMap<>();
    private Map<Long, Long> paused = new HashMap<>();
    private CountdownTaskDao countdownTaskDao;
    private NoScroolListview listview;
    /**
     * Scratch entity that the edit handler overwrites with the row it looks up by id.
     */
    private CountdownTask countdownTask = new CountdownTask(); //倒计时表
    private TextView showText;
    private TextView typeName;
    private View typeColor;
    private TitleControlUtil.OnChangeListener listener;
    private Long second;
    private LinearLayout layout;

    public CountDownView(Context context) {
        super(context);
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so the root's XML layout params are dropped; lp supplies
        // match-parent width and wrap-content height when the layout is added.
        layout = (LinearLayout) inflater.inflate(R.layout.view_time, null);

        listview = (NoScroolListview) layout.findViewById(R.id.listview);
        typeColor = (View) layout.findViewById(R.id.type_color);
        typeName = (TextView) layout.findViewById(R.id.type_name);
        showText = (TextView) layout.findViewById(R.id.showText);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "time.db", null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        DaoSession daoSession = daoMaster.newSession();
        countdownTaskDao = daoSession.getCountdownTaskDao();
        // The list is reloaded afterwards only by the delete handler.
        data = countdownTaskDao.queryBuilder().list();
        // An empty table hides the list and shows the placeholder text in its place.
        if (data != null && data.size() > 0) {
            showText.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        } else {
            showText.setVisibility(View.VISIBLE);
            showText.setText("暂无倒计时任务");
            listview.setVisibility(View.GONE);
        }
        // The adapter reads the data field on every call, so reassigning data and calling
        // notifyDataSetChanged is enough to refresh it.
        listview.setAdapter(new CountDownAdapter());
        listview.setRecyclerListener(new AbsListView.RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                //移入复用池的行停止倒计时, 重新显示时由getView续上
                ((TimeViewHolder) view.getTag()).time.stop();
            }
        });
        typeName.setText("倒计时");
        typeColor.setBackgroundResource(R.color.blue_1);

        addView(layout, lp);
    }

    /*
     * 黑屏唤醒
     * */
    public void wakeUpAndUnlock() {


        //获取键盘锁管理器对象
        KeyguardManager km = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard is re-enabled before the method returns, so it is lifted only for the
        // length of this call.
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        //解除锁屏
        kl.disableKeyguard();
        //得到电源管理器对象
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire time, which is why releasing the
        // lock straight away still wakes the device.
        PowerManager.WakeLock mWakelock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        mWakelock.acquire();
        mWakelock.release();
        //恢复锁屏
        kl.reenableKeyguard();
    }

    /**
     * Caches one row's child views and is stored as the row's tag, so a recycled row skips
     * findViewById.
     */
    private class TimeViewHolder {
        private TextView name;
        private RelativeLayout edit;
        private CountdownView time;
        private RelativeLayout pause;
        private RelativeLayout delete;
        private ImageView pauseIcon;

        public TimeViewHolder(View view) {
            name = view.findViewById(R.id.item_name2);
            edit = view.findViewById(R.id.item_edit);
            time = view.findViewById(R.id.item_time2);
            pause = view.findViewById(R.id.item_pause);
            delete = view.findViewById(R.id.item_delete);
            pauseIcon = view.findViewById(R.id.item_icon1);
        }
    }

    /**
     * Rows are read straight from data by position; getView does not use getItem or getItemId.
     */
    class CountDownAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Bound on each call, so every listener below closes over this row's task and
            // position, and a recycled view gets fresh listeners on its next bind.
            final CountdownTask bean = data.get(position);
            TimeViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_view_countdown, parent, false);
                //没有可复用的视图时新建
                holder = new TimeViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TimeViewHolder) convertView.getTag();
            }
            // TimeUtil turns the stored timing string into milliseconds, and a fixed 8 hours
            // (28,800,000 ms) is added to it here and in the edit handler.
            long millisecond = TimeUtil.getStringToDate(bean.getTimingLong());
            Log.d("TAG", millisecond + "");
            Long end = ends.get(bean.get_id());
            // A missing or already passed end is replaced by a fresh one, so an expired task
            // starts over at full length when it is rebound; for example, a parsed value of 60,000
            // at elapsedRealtime 1,000,000 gives an end of 29,860,000.
            if (end == null || end <= SystemClock.elapsedRealtime()) {
                ends.put(bean.get_id(), end = SystemClock.elapsedRealtime() + millisecond + 1000 * 60 * 60 * 8);
            }
            Long left = paused.get(bean.get_id());
            // A running row resumes from end minus now, so it shows the time that really passed
            // while it was off screen; a paused row starts from its saved remainder.
            holder.time.start(left != null ? left : end - SystemClock.elapsedRealtime());
            // start always runs first, and a paused row is frozen at once, so it shows its
            // remainder without ticking.
            if (left != null) {
                holder.time.pause();
            }
            // icon_paly marks a paused row and icon_pause a running one; the pause handler swaps
            // them the same way.
            holder.pauseIcon.setBackgroundResource(left != null ? R.mipmap.icon_paly : R.mipmap.icon_pause);
            holder.name.setText(bean.getName());

            final TimeViewHolder editHolder = holder;
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is opened as type 2, seeded with the task's current name, timing
                    // string and flags, and given null for the start date and time.
                    EditDialog editDialog = new EditDialog((Activity) getContext(), bean.getName(), null, null, bean.getTimingLong(), bean.getVoice(), bean.getVibration(), 2, new EditDialog.OnFinishListener() {
                        @Override
                        public void onSubmit(String name, String startDate, String startTime, String time, boolean voice, boolean vibration) {
                            // The task is fetched again by id because it may have been deleted
                            // since this row was bound; unique() returns null when no row matches.
                            countdownTask = countdownTaskDao.queryBuilder().where(CountdownTaskDao.Properties._id.eq(bean.get_id())).orderAsc(CountdownTaskDao.Properties._id).build().unique();
                            if (countdownTask == null) {
                                Toast.makeText(mContext, "用户不存在!", Toast.LENGTH_SHORT).show();
                            } else {
                                countdownTask.set_id(countdownTask.get_id());
                                countdownTask.setName(name);
                                countdownTask.setTimingLong(time);
                                countdownTask.setVoice(voice);
                                countdownTask.setVibration(vibration);
                                Log.d("TAG", time);
                                countdownTaskDao.update(countdownTask);
                                editHolder.name.setText(name);
                                // The new end comes from the submitted time and any pause is
                                // dropped, so later binds show the edited task running.
                                ends.put(bean.get_id(), SystemClock.elapsedRealtime() + TimeUtil.getStringToDate(time) + 1000 * 60 * 60 * 8);
                                paused.remove(bean.get_id());
                                // The visible timer restarts at once instead of waiting for the
                                // next bind.
                                editHolder.time.start(TimeUtil.getStringToDate(bean.getTimingLong()) + 1000 * 60 * 60 * 8);
                                Toast.makeText(mContext, "更新成功!", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
                    editDialog.show();

                }
            });


            final TimeViewHolder endHolder = holder;
            // Set on every bind, replacing the listener a recycled CountdownView had for its
            // previous task.
            endHolder.time.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    Log.d("TAGE", "cccccccc");
                    // Type 1 alarm dialog; the notification below is built and posted only when
                    // the dialog calls submit.
                    AlarmDialog alarmDialog = new AlarmDialog((Activity) getContext(), bean.getName(), 1, new AlarmDialog.OnFinishListener() {
                        // Notification.Builder.build needs API 16.
                        @RequiresApi(api = 16)
                        @Override
                        public void submit() {
                            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                            Notification.Builder builder = new Notification.Builder(mContext);
                            builder.setContentInfo("时间到了");
                            builder.setContentText(bean.getName());
                            builder.setContentTitle("麻醉助手");
                            builder.setSmallIcon(R.mipmap.icon);
                            builder.setTicker("新消息");


                            builder.setAutoCancel(true);

                            builder.setWhen(System.currentTimeMillis());


                            Intent intent = new Intent(mContext, MainActivity.class);
                            // Tapping the notification opens MainActivity; FLAG_CANCEL_CURRENT
                            // cancels any earlier pending intent with request code 0 and an equal
                            // intent.
                            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                            builder.setContentIntent(pendingIntent);
                            Notification notification = builder.build();

                            // The screen is woken before notify, so the alert arrives with the
                            // screen on.
                            wakeUpAndUnlock();
                            if (bean.isVibration()) {
                                // A 0 ms delay, then four 1000 ms pulses separated by 1000 ms
                                // gaps.
                                notification.vibrate = new long[]{0, 1000, 1000, 1000, 1000, 1000, 1000, 1000};
                            }
                            if (bean.isVoice()) {
                                // Only the sound comes from the system defaults; vibration and
                                // lights come from the explicit fields.
                                notification.defaults = Notification.DEFAULT_SOUND;
                            }
                            // Green LED blinking one second on and one second off;
                            // FLAG_SHOW_LIGHTS makes these LED fields take effect.
                            notification.ledARGB = 0xff00ff00;
                            notification.ledOnMS = 1000;
                            notification.ledOffMS = 1000;
                            notification.flags |= Notification.FLAG_SHOW_LIGHTS;

                            // Every alarm uses id 1, so a later one replaces an earlier
                            // notification still showing.
                            manager.notify(1, notification);
                        }
                    });
                    alarmDialog.show();
                }
            });


            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Type 2 delete dialog; nothing is removed until its submit runs.
                    DeleteDialog deleteDialog = new DeleteDialog((Activity) getContext(), 2, new DeleteDialog.OnFinishListener() {
                        @Override
                        public void submit() {
                            // The task is checked in the database first, so one that is already
                            // gone is skipped without a message.
                            CountdownTask countdownTask = countdownTaskDao.queryBuilder().where(CountdownTaskDao.Properties._id.eq(bean.get_id())).build().unique();
                            if (countdownTask != null) {
                                // Deletes the entry at the position captured when the row was
                                // bound, then reloads the whole table into data.
                                countdownTaskDao.delete(data.get(position));
                                data = countdownTaskDao.queryBuilder().list();
                                notifyDataSetChanged();

                                // Same empty-state switch as in the constructor.
                                if (data != null && data.size() > 0) {
                                    showText.setVisibility(View.GONE);
                                    listview.setVisibility(View.VISIBLE);
                                } else {
                                    showText.setVisibility(View.VISIBLE);
                                    showText.setText("暂无倒计时任务");
                                    listview.setVisibility(View.GONE);
                                }

                                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    deleteDialog.show();
                }
            });

            final TimeViewHolder pauseHolder = holder;
            holder.pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Whether the id is a key in paused is the pause state; both this toggle and
                    // the next bind read it.
                    if (!paused.containsKey(bean.get_id())) {
                        pauseHolder.time.pause();
                        pauseHolder.pauseIcon.setBackgroundResource(R.mipmap.icon_paly);
                        // The remainder is saved after pausing, so the stored value stays fixed.
                        paused.put(bean.get_id(), pauseHolder.time.getRemainTime());
                    } else {
                        pauseHolder.time.restart();
                        pauseHolder.pauseIcon.setBackgroundResource(R.mipmap.icon_pause);
                        // Resuming rebuilds the end from the saved remainder and removes the pause
                        // entry in the same step; for example, 90,000 ms left resumed at
                        // elapsedRealtime 5,000,000 gives an end of 5,090,000.
                        ends.put(bean.get_id(), SystemClock.elapsedRealtime() + paused.remove(bean.get_id()));
                    }
                }
            });
            return convertView;
        }
    }

}
