/*
 * Formats epoch times and dates into fixed text patterns, and parses yyyy-MM-dd strings back into
 * dates. Each call creates its own SimpleDateFormat, which uses the device's default time zone and
 * locale. Methods named FromSeconds take epoch seconds as a decimal string and multiply by 1000 to
 * get milliseconds. The others take milliseconds or a Date.
 */
package com.elvilin.gamebox.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * @return format date and time as yyyy-MM-dd
     */
    public static String formatDate(Long mills) {
        Date date = new Date(mills);
        // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String formatDateTimeFromSeconds(String seconds) {
        // Example: "1" becomes 1000 ms; a non-numeric string throws NumberFormatException from
        // Long.valueOf.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.valueOf(seconds) * 1000L));
    }

    public static String formatDateMinuteFromSeconds(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.valueOf(seconds) * 1000L));
    }

    public static String formatShortDateTimeFromSeconds(String seconds) {
        return new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date(Long.valueOf(seconds) * 1000L));
    }

    public static String formatTimeFromSeconds(String seconds) {
        return new SimpleDateFormat("HH:mm").format(new Date(Long.valueOf(seconds) * 1000L));
    }

    /**
     * @return format date and time as yyyy'年'MM'月'dd'日'
     */
    public static String formatChineseDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy'年'MM'月'dd'日'");
        return sdf.format(date);
    }

    /**
     * @return format date and time as yyyy[MM][dd]
     */
    public static String formatCompactDate(Long mills) {
        Date date = new Date(mills);
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }

    /**
     * @return format date and time as yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(Long mills) {
        Date date = new Date(mills);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * @return format date and time as yyyy-MM-dd HH:mm
     */
    public static String formatDateMinute(Long mills) {
        Date date = new Date(mills);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * @return format date and time as yyyy'年'MM'月'dd'日'HH'时'mm'分'
     */
    public static String formatChineseDateTime(Long mills) {
        Date date = new Date(mills);
        return new SimpleDateFormat("yyyy'年'MM'月'dd'日'HH'时'mm'分'").format(date);
    }

    /**
     * @return format date with pattern yyyy-MM-dd
     */
    public static String formatDateOnly(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String toTimestamp(String timestamp) throws ParseException {
        // Parses in the default time zone and returns epoch milliseconds as a decimal string;
        // input that does not match the pattern throws ParseException.
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timestamp).getTime());
    }

    public static String formatDateFromSeconds(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.valueOf(seconds) * 1000L));
    }

    public static long daysBetween(String start, String end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null, endDate = null;
        try {
            startDate = sdf.parse(start);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            endDate = sdf.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Dividing by 86400000 ms per day and rounding absorbs a daylight-saving shift: a 23-hour
        // span gives 0.96, which rounds to 1.
        return Math.round((endDate.getTime() - startDate.getTime()) / 86400000d);
    }

    public static Date addDays(Date date, int days) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // Calendar.add rolls over months and years, so adding 1 day to the last day of a month
        // yields the first of the next; negative days go back.
        ca.add(Calendar.DATE, days);
        return ca.getTime();
    }
}
