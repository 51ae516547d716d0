package com.zz.timeapp.bean;

/**
 * A festival date of this year: its names, the day at midnight in milliseconds, and the days until
 * it.
 */
public class PublicHolidayItem {
    private String name;
    private long date;
    private int daysLeft;

    public PublicHolidayItem(String name, long dateMillis, int daysLeft) {
        this.name = name;
        this.date = dateMillis;
        this.daysLeft = daysLeft;
    }

    public String getName() {
        return name;
    }

    public long getDate() {
        return date;
    }

    public int getDaysLeft() {
        return daysLeft;
    }
}
