/*
 * Formats and parses times with SimpleDateFormat in the default locale. A new formatter is made on
 * each call because SimpleDateFormat keeps state while it works.
 */
package me.galleto.jpjjr.hzzx.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";

    public static String format(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Parses "yyyy-MM-dd HH:mm" into milliseconds; unreadable text gives the current time. */
    public static long parse(String time) {
        try {
            // Only the leading text has to match. Text after the minutes is ignored by parse.
            return new SimpleDateFormat(MINUTE_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Calendar month arithmetic clamps the day. Starting from the 31st, the result falls on the
     * last day of the shorter target month.
     */
    public static long getTimeBeforeThreeMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -3);
        return calendar.getTimeInMillis();
    }

    /** Five years from now, as "yyyy-MM-dd HH:mm". */
    public static String getNextFileYearseFormatTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 5);
        return format(calendar.getTime(), MINUTE_PATTERN);
    }
}
