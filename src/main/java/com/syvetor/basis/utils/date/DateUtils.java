/*
 * Day-level date arithmetic and pattern formatting, all in the device's default time zone and
 * locale. Day counts and same-day checks go through startOfDay, so times are first cut to local
 * midnight and only then compared.
 */
package com.syvetor.basis.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date arithmetic and formatting in the device's time zone.
 */
public class DateUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Midnight (00:00:00.000) of the day that holds the given time.
     */
    public static long startOfDay(long timeMillis) {
        // A fresh Calendar on each call uses the current default zone, so results follow any
        // change of the device's zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Whole calendar days from {@code from} to {@code to} ({@code to} later gives a positive count).
     */
    public static int daysBetween(long to, long from) {
        // Rounding absorbs days that are not 24 hours long: across a daylight-saving change two
        // midnights may be 23 hours apart, and 23/24 = 0.958 rounds to 1 day.
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / (double) DAY_MILLIS);
    }

    /**
     * Returns long, but the value is the int count above, widened.
     */
    public static long daysBetween(Date to, Date from) {
        return daysBetween(to.getTime(), from.getTime());
    }

    /**
     * Days between two {@link DateStyle#YYYY_MM_DD} dates, or -1 if either cannot be read.
     */
    public static int daysBetween(String to, String from) {
        Date toDate = parse(to, DateStyle.YYYY_MM_DD);
        Date fromDate = parse(from, DateStyle.YYYY_MM_DD);
        // A null, empty or unparsable string gives -1 before any day count is taken.
        if (toDate == null || fromDate == null) {
            return -1;
        }
        return daysBetween(toDate.getTime(), fromDate.getTime());
    }

    public static int hourOfDay(Date date) {
        return field(date, Calendar.HOUR_OF_DAY);
    }

    public static int minuteOfHour(Date date) {
        return field(date, Calendar.MINUTE);
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH rolls over months and years, e.g. Jan 31 plus 1 gives Feb 1;
        // negative counts go back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String formatDate(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    public static String formatDate(Date date, DateStyle style) {
        if (date == null || style == null) {
            return null;
        }
        // A new SimpleDateFormat is made on each call because that class is not thread-safe to
        // share.
        return new SimpleDateFormat(style.getValue(), Locale.getDefault()).format(date);
    }

    private static Date parse(String text, DateStyle style) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(style.getValue(), Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
