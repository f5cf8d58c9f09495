/*
 * Checks CommonFunction's completed-age counts and time conversions, and FormatUtil's birthday
 * text, lenient number parsing and half-up rounding. The birthdays are built relative to today.
 */
package com.gartenix.anaesthesia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The age and rounding rules that every calculator reads the patient through.
 */
@RunWith(RobolectricTestRunner.class)
public class DateAndRoundingTest {

    /**
     * Subtracts years, then months, then days from today. A negative value moves the date forward,
     * so (30, 0, -1) is one day short of 30 years.
     */
    private static String birthday(int years, int months, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.MONTH, -months);
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    @Test
    public void ageCountsOnlyCompletedYearsAndMonths() throws Exception {
        assertEquals(30, CommonFunction.getAge(birthday(30, 0, 0)));
        // Thirty years are not yet complete, so the result is 29.
        assertEquals(29, CommonFunction.getAge(birthday(30, 0, -1)));
        assertEquals(13, CommonFunction.getMonth(birthday(1, 1, 0)));
        assertEquals(12, CommonFunction.getMonth(birthday(1, 1, -1)));
        assertEquals(10, CommonFunction.daysBetween(birthday(0, 0, 10)));
        // A birthday one day in the future must throw IllegalArgumentException.
        try {
            CommonFunction.getAge(birthday(0, 0, -1));
            fail("a birthday after today has no age");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void birthdayIsShownInDaysMonthsOrYears() {
        assertEquals("10 天", FormatUtil.showBirthday(birthday(0, 0, 10)));
        assertEquals("12 个月", FormatUtil.showBirthday(birthday(1, 0, 0)));
        assertEquals("1岁1个月", FormatUtil.showBirthday(birthday(1, 1, 0)));
        assertEquals("2岁", FormatUtil.showBirthday(birthday(2, 0, 0)));
        // From seven years the bare number is shown, with no unit.
        assertEquals("7", FormatUtil.showBirthday(birthday(7, 0, 0)));
        assertEquals("0", FormatUtil.showBirthday("0"));
    }

    @Test
    public void timesRoundTripBetweenSecondsAndText() throws Exception {
        // dateToStamp gives milliseconds while getFormatTime takes seconds as text, hence the
        // division and the string concatenation.
        long millis = CommonFunction.dateToStamp("2016-02-29 08:30:00");
        String text = CommonFunction.getFormatTime(millis / 1000 + "");
        assertEquals("2016-02-29 08:30:00", text);
        assertEquals("2016-02-29", CommonFunction.getDateYMD(text));
    }

    @Test
    public void numbersParseLenientlyAndRoundHalfUp() {
        assertEquals(3.5, FormatUtil.parseDouble("3.5"), 0);
        // Empty, null and non-numeric text all give 0 instead of throwing.
        assertEquals(0, FormatUtil.parseDouble(""), 0);
        assertEquals(0, FormatUtil.parseDouble(null), 0);
        assertEquals(0, FormatUtil.parseDouble("七十"), 0);
        // Rounds half up to two places. getFormatDouble_1 rounds to one place, 1.25 → 1.3.
        assertEquals(2.35, FormatUtil.getFormatDouble(2.345), 0);
        assertEquals(24.22, FormatUtil.getFormatDouble(24.2249), 0);
        assertEquals(1.3, FormatUtil.getFormatDouble_1(1.25), 0);
    }
}
