/*
 * Turns date-time or time-of-day text into epoch milliseconds, wrapping parse errors as
 * IllegalArgumentException.
 */
package com.gartenix.anaesthesia.ui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * yyyy-MM-dd HH:mm:ss -> 毫秒
     */
    public static long getTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    /**
     * HH:mm:ss 按北京时间读成 1970-01-01 当天的毫秒; 调用处再加 8 小时得到时长
     */
    public static long getStringToDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        // A fixed GMT+08:00 makes results device independent: "00:00:00" parses to -28,800,000 ms.
        // So "01:30:00" gives -23,400,000, and adding 8 hours yields 5,400,000 ms, which is 90
        // minutes.
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }
}
