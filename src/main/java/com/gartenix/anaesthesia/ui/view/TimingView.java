/*
 * Shows the stored TimedTask rows from time.db as a list of repeating countdowns. Each task's
 * interval string is parsed by TimeUtil and turned into a duration. The ends map keeps, per task
 * id, the elapsedRealtime instant at which its countdown finishes, so a row that is recycled and
 * drawn again resumes with the time left. When a countdown reaches zero, the row shows an alarm
 * dialog and posts a notification. Confirming that dialog, pressing reset or saving an edit each
 * start a fresh full-length countdown and store its new end, and deleting a task removes it,
 * reloads the list and refreshes the adapter.
 */
package com.gartenix.anaesthesia.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.gartenix.anaesthesia.ui.entity.DaoMaster;
import com.gartenix.anaesthesia.ui.entity.DaoSession;
import com.gartenix.anaesthesia.ui.entity.TimedTask;
import com.gartenix.anaesthesia.ui.entity.TimedTaskDao;
import com.gartenix.anaesthesia.ui.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class TimingView extends LinearLayout {
  private Context mContext;
  private LinearLayout layout;
  private TimedTaskDao timedTaskDao;
  /**
   * Tasks shown by the adapter. The delete callback replaces the whole list.
   */
  private List<TimedTask> data = new ArrayList<>();
  private LayoutInflater inflater;
  private NoScroolListview listview;
  private TextView typeName;
  private TextView showText;
  private View typeColor;
  //各任务倒计时的结束时刻(SystemClock.elapsedRealtime), 列表重绘时据此续显
  private Map<Long, Long> ends = new HashMap<>();

  /**
   * Holds the row that the edit callback loads by id.
   */
  private TimedTask timedTask = new TimedTask();

  public TimingView(Context context) {
    super(context);
    mContext = context;
    inflater = LayoutInflater.from(mContext);
    layout = (LinearLayout) inflater.inflate(R.layout.view_time, null);
    listview = (NoScroolListview) layout.findViewById(R.id.listview);
    typeColor = (View) layout.findViewById(R.id.type_color);
    typeName = (TextView) layout.findViewById(R.id.type_name);
    showText = (TextView) layout.findViewById(R.id.showText);
    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(0, 0, 0, 0);

    //获取数据库
    DaoMaster.DevOpenHelper helper1 = new DaoMaster.DevOpenHelper(context, "time.db", null);
    DaoMaster daoMaster1 = new DaoMaster(helper1.getWritableDb());
    DaoSession daoSession1 = daoMaster1.newSession();
    timedTaskDao = daoSession1.getTimedTaskDao();

    // Loads all TimedTask rows once, during construction.
    data = timedTaskDao.queryBuilder().list();
    if (data != null && data.size() > 0) {
      showText.setVisibility(GONE);
      listview.setVisibility(VISIBLE);
    } else {
      showText.setVisibility(VISIBLE);
      showText.setText("暂无定时给药任务");
      listview.setVisibility(GONE);
    }
    TimingAdapter adapter = new TimingAdapter();
    listview.setAdapter(adapter);
    // Every scrapped row carries a TimingViewHolder tag, because getView sets one on each row it
    // inflates.
    listview.setRecyclerListener(new AbsListView.RecyclerListener() {
      @Override
      public void onMovedToScrapHeap(View view) {
        //移入复用池的行停止倒计时, 重新显示时由getView续上
        ((TimingViewHolder) view.getTag()).time.stop();
      }
    });
    typeName.setText("定时给药");
    typeColor.setBackgroundResource(R.color.orange);
    addView(layout, layoutParams);
  }

  class TimingAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return data.size();
    }

    @Override
    public Object getItem(int position) {
      // getItem and getItemId carry no data. getView reads each row from data by its position.
      return null;
    }

    @Override
    public long getItemId(int position) {
      return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      final TimedTask bean = data.get(position);
      TimingViewHolder holder;
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.item_view_timing, parent, false);
        holder = new TimingViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (TimingViewHolder) convertView.getTag();
      }

      // The parsed interval value. Adding 8 * 60 * 60 * 1000 = 28,800,000 ms gives millis, the
      // countdown duration.
      long clockMillis = TimeUtil.getStringToDate(bean.getTimingLong());
      long millis = clockMillis + 8 * 60 * 60 * 1000;
      // A stored end that is still in the future is reused, and a missing or passed one starts a
      // new full countdown. For example, with millis = 600,000 and a first draw at elapsedRealtime
      // 1,000,000, the end is 1,600,000. A redraw at 1,200,000 then starts the view with 400,000
      // ms left.
      Long end = ends.get(bean.get_id());
      if (end == null || end <= SystemClock.elapsedRealtime()) {
        ends.put(bean.get_id(), end = SystemClock.elapsedRealtime() + millis);
      }
      holder.time.start(end - SystemClock.elapsedRealtime());
      holder.name.setText(bean.getName());
      final TimingViewHolder editHolder = holder;
      holder.edit.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          // Prefilled with the name, the interval and the voice and vibration flags. The start
          // date and start time are passed as null.
          EditDialog editDialog = new EditDialog((Activity) getContext(), bean.getName(), null, null, bean.getTimingLong(), bean.getVoice(), bean.getVibration(), 3, new EditDialog.OnFinishListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onSubmit(String name, String startDate, String startTime, String time, boolean voice, boolean vibration) {
              // Reloads the task by primary key. If it is missing, a toast is shown and nothing
              // changes.
              timedTask = timedTaskDao.queryBuilder().where(TimedTaskDao.Properties._id.eq(bean.get_id())).orderAsc(TimedTaskDao.Properties._id).build().unique();
              if (timedTask == null) {
                Toast.makeText(mContext, "用户不存在!", Toast.LENGTH_SHORT).show();
                return;
              }
              timedTask.set_id(timedTask.get_id());
              timedTask.setName(name);
              timedTask.setTimingLong(time);
              timedTask.setVoice(voice);
              timedTask.setVibration(vibration);
              // Stores the edited fields, then restarts the countdown from the full new duration.
              // Its end is recorded so that a redraw does not bring back the old one.
              timedTaskDao.update(timedTask);
              editHolder.name.setText(name);
              long clockMillis = TimeUtil.getStringToDate(timedTask.getTimingLong());
              long millis = clockMillis + 8 * 60 * 60 * 1000;
              ends.put(bean.get_id(), SystemClock.elapsedRealtime() + millis);
              editHolder.time.start(millis);
              Toast.makeText(mContext, "更新成功!", Toast.LENGTH_SHORT).show();
            }
          });
          editDialog.show();
        }
      });
      final TimingViewHolder resetHolder = holder;
      final TimingViewHolder endHolder = holder;
      // Set on every getView call, replacing any listener left from the task this row view showed
      // before.
      holder.time.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onEnd(CountdownView cv) {
          Log.d("TAGE", "tttttttttt");

          // Confirming the alarm starts the next full cycle for this task and records its end in
          // ends.
          AlarmDialog alarmDialog = new AlarmDialog((Activity) getContext(), bean.getName(), 2, new AlarmDialog.OnFinishListener() {
            @Override
            public void submit() {
              long clockMillis = TimeUtil.getStringToDate(bean.getTimingLong());
              long millis = clockMillis + 8 * 60 * 60 * 1000;
              ends.put(bean.get_id(), SystemClock.elapsedRealtime() + millis);
              endHolder.time.start(millis);
            }
          });
          alarmDialog.show();
          // Posts a notification alongside the dialog. It opens MainActivity when tapped and
          // disappears after the tap.
          final NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
          Notification.Builder builder = new Notification.Builder(mContext); //获取一个Notification构造器
          builder.setContentInfo("时间到了");//设置内容
          builder.setContentText(bean.getName());//设置内容
          builder.setContentTitle("麻醉助手");//设置标题
          builder.setSmallIcon(R.mipmap.icon);//设置小图标
          builder.setTicker("新消息");//设置状态栏提示
          builder.setAutoCancel(true);//点击后自动消失
          builder.setWhen(System.currentTimeMillis());//设置时间发生时间
          Intent intent = new Intent(mContext, MainActivity.class);//点击跳转的intent
          PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);//点击启动
          builder.setContentIntent(pendingIntent);//设置点击
          //获取Notification
          Notification notification = builder.build();
          // Vibration patterns alternate off and on durations, starting with a delay: here there
          // is no delay, then four one-second pulses separated by one-second gaps.
          if (bean.isVibration()) {
            notification.vibrate = new long[]{0, 1000, 1000, 1000, 1000, 1000, 1000, 1000};
          }
          // The default sound is added only when the task has voice enabled.
          if (bean.isVoice()) {
            notification.defaults = Notification.DEFAULT_SOUND;
          }
          notification.ledARGB = 0xff00ff00;
          notification.ledOnMS = 1000; //闪光时间，毫秒
          notification.ledOffMS = 1000;
          notification.flags |= Notification.FLAG_SHOW_LIGHTS;
          // The id is fixed at 2, so a later alarm replaces an earlier notification that is still
          // shown rather than adding a second one.
          manager.notify(2, notification);
        }
      });
      holder.reset.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          // Clears the display before starting a full new countdown and recording its end.
          resetHolder.time.allShowZero();
          long clockMillis = TimeUtil.getStringToDate(bean.getTimingLong());
          long millis = clockMillis + 8 * 60 * 60 * 1000;
          ends.put(bean.get_id(), SystemClock.elapsedRealtime() + millis);
          resetHolder.time.start(millis);

        }
      });
      holder.delete.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          DeleteDialog deleteDialog = new DeleteDialog((Activity) getContext(), 3, new DeleteDialog.OnFinishListener() {
            @Override
            public void submit() {
              TimedTask onedata = timedTaskDao.queryBuilder().where(TimedTaskDao.Properties._id.eq(bean.get_id())).build().unique();
              // Acts only if the task still exists. Afterwards the list is reloaded, and either
              // the empty message or the list is shown.
              if (onedata != null) {
                timedTaskDao.delete(data.get(position));
                data = timedTaskDao.queryBuilder().list();
                TimingAdapter.this.notifyDataSetChanged();
                if (data != null && data.size() > 0) {
                  showText.setVisibility(GONE);
                  listview.setVisibility(VISIBLE);
                } else {
                  showText.setVisibility(VISIBLE);
                  showText.setText("暂无定时给药任务");
                  listview.setVisibility(GONE);
                }
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
              }
            }
          });
          deleteDialog.show();
        }
      });

      return convertView;
    }
  }


  /**
   * Holds one row's views, looked up once per inflated row and kept as that row view's tag.
   */
  class TimingViewHolder {
    private TextView name;
    private RelativeLayout edit;
    private CountdownView time;
    private RelativeLayout delete;
    private ImageView resetIcon;
    private RelativeLayout reset;

    public TimingViewHolder(View view) {
      name = (TextView) view.findViewById(R.id.item_name2);
      edit = (RelativeLayout) view.findViewById(R.id.item_edit);
      time = (CountdownView) view.findViewById(R.id.item_time2);
      delete = (RelativeLayout) view.findViewById(R.id.item_delete);
      reset = (RelativeLayout) view.findViewById(R.id.item_reset);
      resetIcon = (ImageView) view.findViewById(R.id.item_icon1);

    }
  }

  /**
   * Disables the keyguard and turns the screen on by acquiring a wake lock with
   * ACQUIRE_CAUSES_WAKEUP. It then releases the lock and re-enables the keyguard before returning.
   */
  public void wakeUpAndUnlock() {
    KeyguardManager km = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
    KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
    //解锁
    kl.disableKeyguard();
    //获取电源管理器对象
    PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
    PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");

    //点亮屏幕
    wl.acquire();

    //任务结束后释放
    wl.release();
    //恢复锁屏
    kl.reenableKeyguard();
  }


}
