/*
 * Shows a full-screen popup whose scroll pickers, from year down to second, let the user choose a
 * date, a time or both, with the earliest choice set by startTime and the year range capped by
 * endTime. showPopWin runs initPickViewDisplayData, which seeds the select_* strings from the
 * given time or from startTime and then builds every list through initData. Each list depends on
 * the selections above it: when those match startTime at every higher level, the list starts at
 * startTime's value instead of zero or one. Changing a picker resets the pickers below it, one
 * after another, and confirming passes the formatted selection to the registered listener.
 */
package com.gartenix.anaesthesia.ui.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.util.DateUtil;
import com.gartenix.anaesthesia.ui.util.DecimalUtil;
import com.gartenix.anaesthesia.ui.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description：显示时间、日期选择器
 */

public class TimePickerView extends PopupWindow {


    //定义动画延时参数
    private final long ANIMATORDELAY = 200L;
    //定义检查器改动时框内的数据时间差参数，改值不要大于动画延时参数
    private final long CHANGEDELAY = 90L;
    //显示模式
    public static final String DISPLAY_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * Each mode string is also the date format handed to DateUtil.formatDate and
     * DateUtil.str2Date, so the shown time is parsed and printed in the active mode's pattern.
     */
    public static final String DISPLAY_YMD = "yyyy-MM-dd";
    public static final String DISPLAY_HMS = "HH:mm:ss";
    public static final String DISPLAY_HM = "HH:mm";
    /**
     * Lower bound of the pickers, always read with DISPLAY_YMDHMS. setIsDisplayPastTime(false)
     * replaces it with the current moment.
     */
    private String startTime = "1970-01-01 00:00:00";
    /**
     * Only the year of this value is read, in initYear, so it caps the year list and nothing below
     * it.
     */
    private String endTime = "2031-12-31 00:00:00";
    private String mode;
    /**
     * Time to preselect, in the active mode's pattern; empty or null makes initPickViewDisplayData
     * fall back to startTime.
     */
    private String displayTime;
    private Context mContext;
    private boolean isDisplayPastTime;
    /**
     * 选择器视图
     */
    private PickerView pvw_year;
    private PickerView pvw_month;
    private PickerView pvw_day;
    private PickerView pvw_hour;
    private PickerView pvw_minute;
    private PickerView pvw_second;
    /**
     * 标题栏
     */
    private TextView tvw_year;
    private TextView tvw_month;
    private TextView tvw_day;
    private TextView tvw_hour;
    private TextView tvw_minute;
    private TextView tvw_second;

    /**
     * Backing lists for the six pickers. The init methods clear and refill these same lists, then
     * invalidate the matching picker.
     */
    private List<String> year_list;
    private List<String> month_list;
    private List<String> day_list;
    private List<String> hour_list;
    private List<String> min_list;
    private List<String> sec_list;

    /**
     * Current choice of each column as list text. The init methods compare these with startTime's
     * fields, so they must be non-null before initData runs.
     */
    private String select_year;
    private String select_month;
    private String select_day;
    private String select_hour;
    private String select_minute;
    private String select_second;

    /**
     * The lists are not built here. They are filled on the first showPopWin, so no selection
     * exists before the popup is shown.
     */
    public TimePickerView(Context context) {
        this.mContext = context;
        isDisplayPastTime = true;
        initView();
    }

    /**
     * Inflates the popup layout, wires its views, and makes the popup cover the whole window.
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwin_picker_view, null);
        initShowView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // An ARGB colour with partial alpha, so the screen behind stays visible under the popup.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setOutsideTouchable(false);
        setTouchable(true);
        setContentView(view);
    }

    /**
     * The mode is set to the full date-time pattern before initDisplayMode, so a new instance
     * shows all six columns until setMode is called.
     */
    private void initShowView(View view){
        mode = DISPLAY_YMDHMS;
        LinearLayout llt_all = (LinearLayout) view.findViewById(R.id.llt_all);
        TextView tvw_cancel = (TextView) view.findViewById(R.id.tvw_cancel);
        TextView tvw_confirm = (TextView) view.findViewById(R.id.tvw_confirm);

        //初始化选择器
        pvw_year = (PickerView) view.findViewById(R.id.pvw_year);
        pvw_month = (PickerView) view.findViewById(R.id.pvw_month);
        pvw_day = (PickerView) view.findViewById(R.id.pvw_day);
        pvw_hour = (PickerView) view.findViewById(R.id.pvw_hour);
        pvw_minute = (PickerView) view.findViewById(R.id.pvw_minute);
        pvw_second = (PickerView) view.findViewById(R.id.pvw_second);
        //初始化标题栏
        tvw_year = (TextView) view.findViewById(R.id.tvw_year);
        tvw_month = (TextView) view.findViewById(R.id.tvw_month);
        tvw_day = (TextView) view.findViewById(R.id.tvw_day);
        tvw_hour = (TextView) view.findViewById(R.id.tvw_hour);
        tvw_minute = (TextView) view.findViewById(R.id.tvw_minute);
        tvw_second = (TextView) view.findViewById(R.id.tvw_second);

        initDisplayMode();
        //初始化事件监听
        llt_all.setOnClickListener(cancel_onClick);
        tvw_cancel.setOnClickListener(cancel_onClick);
        tvw_confirm.setOnClickListener(tvw_confirm_onClick);
        pvw_year.setOnSelectListener(year_onSelect);
        pvw_month.setOnSelectListener(month_onSelect);
        pvw_day.setOnSelectListener(day_onSelect);
        pvw_hour.setOnSelectListener(hour_onSelect);
        pvw_minute.setOnSelectListener(min_onSelect);
        pvw_second.setOnSelectListener(sec_onSelect);
    }

    /**
     * Creates fresh lists and then lets the init methods fill them. It needs select_year,
     * select_month, select_day, select_hour and select_minute set first, because initMonth through
     * initSecond call equals on or concatenate these strings.
     */
    private void initData() {
        year_list = new ArrayList<>();
        month_list = new ArrayList<>();
        day_list = new ArrayList<>();
        hour_list = new ArrayList<>();
        min_list = new ArrayList<>();
        sec_list = new ArrayList<>();
        List<String> cloc_hm_list = new ArrayList<>();
        List<String> cloc_second_list = new ArrayList<>();
        // The hour and minute entries added here are cleared and refilled by initHour and
        // initMinute below, so the final lists come from those methods.
        for (int i = 0; i < 10; i++) {
            hour_list.add("0" + i);
        }
        for (int i = 0; i < 10; i++) {
            min_list.add("0" + i);
        }
        for (int i = 0; i < 60; i++) {
            sec_list.add(i < 10 ? "0" + i : "" + i);
        }
        // Order matters: each init step compares the selections above it with startTime, so the
        // columns are built from year down to second.
        initYear();
        initMonth(false);
        initDay(false);
        initHour(false);
        initMinute(false);
        initSecond(false);
        // The same list objects are handed to the pickers, which is what the later in-place
        // refills rely on.
        pvw_year.setData(year_list);
        pvw_month.setData(month_list);
        pvw_day.setData(day_list);
        pvw_hour.setData(hour_list);
        pvw_minute.setData(min_list);
        pvw_second.setData(sec_list);
    }

    /**
     * Lists every year from startTime's year through endTime's year inclusive; a start of 2000 and
     * an end of 2002 give three entries.
     */
    private void initYear() {
        int start_year = DateUtil.getYear(startTime, DISPLAY_YMDHMS);
        int end_year = DateUtil.getYear(endTime, DISPLAY_YMDHMS);
        year_list.clear();
        for (int i = start_year; i <= end_year; i++) {
            year_list.add(i + "");
        }
    }

    /**
     * Builds months up to 12. If the selected year equals startTime's year, the list begins at
     * startTime's month, so a start month of 3 yields 03 to 12, ten entries; otherwise it begins
     * at 01.
     */
    private void initMonth(boolean isSlide) {
        int start_month = DateUtil.getMonth(startTime, DISPLAY_YMDHMS);
        int start_year = DateUtil.getYear(startTime, DISPLAY_YMDHMS);
        // The start year is passed through DecimalUtil.keep2zero_head before comparing, so it
        // matches the way the year list text is compared with select_year.
        if (!select_year.equals(DecimalUtil.keep2zero_head(start_year + ""))) {
            start_month = 1;
        }
        month_list.clear();
        for (int i = start_month; i <= 12; i++) {
            month_list.add(DecimalUtil.keep2zero_head(i + ""));
        }
        // When the change comes from a swipe rather than initData, the column jumps to its first
        // item, reads it back as the new selection and pulses.
        if (isSlide) {
            pvw_month.invalidate();
            pvw_month.setSelected(0);
            select_month = pvw_month.getSelected();
            excuteAnimator(ANIMATORDELAY, pvw_month);
            // The next column is rebuilt CHANGEDELAY later, so a year change ripples down as
            // month, then day 90 ms after, then hour, minute and second, each step delayed again.
            pvw_month.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initDay(true);
                }
            }, CHANGEDELAY);
        }
    }

    /**
     * Builds the day list for the selected month, starting at startTime's day only when the
     * selected year-month string equals startTime's.
     */
    private void initDay(boolean isSlide) {
        int start_day = DateUtil.getDay(startTime, DISPLAY_YMDHMS);
        int start_day_of_month = DateUtil.getDayOfMonth(startTime, DISPLAY_YMDHMS);
        int start_year = DateUtil.getYear(startTime, DISPLAY_YMDHMS);
        int start_month = DateUtil.getMonth(startTime, DISPLAY_YMDHMS);
        String select_time = select_year + "-" + select_month;
        String start_time = start_year + "-" + DecimalUtil.keep2zero_head(start_month + "");
        // The comparison is on text, so it depends on select_month being formatted the same way as
        // the padded start month.
        if (!select_time.equals(start_time)) {
            start_day = 1;
        }
        // The last day comes from DateUtil.getDayOfMonth applied to the first day of the selected
        // month, so the list length follows that month.
        int day_of_month = DateUtil.getDayOfMonth(select_year + "-" + select_month + "-01 00:00:00", DISPLAY_YMDHMS);
        day_list.clear();
        for (int i = start_day; i <= day_of_month; i++) {
            day_list.add(DecimalUtil.keep2zero_head(i + ""));
        }
        // Same reset-and-cascade as in initMonth, passing control on to initHour.
        if (isSlide) {
            pvw_day.invalidate();
            pvw_day.setSelected(0);
            select_day = pvw_day.getSelected();
            excuteAnimator(ANIMATORDELAY, pvw_day);
            pvw_day.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initHour(true);
                }
            }, CHANGEDELAY);
        }
    }

    /**
     * Hours run up to 23. They start at startTime's hour only when the selected year, month and
     * day match startTime's as text; a start hour of 10 then yields 10 to 23, fourteen entries.
     */
    private void initHour(boolean isSlide) {
        int start_hour = DateUtil.getHour(startTime, DISPLAY_YMDHMS);
        int start_year = DateUtil.getYear(startTime, DISPLAY_YMDHMS);
        int start_month = DateUtil.getMonth(startTime, DISPLAY_YMDHMS);
        int start_day = DateUtil.getDay(startTime, DISPLAY_YMDHMS);
        String select_time = select_year + "-" + select_month + "-" + select_day;
        String start_time = start_year + "-" + DecimalUtil.keep2zero_head(start_month + "") + "-" + DecimalUtil.keep2zero_head(start_day + "");
        // On any mismatch the list starts at 00 and offers all 24 hours.
        if (!select_time.equals(start_time)) {
            start_hour = 0;
        }
        hour_list.clear();
        for (int i = start_hour; i < 24; i++) {
            hour_list.add(DecimalUtil.keep2zero_head(i + ""));
        }
        if (isSlide) {
            pvw_hour.invalidate();
            pvw_hour.setSelected(0);
            select_hour = pvw_hour.getSelected();
            excuteAnimator(ANIMATORDELAY, pvw_hour);
            pvw_hour.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initMinute(true);
                }
            }, CHANGEDELAY);
        }
    }

    /**
     * Minutes follow the same rule, keyed on the full selected date plus hour matching
     * startTime's.
     */
    private void initMinute(boolean isSlide) {
        int start_min = DateUtil.getMinute(startTime, DISPLAY_YMDHMS);
        int start_year = DateUtil.getYear(startTime, DISPLAY_YMDHMS);
        int start_month = DateUtil.getMonth(startTime, DISPLAY_YMDHMS);
        int start_day = DateUtil.getDay(startTime, DISPLAY_YMDHMS);
        int start_hour = DateUtil.getHour(startTime, DISPLAY_YMDHMS);
        // select_hour holds picker text, so it is compared with the padded start hour.
        String select_time = select_year + "-" + select_month + "-" + select_day + " " + select_hour;
        String start_time = start_year + "-" + DecimalUtil.keep2zero_head(start_month + "") + "-" + DecimalUtil.keep2zero_head(start_day + "") + " " + DecimalUtil.keep2zero_head(start_hour + "");
        if (!select_time.equals(start_time)) {
            start_min = 0;
        }
        min_list.clear();
        for (int i = start_min; i < 60; i++) {
            min_list.add(DecimalUtil.keep2zero_head(i + ""));
        }
        // Same reset-and-cascade, passing control on to initSecond.
        if (isSlide) {
            pvw_minute.invalidate();
            pvw_minute.setSelected(0);
            select_minute = pvw_minute.getSelected();
            excuteAnimator(ANIMATORDELAY, pvw_minute);
            pvw_minute.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initSecond(true);
                }
            }, CHANGEDELAY);
        }


    }

    /**
     * Seconds start at startTime's second only when everything down to the minute matches
     * startTime. Otherwise 00 to 59 are listed.
     */
    private void initSecond(boolean isSlide) {
        int start_sec = DateUtil.getSecond(startTime, DISPLAY_YMDHMS);
        int start_year = DateUtil.getYear(startTime, DISPLAY_YMDHMS);
        int start_month = DateUtil.getMonth(startTime, DISPLAY_YMDHMS);
        int start_day = DateUtil.getDay(startTime, DISPLAY_YMDHMS);
        int start_hour = DateUtil.getHour(startTime, DISPLAY_YMDHMS);
        int start_min = DateUtil.getMinute(startTime, DISPLAY_YMDHMS);
        String select_time = select_year + "-" + select_month + "-" + select_day + " " + select_hour + ":" + select_minute;
        String start_time = start_year + "-" + DecimalUtil.keep2zero_head(start_month + "") + "-" + DecimalUtil.keep2zero_head(start_day + "") + " " + DecimalUtil.keep2zero_head(start_hour + "") + ":" + DecimalUtil.keep2zero_head(start_min + "");
        if (!select_time.equals(start_time)) {
            start_sec = 0;
        }
        sec_list.clear();
        for (int i = start_sec; i < 60; i++) {
            sec_list.add(DecimalUtil.keep2zero_head(i + ""));
        }
        // The seconds column is the last one, so it resets and pulses without posting a further
        // step.
        if (isSlide) {
            pvw_second.invalidate();
            pvw_second.setSelected(0);
            select_second = pvw_second.getSelected();
            excuteAnimator(ANIMATORDELAY, pvw_second);
        }


    }

    /**
     * Makes every column visible first so that switching modes never leaves a column hidden from
     * an earlier call, then hides the columns the mode does not use.
     */
    private void initDisplayMode() {
        pvw_year.setVisibility(View.VISIBLE);
        pvw_month.setVisibility(View.VISIBLE);
        pvw_day.setVisibility(View.VISIBLE);
        pvw_hour.setVisibility(View.VISIBLE);
        pvw_minute.setVisibility(View.VISIBLE);
        pvw_second.setVisibility(View.VISIBLE);
        tvw_year.setVisibility(View.VISIBLE);
        tvw_month.setVisibility(View.VISIBLE);
        tvw_day.setVisibility(View.VISIBLE);
        tvw_hour.setVisibility(View.VISIBLE);
        tvw_minute.setVisibility(View.VISIBLE);
        tvw_second.setVisibility(View.VISIBLE);
        //模式选择
        switch (mode) {
            case TimePickerView.DISPLAY_HM:
                pvw_year.setVisibility(View.GONE);
                pvw_month.setVisibility(View.GONE);
                pvw_day.setVisibility(View.GONE);
                pvw_second.setVisibility(View.GONE);
                tvw_year.setVisibility(View.GONE);
                tvw_month.setVisibility(View.GONE);
                tvw_day.setVisibility(View.GONE);
                tvw_second.setVisibility(View.GONE);
                break;
            case TimePickerView.DISPLAY_HMS:
                pvw_year.setVisibility(View.GONE);
                pvw_month.setVisibility(View.GONE);
                pvw_day.setVisibility(View.GONE);
                tvw_year.setVisibility(View.GONE);
                tvw_month.setVisibility(View.GONE);
                tvw_day.setVisibility(View.GONE);
                break;
            case TimePickerView.DISPLAY_YMD:
                pvw_hour.setVisibility(View.GONE);
                pvw_minute.setVisibility(View.GONE);
                pvw_second.setVisibility(View.GONE);
                tvw_hour.setVisibility(View.GONE);
                tvw_minute.setVisibility(View.GONE);
                tvw_second.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Description：初始化显示时间
     */
    private void initPickViewDisplayData() {
        // Any exception from parsing or building the lists is caught and dropped, and the method
        // returns with whatever state it had reached.
        try {
            // With no time to show, startTime is formatted in the current mode and the method
            // calls itself once, now taking the else branch.
            if (StringUtil.isEmpty(displayTime)) {
                //无显示时间时以起始时间初始化选择器数据
                displayTime = DateUtil.formatDate(DateUtil.str2Date(startTime, DISPLAY_YMDHMS), mode);
                initPickViewDisplayData();
                // After the recursive call has built the lists, each column is moved to its first
                // item and read back. Because startTime matches at every level, those first items
                // are startTime's own fields.
                pvw_year.setSelected(0);
                pvw_month.setSelected(0);
                pvw_day.setSelected(0);
                pvw_hour.setSelected(0);
                pvw_minute.setSelected(0);
                pvw_second.setSelected(0);
                select_year = pvw_year.getSelected();
                select_month = pvw_month.getSelected();
                select_day = pvw_day.getSelected();
                select_hour = pvw_hour.getSelected();
                select_minute = pvw_minute.getSelected();
                select_second = pvw_second.getSelected();
            } else {
                // The time is parsed with the mode's own pattern, so a value in any other pattern
                // makes str2Date fail and the catch end the method.
                Date date = DateUtil.str2Date(displayTime, mode);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                //先以起始时间作为默认选择时间
                select_year = DateUtil.getYear(startTime, DISPLAY_YMDHMS) + "";
                select_month = DecimalUtil.keep2zero_head(DateUtil.getMonth(startTime, DISPLAY_YMDHMS) + "");
                select_day = DecimalUtil.keep2zero_head(DateUtil.getDay(startTime, DISPLAY_YMDHMS) + "");
                select_hour = DecimalUtil.keep2zero_head(DateUtil.getHour(startTime, DISPLAY_YMDHMS) + "");
                select_minute = DecimalUtil.keep2zero_head(DateUtil.getMinute(startTime, DISPLAY_YMDHMS) + "");
                select_second = DecimalUtil.keep2zero_head(DateUtil.getSecond(startTime, DISPLAY_YMDHMS) + "");
                switch (mode) {
                    case DISPLAY_YMDHMS:
                        select_year = calendar.get(Calendar.YEAR) + "";
                        select_month = DecimalUtil.keep2zero_head((calendar.get(Calendar.MONTH) + 1) + "");
                        select_day = DecimalUtil.keep2zero_head(calendar.get(Calendar.DATE) + "");
                        select_hour = DecimalUtil.keep2zero_head(calendar.get(Calendar.HOUR_OF_DAY) + "");
                        select_minute = DecimalUtil.keep2zero_head(calendar.get(Calendar.MINUTE) + "");
                        select_second = DecimalUtil.keep2zero_head(calendar.get(Calendar.SECOND) + "");
                        // Lists are built only after the selections are set, since initData's init
                        // steps read them.
                        initData();
                        // Each column is positioned by its text, which must match an entry of the
                        // freshly built list.
                        pvw_year.setSelected(select_year);
                        pvw_month.setSelected(select_month);
                        pvw_day.setSelected(select_day);
                        pvw_hour.setSelected(select_hour);
                        pvw_minute.setSelected(select_minute);
                        pvw_second.setSelected(select_second);

                        break;
                    case DISPLAY_YMD:
                        select_year = calendar.get(Calendar.YEAR) + "";
                        select_month = DecimalUtil.keep2zero_head((calendar.get(Calendar.MONTH) + 1) + "");
                        select_day = DecimalUtil.keep2zero_head(calendar.get(Calendar.DATE) + "");
                        initData();
                        pvw_year.setSelected(select_year);
                        pvw_month.setSelected(select_month);
                        pvw_day.setSelected(select_day);
                        break;
                    case DISPLAY_HM:
                        select_hour = DecimalUtil.keep2zero_head(calendar.get(Calendar.HOUR_OF_DAY) + "");
                        select_minute = DecimalUtil.keep2zero_head(calendar.get(Calendar.MINUTE) + "");
                        initData();
                        pvw_hour.setSelected(select_hour);
                        pvw_minute.setSelected(select_minute);
                        break;
                    case DISPLAY_HMS:
                        select_hour = DecimalUtil.keep2zero_head(calendar.get(Calendar.HOUR_OF_DAY) + "");
                        select_minute = DecimalUtil.keep2zero_head(calendar.get(Calendar.MINUTE) + "");
                        select_second = DecimalUtil.keep2zero_head(calendar.get(Calendar.SECOND) + "");
                        initData();
                        pvw_hour.setSelected(select_hour);
                        pvw_minute.setSelected(select_minute);
                        pvw_second.setSelected(select_second);
                        break;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Description：设置弹窗模式
     */
    public void setMode(String mode) {
        // Changes only which columns are visible. The lists and selections are rebuilt on the next
        // showPopWin.
        this.mode = mode;
        initDisplayMode();
    }

    /**
     * dateTime must follow the current mode's pattern, because initPickViewDisplayData parses it
     * with mode.
     */
    public void showPopWin(View parent, String dateTime) {
        displayTime = dateTime;
        initPickViewDisplayData();
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clearing displayTime makes the pickers open at startTime.
     */
    public void showPopWin(View parent) {
        displayTime = null;
        initPickViewDisplayData();
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Description：以当前时刻显示弹窗
     */
    public void showPopWinPresentTime(View parent) {
        // The current moment is formatted in the active mode, so in DISPLAY_HM only hours and
        // minutes are carried over and the rest comes from startTime.
        Date now = new Date();
        String displayTime = DateUtil.formatDate(now, mode);
        showPopWin(parent, displayTime);
    }

    /**
     * Description：设置是否显示过去时间，默认可显示
     */
    public void setIsDisplayPastTime(boolean isDisplayPastTime){
        // Only false changes state beyond the flag, moving startTime to now so earlier values drop
        // out of the lists on the next show. Passing true does not restore the previous startTime.
        this.isDisplayPastTime = isDisplayPastTime;
        if (!isDisplayPastTime){
            startTime = DateUtil.formatDate(new Date(),DISPLAY_YMDHMS);
        }
    }

    /**
     * Fades the view out and back while scaling it from 1 to 1.3 and back, over the given
     * duration; the parameter shadows the field of the same name.
     */
    private void excuteAnimator(long ANIMATORDELAY, View view) {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f);
        ObjectAnimator.ofPropertyValuesHolder(view, alpha, scaleX, scaleY).setDuration(ANIMATORDELAY).start();
    }

    /**
     * Description：取消监听
     */
    private View.OnClickListener cancel_onClick = new View.OnClickListener() {
        // Closes the popup and discards the selection.
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    /**
     * Description：确认监听
     */
    private View.OnClickListener tvw_confirm_onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Builds the result from the select_* strings in the same pattern as the mode. An
            // unmatched mode leaves it empty.
            String select_time = "";
            switch (mode) {
                case DISPLAY_YMDHMS:
                    select_time = select_year + "-" + select_month + "-" + select_day + " " + select_hour + ":" + select_minute + ":" + select_second;
                    break;
                case DISPLAY_YMD:
                    select_time = select_year + "-" + select_month + "-" + select_day;
                    break;
                case DISPLAY_HMS:
                    select_time = select_hour + ":" + select_minute + ":" + select_second;
                    break;
                case DISPLAY_HM:
                    select_time = select_hour + ":" + select_minute;
                    break;
            }
            // The listener is optional; the popup is dismissed either way.
            if (onTimeSelectListener != null) {
                onTimeSelectListener.onSelect(select_time);
            }
            dismiss();
        }
    };
    /**
     * Description：年份监听
     */
    private PickerView.onSelectListener year_onSelect = new PickerView.onSelectListener() {
        @Override
        public void onSelect(String text) {
            // Storing the year first lets initMonth decide whether months must start at
            // startTime's month.
            select_year = text;
            initMonth(true);
        }
    };
    /**
     * Description：月份监听
     */
    private PickerView.onSelectListener month_onSelect = new PickerView.onSelectListener() {
        @Override
        public synchronized void onSelect(String text) {
            // Stores the month, then rebuilds days and, through the delayed chain, the columns
            // below.
            select_month = text;
            initDay(true);
        }
    };
    /**
     * Description：日监听
     */
    private PickerView.onSelectListener day_onSelect = new PickerView.onSelectListener() {
        @Override
        public void onSelect(String text) {
            // Stores the day, then rebuilds hours and, through the delayed chain, minutes and
            // seconds.
            select_day = text;
            initHour(true);
        }
    };
    /**
     * Description：时监听
     */
    private PickerView.onSelectListener hour_onSelect = new PickerView.onSelectListener() {
        @Override
        public void onSelect(String text) {
            // Stores the hour, then rebuilds minutes and, after CHANGEDELAY, seconds.
            select_hour = text;
            initMinute(true);
        }
    };
    /**
     * Description：分监听
     */
    private PickerView.onSelectListener min_onSelect = new PickerView.onSelectListener() {
        @Override
        public void onSelect(String text) {
            // Stores the minute, then rebuilds the seconds list.
            select_minute = text;
            initSecond(true);
        }
    };
    /**
     * Description：秒监听
     */
    private PickerView.onSelectListener sec_onSelect = new PickerView.onSelectListener() {
        @Override
        public void onSelect(String text) {
            // Seconds are the lowest column, so only the selection is recorded.
            select_second = text;

        }
    };

    /**
     * Description：时间选择器监听接口
     */
    public interface onTimeSelectListener {
        /**
         * Description：选择时间后监听执行方法
         */
        public void onSelect(String selectTime);
    }

    /**
     * Receives the formatted time when confirm is pressed. It stays null until
     * setOnTimeSelectListener is called.
     */
    private TimePickerView.onTimeSelectListener onTimeSelectListener;

    /**
     * Replaces any earlier listener, and null disables the callback.
     */
    public void setOnTimeSelectListener(TimePickerView.onTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }


}
