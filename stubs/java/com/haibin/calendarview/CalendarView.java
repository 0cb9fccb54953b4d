// Stand-in for CalendarView (com.haibin.calendarview): the platform month view, reporting the picked day as this library's Calendar.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

public class CalendarView extends android.widget.CalendarView {
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private int shownYear = today.get(java.util.Calendar.YEAR);

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDateChangeListener((view, year, month, day) -> select(year, month + 1, day, true));
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Days from the first through the second date (months 1-12) can be picked. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        setMinDate(millis(minYear, minMonth, minDay));
        setMaxDate(millis(maxYear, maxMonth, maxDay));
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    /** Shows and selects the day (month 1-12), or reports it out of range. */
    public void scrollToCalendar(int year, int month, int day) {
        long at = millis(year, month, day);
        if (at < getMinDate() || at > getMaxDate()) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(new Calendar(year, month, day));
            }
            return;
        }
        setDate(at);
        select(year, month, day, false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    private void select(int year, int month, int day, boolean isClick) {
        // Only a selected day can report a year change here, while the library's view also reports
        // one when paging to a month in another year.
        if (year != shownYear && yearListener != null) {
            yearListener.onYearChange(year);
        }
        shownYear = year;
        if (selectListener != null) {
            selectListener.onCalendarSelect(new Calendar(year, month, day), isClick);
        }
    }

    private static long millis(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
