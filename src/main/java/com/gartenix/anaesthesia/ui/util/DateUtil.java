/*
 * Formats and parses dates with a pattern given by the caller. Each field getter parses the text
 * anew and reads one Calendar field in the device time zone.
 */
package com.gartenix.anaesthesia.ui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String formatDate(Date date, String format) {
        // Creating one SimpleDateFormat per call means no instance is shared between threads,
        // since the class is not thread-safe.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static Date str2Date(String time, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.CHINA).parse(time);
    }

    public static long stringToLong(String time, String format) throws ParseException {
        return str2Date(time, format).getTime();
    }

    private static Calendar calendar(String time, String format) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(stringToLong(time, format));
        } catch (ParseException e) {
            // Parse failures become an unchecked IllegalArgumentException carrying the input, so
            // the getters declare no checked exception.
            throw new IllegalArgumentException(time, e);
        }
        return calendar;
    }

    public static int getYear(String time, String format) {
        return calendar(time, format).get(Calendar.YEAR);
    }

    public static int getMonth(String time, String format) {
        // Calendar months start at 0, hence the +1: a March date gives 2 + 1 = 3.
        return calendar(time, format).get(Calendar.MONTH) + 1;
    }

    public static int getDay(String time, String format) {
        return calendar(time, format).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 该月的天数
     */
    public static int getDayOfMonth(String time, String format) {
        // Actual days in that month: any February date in a leap year gives 29.
        return calendar(time, format).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(String time, String format) {
        return calendar(time, format).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(String time, String format) {
        return calendar(time, format).get(Calendar.MINUTE);
    }

    public static int getSecond(String time, String format) {
        return calendar(time, format).get(Calendar.SECOND);
    }
}
