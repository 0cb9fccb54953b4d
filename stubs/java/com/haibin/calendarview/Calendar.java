// Stand-in for Calendar (com.haibin.calendarview): one day, month 1-12.
package com.haibin.calendarview;

public class Calendar {
    private final int year, month, day;

    /**
     * Package-private and immutable here; the library's Calendar has a public constructor and
     * setters.
     */
    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
