package cn.calbevik.mlfbnetplatform.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and time helpers. The server sends times as Unix timestamps in seconds (as strings); dates
 * travel as yyyyMMdd (DEFAULT_SDF3) and months as yyyyMM (DEFAULT_SDF7). Periods for the group
 * statistics are sent as "yyyyMMdd~yyyyMMdd".
 */
public class TimeUtils {

    public static final SimpleDateFormat DEFAULT_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat DEFAULT_SDF2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat DEFAULT_SDF3 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    public static final SimpleDateFormat DEFAULT_SDF4 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat DEFAULT_SDF5 = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final SimpleDateFormat DEFAULT_SDF6 = new SimpleDateFormat("MM-dd", Locale.getDefault());
    public static final SimpleDateFormat DEFAULT_SDF7 = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    public static final SimpleDateFormat DEFAULT_SDF8 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat DEFAULT_SDF9 = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    public static Date getCurTimeDate() {
        return new Date();
    }

    public static String getCurTimeString(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * A timestamp in seconds in the given format; "" when the text is not a number.
     */
    public static String timeStamp3Date(String seconds, SimpleDateFormat format) {
        try {
            return format.format(new Date(Long.parseLong(seconds.trim()) * 1000L));
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String timeStamp3Date(String seconds, String pattern) {
        return timeStamp3Date(seconds, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    /**
     * A timestamp in seconds as yyyy-MM-dd.
     */
    public static String timeStamp2Date(String seconds) {
        return timeStamp3Date(seconds, DEFAULT_SDF4);
    }

    /**
     * A timestamp in seconds as yyyy-MM-dd HH:mm.
     */
    public static String timeStampDate(String seconds) {
        return timeStamp3Date(seconds, DEFAULT_SDF2);
    }

    /**
     * Reformats a date text; "" when it does not parse.
     */
    public static String formatDate(String date, SimpleDateFormat from, SimpleDateFormat to) {
        Date d = string2Date(date, from);
        return d == null ? "" : to.format(d);
    }

    /**
     * Null when the text does not parse.
     */
    public static Date string2Date(String date, SimpleDateFormat format) {
        if (date == null) {
            return null;
        }
        try {
            return format.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Milliseconds of a date text, -1 when it does not parse.
     */
    public static long string2Milliseconds(String date, SimpleDateFormat format) {
        Date d = string2Date(date, format);
        return d == null ? -1 : d.getTime();
    }

    public static long stringMilliseconds(String date, SimpleDateFormat format) {
        return string2Milliseconds(date, format);
    }

    /**
     * A countdown as HH:mm:ss, with "N天" in front once it is a day or more.
     */
    public static String getCountTimeByLong(long millis) {
        long total = Math.max(0, millis / 1000);
        long days = total / 86400;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", total % 86400 / 3600, total % 3600 / 60, total % 60);
        return days > 0 ? days + "天" + time : time;
    }

    /**
     * A countdown as minutes:seconds, e.g. 90 minutes as 90:00.
     */
    public static String getCountTimesByLong(long millis) {
        long total = Math.max(0, millis / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d", total / 60, total % 60);
    }

    /**
     * Weekday name of today, e.g. 星期一.
     */
    public static String getWeekOfDate() {
        return WEEK_NAMES[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Weekday name of a day number, 0 or 7 for Sunday and 1 to 6 for Monday to Saturday.
     */
    public static String weekChange(int week) {
        return WEEK_NAMES[((week % 7) + 7) % 7];
    }

    /**
     * Monday to Sunday of the current week, as yyyy-MM-dd.
     */
    public static List<String> getWeekDay() {
        Calendar c = mondayOf(Calendar.getInstance());
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(DEFAULT_SDF4.format(c.getTime()));
            c.add(Calendar.DATE, 1);
        }
        return days;
    }

    /**
     * The days left in the current week, today first and Sunday last, as yyyyMMdd.
     */
    public static List<String> mondayToSunday() {
        Calendar c = Calendar.getInstance();
        Calendar sunday = mondayOf(Calendar.getInstance());
        sunday.add(Calendar.DATE, 6);
        List<String> days = new ArrayList<>();
        String last = DEFAULT_SDF3.format(sunday.getTime());
        String day;
        do {
            day = DEFAULT_SDF3.format(c.getTime());
            days.add(day);
            c.add(Calendar.DATE, 1);
        } while (!day.equals(last));
        return days;
    }

    /**
     * Shifts a yyyyMM month by the given number of months.
     */
    public static String dateFormat(String month, int amount) {
        return dateFormat(month, amount, DEFAULT_SDF7);
    }

    /**
     * Shifts a month written in the given format by the given number of months; the text comes
     * back unchanged when it does not parse.
     */
    public static String dateFormat(String month, int amount, SimpleDateFormat format) {
        Date d = string2Date(month, format);
        if (d == null) {
            return month;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.MONTH, amount);
        return format.format(c.getTime());
    }

    /**
     * The day of a yyyyMMdd date, as yyyyMMdd.
     */
    public static String dayFormat(String date) {
        return dayFormat(date, 0);
    }

    /**
     * A yyyyMMdd date shifted by the given number of days; the text comes back unchanged when it
     * does not parse.
     */
    public static String dayFormat(String date, int amount) {
        Calendar c = calendarOf(date);
        if (c == null) {
            return date;
        }
        c.add(Calendar.DATE, amount);
        return DEFAULT_SDF3.format(c.getTime());
    }

    /**
     * From the Monday of the week amount weeks away to the Sunday of the week of a yyyyMMdd date,
     * e.g. amount -5 covers six weeks: "yyyyMMdd~yyyyMMdd".
     */
    public static String weekFormat(String date, int amount) {
        Calendar end = calendarOf(date);
        if (end == null) {
            return date;
        }
        end = mondayOf(end);
        Calendar start = (Calendar) end.clone();
        start.add(Calendar.WEEK_OF_YEAR, amount);
        end.add(Calendar.DATE, 6);
        return range(start, end);
    }

    /**
     * From the first day of the month amount months away to the last day of the month of a
     * yyyyMMdd date: "yyyyMMdd~yyyyMMdd".
     */
    public static String monthFormat(String date, int amount) {
        Calendar end = calendarOf(date);
        if (end == null) {
            return date;
        }
        end.set(Calendar.DAY_OF_MONTH, 1);
        Calendar start = (Calendar) end.clone();
        start.add(Calendar.MONTH, amount);
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        return range(start, end);
    }

    /**
     * The six ten-day periods (days 1-10, 11-20, 21-end of a month) that end with the one holding
     * a yyyyMMdd date: "yyyyMMdd~yyyyMMdd".
     */
    public static String tenDayFormat(String date) {
        Calendar end = calendarOf(date);
        if (end == null) {
            return date;
        }
        int day = end.get(Calendar.DAY_OF_MONTH);
        int period = day <= 10 ? 0 : day <= 20 ? 1 : 2;
        if (period == 2) {
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            end.set(Calendar.DAY_OF_MONTH, period * 10 + 10);
        }
        // Five periods back: period p of this month minus 5 is period (p + 1) of the month before
        // last.
        Calendar start = (Calendar) end.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.add(Calendar.MONTH, -2);
        start.set(Calendar.DAY_OF_MONTH, ((period + 1) % 3) * 10 + 1);
        if (period == 2) {
            start.add(Calendar.MONTH, 1);
        }
        return range(start, end);
    }

    private static Calendar calendarOf(String date) {
        Date d = string2Date(date, DEFAULT_SDF3);
        if (d == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    private static Calendar mondayOf(Calendar c) {
        int fromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DATE, -fromMonday);
        return c;
    }

    private static String range(Calendar start, Calendar end) {
        return DEFAULT_SDF3.format(start.getTime()) + "~" + DEFAULT_SDF3.format(end.getTime());
    }
}
