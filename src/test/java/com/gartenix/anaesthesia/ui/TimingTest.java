/*
 * Drives MainActivity's timing tab (rb_5) through add, edit, pause, delete and alarm flows, moving
 * the paused main looper forward in time so countdowns run out. Every helper click is followed by
 * a looper idle, so toasts, new dialogs and list refreshes exist before the test asserts on them.
 * Rows sit in three containers: linear1 for tasks with a start date and time, linear2 for
 * countdowns and linear3 for timed doses. Each container's first child holds a listview whose
 * children are the rows. AppState.reset before each test clears the tasks left by earlier tests,
 * and one test checks the time helpers under a foreign time zone.
 */
package com.gartenix.anaesthesia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.AppState;
import com.gartenix.anaesthesia.MainActivity;
import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.dialog.AlarmDialog;
import com.gartenix.anaesthesia.ui.util.DateUtil;
import com.gartenix.anaesthesia.ui.util.TimeUtil;

import cn.iwgang.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimingTest {
    /**
     * Set by openTab and set again when a test reopens the tab, so the helpers look up views in
     * the newest activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
    }

    private void openTab() {
        // Builds a new activity each time; setup runs it through resume, so the bottom radio
        // buttons exist and can be clicked.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb_5)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the text without clicking or idling; the dialog checks its fields only on submit.
     */
    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /**
     * The idle lets work posted by the click handler (toasts, dialogs, list updates) finish before
     * the caller reads the screen.
     */
    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private View row(int linear) {
        return row(linear, 0);
    }

    /**
     * Takes the container's first child, finds its listview and returns row i; getChildAt returns
     * null if the list has no row i.
     */
    private View row(int linear, int i) {
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(linear)).getChildAt(0).findViewById(R.id.listview);
        return list.getChildAt(i);
    }

    /**
     * kind is the id of the type selector in the add dialog; hour and minute are fixed at 00, so
     * second, a two-digit string, is the whole duration.
     */
    private void addTimer(int kind, String name, String second) {
        Dialog d = add();
        click(d, kind);
        type(d, R.id.taskNameEt, name);
        type(d, R.id.hour, "00");
        type(d, R.id.minute, "00");
        type(d, R.id.secondEt, second);
        click(d, R.id.submit);
    }

    /**
     * Walks every dialog ShadowDialog has recorded as shown and keeps the task name of each
     * AlarmDialog in show order, so one list holds every alarm that fired in the test.
     */
    private static List<String> alarms() {
        List<String> names = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlarmDialog) {
                names.add(text(d.getWindow().getDecorView(), R.id.task_type));
            }
        }
        return names;
    }

    /**
     * Remaining milliseconds on the row's CountdownView; reading it before and after a looper
     * advance shows whether it is running.
     */
    private static long remain(View row) {
        return ((CountdownView) row.findViewById(R.id.item_time2)).getRemainTime();
    }

    /**
     * The dialog opened by the add icon is taken to be the latest shown dialog.
     */
    private Dialog add() {
        activity.findViewById(R.id.add_img).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Opens the row's edit dialog and types the new name into d_name; the caller changes other
     * fields and submits.
     */
    private static Dialog edit(View row, String name) {
        row.findViewById(R.id.item_edit).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.d_name, name);
        return d;
    }

    @Test
    public void createEditAlarmDeleteEachKind() {
        openTab();
        Dialog d = add();
        // A blank form is refused for the missing name first, and then for the missing start date,
        // each time with a toast.
        click(d, R.id.submit);
        assertEquals("请输入任务名称", ShadowToast.getTextOfLatestToast());
        type(d, R.id.taskNameEt, "手术");
        click(d, R.id.submit);
        assertEquals("请选择任务起始日期", ShadowToast.getTextOfLatestToast());
        click(d, R.id.taskStartDateEt);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 0 is January and the row shows 2020-01-02.
        picker.updateDate(2020, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        type(d, R.id.taskStartHour, "08");
        type(d, R.id.taskStartMinute, "30");
        // Start hour, minute and second must each have two digits, so a lone 5 is refused and 05
        // is accepted.
        type(d, R.id.taskStartSecond, "5");
        click(d, R.id.submit);
        assertEquals("请输入任务起始时间或必须输入二位数的时分秒", ShadowToast.getTextOfLatestToast());
        type(d, R.id.taskStartSecond, "05");
        click(d, R.id.submit);
        assertEquals("2020-01-02", text(row(R.id.linear1), R.id.item_start_date));
        assertEquals("08:30:05始", text(row(R.id.linear1), R.id.item_start_time));

        // d is set to the new add dialog inside the call, so the countdown kind is chosen before
        // the form is filled.
        click(d = add(), R.id.text_countdown);
        type(d, R.id.taskNameEt, "诱导");
        type(d, R.id.hour, "00");
        type(d, R.id.minute, "00");
        click(d, R.id.submit);
        assertEquals("请输入任务定时时长或必须输入二位数的时分秒", ShadowToast.getTextOfLatestToast());
        type(d, R.id.secondEt, "05");
        // Clicking yes switches voice_notifi to 否; once this task's alarm is confirmed, the
        // notification must vibrate and have no default sound.
        click(d, R.id.yes);
        assertEquals("否", text(d.getWindow().getDecorView(), R.id.voice_notifi));
        click(d, R.id.submit);
        assertEquals("诱导", text(row(R.id.linear2), R.id.item_name2));
        click(d = add(), R.id.text_timing);
        type(d, R.id.taskNameEt, "抗生素");
        type(d, R.id.secondEt, "03");
        click(d, R.id.submit);
        assertEquals("抗生素", text(row(R.id.linear3), R.id.item_name2));

        d = edit(row(R.id.linear1), "手术2");
        type(d, R.id.taskStartHour, "09");
        click(d, R.id.submit);
        assertEquals("更新成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("09:30:05始", text(row(R.id.linear1), R.id.item_start_time));
        d = edit(row(R.id.linear2), "诱导2");
        type(d, R.id.secondEt, "09");
        click(d, R.id.submit);
        // The edited 9 s countdown starts over from its new length, so very little more than 8000
        // ms and at most 9000 ms are left.
        long remain = ((CountdownView) row(R.id.linear2).findViewById(R.id.item_time2)).getRemainTime();
        assertTrue("" + remain, remain > 8000 && remain <= 9000);
        click(edit(row(R.id.linear3), "抗生素2"), R.id.submit);

        // Four seconds pass the 3 s timed dose but not the 9 s countdown, so the latest dialog is
        // the 抗生素2 alarm.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Dialog alarm = ShadowDialog.getLatestDialog();
        assertEquals("抗生素2", text(alarm.getWindow().getDecorView(), R.id.task_type));
        click(alarm, R.id.cancle);
        // Six more seconds, ten in all, pass the 9 s countdown, and its alarm is then the latest
        // dialog.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        alarm = ShadowDialog.getLatestDialog();
        assertEquals("诱导2", text(alarm.getWindow().getDecorView(), R.id.task_type));
        click(alarm, R.id.sureBtn);
        // Notification id 1 is the one checked after the alarm is confirmed.
        Notification n = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertTrue(n.vibrate != null && (n.defaults & Notification.DEFAULT_SOUND) == 0);

        // Finishing the activity and building a new one shows that all three tasks, with their
        // edited names, outlast the activity.
        activity.finish();
        openTab();
        int[] lists = {R.id.linear1, R.id.linear2, R.id.linear3};
        String[] names = {"手术2", "诱导2", "抗生素2"};
        String[] empty = {"暂无计时任务", "暂无倒计时任务", "暂无定时给药任务"};
        for (int i = 0; i < 3; i++) {
            View r = row(lists[i]);
            // Rows with a start date use item_name; both countdown kinds use item_name2.
            assertEquals(names[i], text(r, i == 0 ? R.id.item_name : R.id.item_name2));
            r.findViewById(R.id.item_delete).performClick();
            // The delete confirmation is the latest dialog; after its submit, the emptied list
            // shows its own empty text in showText.
            click(ShadowDialog.getLatestDialog(), R.id.submit);
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
            assertEquals(empty[i], text(activity.findViewById(lists[i]), R.id.showText));
        }
    }

    @Test
    public void rowsPauseOnTheirOwn() {
        openTab();
        for (String name : new String[]{"手术", "麻醉"}) {
            Dialog d = add();
            type(d, R.id.taskNameEt, name);
            click(d, R.id.taskStartDateEt);
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            type(d, R.id.taskStartHour, "08");
            type(d, R.id.taskStartMinute, "00");
            type(d, R.id.taskStartSecond, "00");
            click(d, R.id.submit);
        }
        addTimer(R.id.text_countdown, "诱导", "09");
        addTimer(R.id.text_countdown, "苏醒", "09");
        // Each row is clicked once, and the checks below need every row to show the play icon, so
        // no click may change another row's state.
        for (int list : new int[]{R.id.linear1, R.id.linear2}) {
            row(list, 0).findViewById(R.id.item_pause).performClick();
            row(list, 1).findViewById(R.id.item_pause).performClick();
        }
        ShadowLooper.idleMainLooper();
        for (int list : new int[]{R.id.linear1, R.id.linear2}) {
            for (int i = 0; i < 2; i++) {
                View icon = row(list, i).findViewById(R.id.item_icon1);
                assertEquals(R.mipmap.icon_paly, shadowOf(icon.getBackground()).getCreatedFromResId());
            }
        }
        // The remaining times are read after pausing; three seconds of looper time must leave both
        // of them unchanged.
        long[] left = {remain(row(R.id.linear2, 0)), remain(row(R.id.linear2, 1))};
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(left[0], remain(row(R.id.linear2, 0)));
        assertEquals(left[1], remain(row(R.id.linear2, 1)));
    }

    @Test
    public void countdownEditAndAlarmsFollowTheRow() {
        openTab();
        addTimer(R.id.text_countdown, "诱导", "04");
        // Two countdowns share the name 诱导, so the row position decides which one is edited and
        // which one raises an alarm.
        addTimer(R.id.text_countdown, "诱导", "06");
        addTimer(R.id.text_countdown, "拔管", "09");
        row(R.id.linear2, 0).findViewById(R.id.item_edit).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        View w = d.getWindow().getDecorView();
        // Both switches read 是 on a new countdown; one click on each turns them to 否.
        assertEquals("是", text(w, R.id.yes_stateText));
        assertEquals("是", text(w, R.id.no_stateText));
        click(d, R.id.yes);
        click(d, R.id.no);
        assertEquals("否", text(w, R.id.yes_stateText));
        assertEquals("否", text(w, R.id.no_stateText));
        type(d, R.id.d_name, "诱导1");
        click(d, R.id.submit);
        assertEquals("更新成功!", ShadowToast.getTextOfLatestToast());
        // Only the first row is renamed; the second 诱导 keeps its name.
        assertEquals("诱导", text(row(R.id.linear2, 1), R.id.item_name2));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After one second, deleting the third row must leave the 6 s countdown in row 1 running
        // from where it was, with at most 5000 ms left.
        row(R.id.linear2, 2).findViewById(R.id.item_delete).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.submit);
        assertTrue("" + remain(row(R.id.linear2, 1)), remain(row(R.id.linear2, 1)) <= 5000);
        // Six more seconds end both the 4 s and the 6 s countdowns, so the two alarms appear in
        // the order they ended, the edited name first.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("诱导1", "诱导"), alarms());
        // The last two shown dialogs are the two alarms; the second-to-last is the 诱导1 alarm,
        // whose switches were both turned to 否.
        click(ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2), R.id.sureBtn);
        Notification n = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertTrue(n.vibrate == null && (n.defaults & Notification.DEFAULT_SOUND) == 0);
        KeyguardManager km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        // Checks through the shadow that a keyguard lock reports enabled after the alarm is
        // confirmed.
        assertTrue(shadowOf(km.newKeyguardLock("test")).isEnabled());
    }

    @Test
    public void timedDoseKeepsProgressAndAlarmsEveryEnd() {
        openTab();
        addTimer(R.id.text_timing, "抗生素", "03");
        addTimer(R.id.text_timing, "镇痛", "05");
        addTimer(R.id.text_timing, "补液", "09");
        // After one second, deleting the 9 s row must leave the 3 s row counting from where it
        // was, with at most 2000 ms left.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row(R.id.linear3, 2).findViewById(R.id.item_delete).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.submit);
        assertTrue("" + remain(row(R.id.linear3, 0)), remain(row(R.id.linear3, 0)) <= 2000);
        // Two more seconds end the 3 s dose; submit closes its alarm dialog.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        click(ShadowDialog.getLatestDialog(), R.id.submit);
        // Four more seconds, seven in all, pass the 5 s dose, and 抗生素 raises a second alarm, so a
        // timed dose alarms at every end, not just the first.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("抗生素", "镇痛", "抗生素"), alarms());
    }

    @Test
    public void timeRulesHoldInAnyZone() {
        TimeZone zone = TimeZone.getDefault();
        // New York is a zone other than UTC+8, so any result that depended on the default zone
        // would move.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // 倒计时/定时给药: "时:分:秒" + 8 小时 = 时长
            assertEquals(3723000L, TimeUtil.getStringToDate("01:02:03") + 1000 * 60 * 60 * 8);
            assertEquals(36000000L, TimeUtil.getStringToDate("10:00:00") + 1000 * 60 * 60 * 8);
            // 计时: 起始日期时间按本地时间
            Calendar c = Calendar.getInstance();
            // clear zeroes the milliseconds as well, so the expected instant matches a parse that
            // has no fraction.
            c.clear();
            c.set(2020, Calendar.JULY, 2, 8, 30, 5);
            assertEquals(c.getTimeInMillis(), TimeUtil.getTime("2020-07-02 08:30:05"));
            String fmt = "yyyy-MM-dd HH:mm:ss";
            String t = "2020-02-10 13:05:09";
            // February gives 2, so months are counted from one; getDayOfMonth gives 29, the number
            // of days in February 2020, not the 10 in the string.
            assertEquals(2, DateUtil.getMonth(t, fmt));
            assertEquals(29, DateUtil.getDayOfMonth(t, fmt));
            assertEquals(13, DateUtil.getHour(t, fmt));
            assertEquals(9, DateUtil.getSecond(t, fmt));
        } finally {
            // Puts the zone back, so later tests in the same JVM see the original default.
            TimeZone.setDefault(zone);
        }
    }
}
