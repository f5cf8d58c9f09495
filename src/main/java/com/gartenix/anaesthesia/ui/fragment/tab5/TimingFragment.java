/*
 * Builds the timing screen, which has three stacked containers. Each container holds one freshly
 * built view: a TimeView, a CountDownView or a TimingView. When TitleControlUtil reports that a
 * task was added, the child at index 0 of the matching container is swapped for a new instance of
 * the same view. msg posts a system notification that opens TimingActivity when tapped.
 * showTimerDialog inflates dialog_timer into a CustomDialog.
 */
package com.gartenix.anaesthesia.ui.fragment.tab5;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.ui.activity.TimingActivity;
import com.gartenix.anaesthesia.ui.contract.TimingContract;
import com.gartenix.anaesthesia.ui.presenter.TimingPresenter;
import com.gartenix.anaesthesia.ui.util.DateUtil;
import com.gartenix.anaesthesia.ui.util.TitleControlUtil;
import com.gartenix.anaesthesia.ui.view.CountDownView;
import com.gartenix.anaesthesia.ui.view.TimeView;
import com.gartenix.anaesthesia.ui.view.TimingView;
import com.gartenix.anaesthesia.widget.CustomDialog;

import java.text.ParseException;

public class TimingFragment extends BaseFragment<TimingPresenter> implements TimingContract.View {
    private ScrollView scrollView;
    private LinearLayout linear1;
    private LinearLayout linear2;
    private LinearLayout linear3;
    /**
     * Holds the instance most recently built by newInstance, and each call overwrites it.
     */
    public static  TimingFragment mFragment;
    public static TimingFragment newInstance() {
        mFragment = new TimingFragment();

        return mFragment;
    }

    @Override
    public void initView() {
        super.initView();
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        linear1 = (LinearLayout) findViewById(R.id.linear1);
        linear2 = (LinearLayout) findViewById(R.id.linear2);
        linear3 = (LinearLayout) findViewById(R.id.linear3);

        // Each container gets exactly one child here. The task-added callbacks below rely on that
        // child being at index 0.
        final TimeView timeView = new TimeView(mContext);
        final CountDownView countDownView = new CountDownView(mContext);
        final TimingView timingView = new TimingView(mContext);
        linear1.addView(timeView);
        linear2.addView(countDownView);
        linear3.addView(timingView);

        try {
            // Logs what DateUtil.stringToLong returns for a fixed sample string. A ParseException
            // is only printed, so view setup carries on.
            Log.d("ccccccccc", "--" + DateUtil.stringToLong("02-11-34", "HH:mm:s"));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The listener's callbacks run after initView has returned, so they reach the containers
        // through the fields rather than the local views.
        new TitleControlUtil(getActivity(), mContentView, new TitleControlUtil.OnChangeListener() {
            @Override
            public void onTimingTaskAdded() {
                TimeView timeView = new TimeView(mContext);
                // Removing index 0 and then inserting the new view at index 0 keeps one child per
                // container in the same position, so the new view is built from scratch.
                linear1.removeViewAt(0);
                linear1.addView(timeView,0);
            }

            @Override
            public void onCountdownTaskAdded() {
                CountDownView countDownView = new CountDownView(mContext);
                linear2.removeViewAt(0);
                linear2.addView(countDownView,0);
            }

            @Override
            public void onTimedTaskAdded() {
                TimingView timingView = new TimingView(mContext);
                linear3.removeViewAt(0);
                linear3.addView(timingView,0);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timing;
    }

    @Override
    public void onNetErrorClick() {

    }

    /**
     * Notification.Builder.build needs API 16, which is why the method carries this annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void msg() {
        NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder = new Notification.Builder(mContext);
        builder.setContentInfo("补充内容");
        builder.setContentText("主内容区");
        builder.setContentTitle("麻醉助手");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setTicker("新消息");
        // With auto-cancel set, the notification is dismissed when the user taps it.
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        Intent intent = new Intent(mContext, TimingActivity.class);
        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent that matches request code 0 and
        // this intent before a new one is made.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // The pattern alternates wait and vibrate durations in milliseconds, starting with a 0 ms
        // wait. Its eight entries give four 1000 ms buzzes, each separated by 1000 ms pauses.
        notification.vibrate = new long[]{0, 1000, 1000, 1000, 1000, 1000, 1000, 1000};
        notification.ledARGB = Color.GREEN;
        notification.ledOnMS = 1000;
        notification.ledOffMS = 1000;
        // The LED colour and the on/off timings only take effect while FLAG_SHOW_LIGHTS is set.
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        // Plain assignment replaces any existing defaults, so only the default sound comes from
        // the system. Vibration and lights use the manual values set above.
        notification.defaults = Notification.DEFAULT_SOUND;



        // Id 1 is fixed, so each call replaces any earlier notification that this method posted.
        manager.notify(1, notification);
    }

    private void showTimerDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("创建新计时任务");
        View conterView = View.inflate(mContext, R.layout.dialog_timer, null);
        builder.setContentView(conterView);
        builder.setWidthWeight(5, 6);
        builder.create().show();

    }

}
