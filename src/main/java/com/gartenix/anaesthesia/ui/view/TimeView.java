/*
 * Shows a list of count-up tasks stored in the local greenDAO database, each row counting up from
 * its recorded start date and time. The constructor opens time.db, loads every TimingTask into
 * data, and attaches a TimeAdapter whose rows read that list. The edit dialog writes changes back
 * through the DAO, and the delete dialog removes the row, reloads data and refreshes the adapter.
 * Each row's Chronometer gets a base so that it shows wall-clock time since the start, and the
 * pause button only stops or restarts that display. The shared counter miss and FormatMiss supply
 * the text for tick listeners attached when the start instant equals the current millisecond.
 */
package com.gartenix.anaesthesia.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.dialog.DeleteDialog;
import com.gartenix.anaesthesia.ui.dialog.EditDialog;
import com.gartenix.anaesthesia.ui.entity.DaoMaster;
import com.gartenix.anaesthesia.ui.entity.DaoSession;
import com.gartenix.anaesthesia.ui.entity.TimingTask;
import com.gartenix.anaesthesia.ui.entity.TimingTaskDao;
import com.gartenix.anaesthesia.ui.util.TimeUtil;
import com.gartenix.anaesthesia.ui.util.TitleControlUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class TimeView extends LinearLayout {
    private Context mContext;
    private LinearLayout layout;
    private TimingTaskDao timingTaskDao;
    /**
     * Rows shown by the adapter. The delete callback reassigns this field, and the adapter reads
     * it on every call, so the new list takes effect.
     */
    private List<TimingTask> data = new ArrayList<>();
    private TimeAdapter timeAdapter;
    private LayoutInflater inflater;
    private NoScroolListview listview;
    private TextView typeName;

    private TextView showText;
    private View typeColor;
    private Chronometer chronometer;
    private String name;
    private String startDate;
    private String startTime;
    private TitleControlUtil.OnChangeListener listener;

    private EditText taskNameEt;
    private EditText taskStartDateEt;
    private EditText taskStartTimeEt;
    private TimingTask timingTask;

    public TimeView(Context context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so the LayoutParams built below set its size when it is added
        // at the end of the constructor.
        layout = (LinearLayout) inflater.inflate(R.layout.view_time, null);
        listview = (NoScroolListview) layout.findViewById(R.id.listview);
        typeColor = (View) layout.findViewById(R.id.type_color);
        typeName = (TextView) layout.findViewById(R.id.type_name);
        showText = (TextView) layout.findViewById(R.id.showText);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        //获取数据库
        DaoMaster.DevOpenHelper helper1 = new DaoMaster.DevOpenHelper(context, "time.db", null);
        // Opens time.db for writing through the greenDAO helper. The session built from it
        // supplies the DAO used by every later query, update and delete in this view.
        DaoMaster daoMaster1 = new DaoMaster(helper1.getWritableDb());
        DaoSession daoSession1 = daoMaster1.newSession();
        timingTaskDao = daoSession1.getTimingTaskDao();

        // Loads all stored tasks once. After this, only the delete callback refreshes the list.
        data = timingTaskDao.queryBuilder().build().list();
        Log.d("TAG", data.toString());
        listview.setAdapter(new TimeAdapter());
        typeName.setText("计时");
        typeColor.setBackgroundResource(R.color.red);
        // Shows either the empty-list message or the list, never both. The delete callback repeats
        // the same check.
        if (data != null && data.size() > 0) {
            showText.setVisibility(GONE);
            listview.setVisibility(VISIBLE);
        } else {
            showText.setVisibility(VISIBLE);
            showText.setText("暂无计时任务");
            listview.setVisibility(GONE);
        }

        addView(layout, layoutParams);
    }

    @SuppressLint("ResourceAsColor")
    class TimeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Both branches give data.size().
            return data.size() == 0 ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so an id changes when an earlier row is deleted.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final TimingTask bean = data.get(position);
            TimeViewHolder holder;
            // Reuses a recycled row when one is offered. The holder kept in the view's tag saves
            // repeating the findViewById calls.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_view_time, parent, false);
                holder = new TimeViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TimeViewHolder) convertView.getTag();
            }
            // Final copy so that the anonymous edit callback below can reach the same holder.
            final TimeViewHolder editHolder = holder;

            // The start instant in epoch milliseconds, parsed by TimeUtil from the date and time
            // joined by a space.
            long t = TimeUtil.getTime(bean.getStartDate() + " " + bean.getStartTime());
            if (System.currentTimeMillis() != t) {
                // A Chronometer shows elapsedRealtime minus its base, so this base makes it show
                // wall-clock time since the start. For example, a start 90,000 ms ago gives base =
                // elapsedRealtime - 90,000, and the display reads 01:30.
                holder.time.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - t));
            } else {
                // Used only when the start equals the current millisecond. The base is left as it
                // is, and each tick instead advances the shared miss counter and writes it as
                // hh:mm:ss.
                holder.time.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        miss = miss + 1;
                        chronometer.setText(FormatMiss(miss));
                    }
                });
            }
            holder.time.start();
            holder.name.setText(bean.getName());
            holder.start_time.setText(bean.getStartTime() + "始");
            holder.start_date.setText(bean.getStartDate());
            holder.edit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the editor prefilled with this row's name, start time and start date.
                    // onSubmit runs only when the user confirms.
                    EditDialog editDialog = new EditDialog((Activity) getContext(), bean.getName(), bean.getStartTime(), bean.getStartDate(), null, false, false, 1, new EditDialog.OnFinishListener() {
                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void onSubmit(String name, String startDate, String startTime, String time, boolean voice, boolean vibration) {
                            // Reloads the row by primary key. If the row is missing, a toast is
                            // shown and the widgets are left untouched.
                            timingTask = timingTaskDao.queryBuilder().where(TimingTaskDao.Properties._id.eq(bean.get_id())).orderAsc(TimingTaskDao.Properties._id).build().unique();
                            if (timingTask == null) {
                                Toast.makeText(mContext, "用户不存在!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            timingTask.set_id(timingTask.get_id());
                            timingTask.setName(name);
                            timingTask.setStartDate(startDate);
                            timingTask.setStartTime(startTime);
                            // Persists the new name, date and time before the row's widgets are
                            // refreshed.
                            timingTaskDao.update(timingTask);

                            // Restarts this row's chronometer with the same base calculation used
                            // in getView, reading the start from bean.
                            long t = TimeUtil.getTime(bean.getStartDate() + " " + bean.getStartTime());
                            if (System.currentTimeMillis() != t) {
                                editHolder.time.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - t));
                            } else {
                                editHolder.time.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                                    @Override
                                    public void onChronometerTick(Chronometer chronometer) {
                                        miss = miss + 1;
                                        chronometer.setText(FormatMiss(miss));
                                    }
                                });
                            }
                            editHolder.time.start();
                            editHolder.name.setText(name);
                            editHolder.start_time.setText(startTime + "始");
                            editHolder.start_date.setText(startDate);
                            Toast.makeText(mContext, "更新成功!", Toast.LENGTH_SHORT).show();
                        }
                    });
                    editDialog.show();
                }
            });
            holder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeleteDialog deleteDialog = new DeleteDialog((Activity) getContext(), 1, new DeleteDialog.OnFinishListener() {
                        @Override
                        public void submit() {
                            //删除
                            TimingTask onedata = timingTaskDao.queryBuilder().where(TimingTaskDao.Properties._id.eq(bean.get_id())).build().unique();
                            // Acts only if the row still exists. It then reloads every task and
                            // notifies the adapter, so getCount and getView see the new list.
                            if (onedata != null) {
                                timingTaskDao.delete(onedata);
                                data = timingTaskDao.queryBuilder().list();
                                TimeAdapter.this.notifyDataSetChanged();
                                if (data != null && data.size() > 0) {
                                    showText.setVisibility(GONE);
                                    listview.setVisibility(VISIBLE);
                                } else {
                                    showText.setVisibility(VISIBLE);
                                    showText.setText("暂无计时任务");
                                    listview.setVisibility(GONE);
                                }
                                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    deleteDialog.show();
                }
            });
            final TimeViewHolder pauseHolder = holder;
            holder.pause.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // showsPauseIcon tracks which icon is shown, and isPause tracks whether the
                    // chronometer is stopped. Each click flips both.
                    if (pauseHolder.showsPauseIcon) {
                        if (!pauseHolder.isPause) {
                            pauseHolder.time.stop();
                            pauseHolder.isPause = true;
                        } else {
                            // Resuming recomputes the base from the stored start. The display
                            // therefore jumps to the full wall-clock time since the start instead
                            // of continuing from the value where it stopped.
                            long t = TimeUtil.getTime(bean.getStartDate() + " " + bean.getStartTime());
                            if (System.currentTimeMillis() != t) {
                                pauseHolder.time.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - t));
                            } else {
                                pauseHolder.time.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                                    @Override
                                    public void onChronometerTick(Chronometer chronometer) {
                                        miss = miss + 1;
                                        chronometer.setText(FormatMiss(miss));
                                    }
                                });
                            }
                            pauseHolder.time.start(); //开始计时
                            pauseHolder.isPause = false;
                        }
                        // The icon changes on every click, whether that click paused or resumed.
                        pauseHolder.pauseIcon.setBackgroundResource(R.mipmap.icon_paly);
                        pauseHolder.showsPauseIcon = false;
                    } else {
                        if (!pauseHolder.isPause) {
                            pauseHolder.time.stop();
                            pauseHolder.isPause = true;
                        } else {
                            long t = TimeUtil.getTime(bean.getStartDate() + " " + bean.getStartTime());
                            if (System.currentTimeMillis() != t) {
                                pauseHolder.time.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - t));
                            } else {
                                pauseHolder.time.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                                    @Override
                                    public void onChronometerTick(Chronometer chronometer) {
                                        miss = miss + 1;
                                        chronometer.setText(FormatMiss(miss));
                                    }
                                });
                            }
                            pauseHolder.time.start(); //开始计时
                            pauseHolder.isPause = false;
                        }
                        pauseHolder.pauseIcon.setBackgroundResource(R.mipmap.icon_pause);
                        pauseHolder.showsPauseIcon = true;
                    }

                }
            });
            return convertView;
        }
    }

    /**
     * Caches one row's views plus that row's pause state. When ListView recycles the row, this
     * state stays with the row view.
     */
    private class TimeViewHolder {
        private TextView name;
        private TextView start_time;
        private TextView start_date;
        public Chronometer time;
        private RelativeLayout edit;
        private RelativeLayout pause;
        private RelativeLayout delete;
        private ImageView pauseIcon;
        //本行的暂停状态
        private boolean showsPauseIcon = true;
        private boolean isPause = false;

        public TimeViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.item_name);
            start_time = (TextView) view.findViewById(R.id.item_start_time);
            start_date = (TextView) view.findViewById(R.id.item_start_date);
            time = (Chronometer) view.findViewById(R.id.item_time);
            edit = (RelativeLayout) view.findViewById(R.id.item_edit);
            pause = (RelativeLayout) view.findViewById(R.id.item_pause);
            delete = (RelativeLayout) view.findViewById(R.id.item_delete);
            pauseIcon = (ImageView) view.findViewById(R.id.item_icon1);

        }
    }

  /**
   * One counter shared by every row's tick listener. Each tick adds one, and a Chronometer ticks
   * about once a second, so the value is read as seconds.
   */
  private int miss = 0;

  /**
   * Formats a count of seconds as hh:mm:ss, zero-padding any part below 10. For example, 3725
   * gives 3725 / 3600 = 1, (3725 % 3600) / 60 = 2 and 3725 % 60 = 5, so "01:02:05". Hours are not
   * capped, so 360000 gives "100:00:00".
   */
  public String FormatMiss(int miss) {
        String hh, mm, ss;
        if (miss / 3600 > 9)
            hh = "" + miss / 3600;
        else hh = "0" + miss / 3600;
        if ((miss % 3600) / 60 > 9) mm = "" + (miss % 3600) / 60;
        else mm = "0" + (miss % 3600) / 60;
        if (((miss % 3600) % 60) > 9) ss = "" + ((miss % 3600) % 60);
        else ss = "0" + ((miss % 3600) % 60);
        return hh + ":" + mm + ":" + ss;
    }

}
