package com.common.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateTimeUtil {

    /**
     * Format of the dates the server sends, e.g. "2023-02-28 10:24:11".
     */
    public static final String NORMAL = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD = "yyyy-MM-dd";

    private DateTimeUtil() {
    }

    /**
     * Re-formats a date string, e.g. "2023-02-28 10:24:11" from NORMAL to YYYY_MM_DD gives
     * "2023-02-28". A date that does not match fromPattern is returned unchanged.
     */
    public static String formatOtherDate(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The current time with milliseconds, e.g. "2023-02-28 10:24:11.042", for timing logs.
     */
    public static String getHeadTimeStamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }

    public static long getTimeInMillis() {
        return System.currentTimeMillis();
    }

    /**
     * A duration as minutes and seconds, e.g. 83500 ms gives "01:23".
     */
    public static String millisToMinutesSecond(int millis) {
        int totalSeconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
