/*
 * Age and time helpers. Birthdays are parsed as yyyy-MM-dd in the device time zone and compared
 * with the current clock. Timestamps are converted between seconds, milliseconds and yyyy-MM-dd
 * HH:mm:ss text. hasInfo reads shared static state in InfoControler.
 */
package com.gartenix.anaesthesia.util;

import android.text.TextUtils;

import com.gartenix.anaesthesia.ui.InfoControler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CommonFunction {
    private static final String YMD = "yyyy-MM-dd";
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

    private static Calendar birthCalendar(String birthday) throws ParseException {
        Calendar birth = Calendar.getInstance();
        birth.setTime(new SimpleDateFormat(YMD, Locale.CHINA).parse(birthday));
        return birth;
    }

    /**
     * 周岁
     */
    public static int getAge(String birthday) throws Exception {
        // Whole years from whole months: 30 months gives 2.
        return getMonth(birthday) / 12;
    }

    /**
     * 足月龄: 出生至今满了几个月
     */
    public static int getMonth(String birthday) throws Exception {
        Calendar birth = birthCalendar(birthday);
        Calendar now = Calendar.getInstance();
        // A future birthday is rejected rather than giving a negative age.
        if (birth.after(now)) {
            throw new IllegalArgumentException("出生日期晚于今天: " + birthday);
        }
        int months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        // Drops the current month if its day has not been reached: born on the 20th and checked on
        // the 19th twelve months later gives 12 - 1 = 11.
        if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return months;
    }

    /**
     * 出生至今的月数 (查询月龄表用)
     */
    public static int getMonthSpace(String birthday) throws Exception {
        return getMonth(birthday);
    }

    /**
     * 出生至今的天数
     */
    public static int daysBetween(String birthday) throws Exception {
        long diff = System.currentTimeMillis() - birthCalendar(birthday).getTimeInMillis();
        // Integer division keeps only whole days, with the birthday taken at local midnight.
        return (int) (diff / (24L * 60 * 60 * 1000));
    }

    /**
     * 当前时间, 以秒计 (getFormatTime 读取的格式)
     */
    public static String getCurTimeMills() {
        // Seconds, so getFormatTime multiplies by 1000 to get milliseconds back, and the
        // sub-second part is lost.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 秒数 -> yyyy-MM-dd HH:mm:ss
     */
    public static String getFormatTime(String seconds) {
        return new SimpleDateFormat(YMDHMS, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * yyyy-MM-dd HH:mm:ss -> yyyy-MM-dd
     */
    public static String getDateYMD(String time) {
        // Keeps the first 10 characters, the length of yyyy-MM-dd; shorter input throws
        // StringIndexOutOfBoundsException.
        return time.substring(0, YMD.length());
    }

    /**
     * yyyy-MM-dd HH:mm:ss -> 毫秒
     */
    public static long dateToStamp(String time) throws ParseException {
        return new SimpleDateFormat(YMDHMS, Locale.CHINA).parse(time).getTime();
    }

    /**
     * 是否已有患者的体重等信息
     */
    public static boolean hasInfo() {
        return !TextUtils.isEmpty(InfoControler.INFO_WEIGHT);
    }
}
