// Stand-in for Android-BetterPickers (com.codetroopers.betterpickers, served only on the old support library): only the members this app calls.
package com.codetroopers.betterpickers.calendardatepicker;

import java.util.Calendar;

/** Holds {@link CalendarDay}, a day given by year, month (0-11) and day of month. */
public class MonthAdapter {

    public static class CalendarDay {

        int year;
        int month;
        int day;

        public CalendarDay(long timeInMillis) {
            this(calendarAt(timeInMillis));
        }

        private static Calendar calendarAt(long timeInMillis) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            return calendar;
        }

        public CalendarDay(Calendar calendar) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        long getTimeInMillis() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTimeInMillis();
        }
    }
}
