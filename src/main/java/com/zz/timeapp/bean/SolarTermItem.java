package com.zz.timeapp.bean;

/**
 * A solar term and its date as display text, e.g. "3月5日".
 */
public class SolarTermItem {
    private String name;
    private String dateTime;

    public SolarTermItem(String name, String dateText) {
        this.name = name;
        this.dateTime = dateText;
    }

    public String getName() {
        return name;
    }

    public String getDateTime() {
        return dateTime;
    }
}
