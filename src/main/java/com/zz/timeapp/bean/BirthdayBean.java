/*
 * Serializable birthday or anniversary record read by BirthdayAdapter. date is parsed from its
 * text, lunar chooses the lunar recurrence, and ignoreYear hides both the year and the age or
 * years count. A new record takes the current time in milliseconds, as text, for its id.
 */
package com.zz.timeapp.bean;

import java.io.Serializable;

/**
 * One birthday or anniversary. The date is always the solar day "yyyy-MM-dd"; a lunar entry
 * comes round again on that day's lunar month and day.
 */
public class BirthdayBean implements Serializable {

    private String id;
    private String name;
    /**
     * BirthdayAdapter.toSolar splits this on dashes and parses three numbers, so any other form
     * throws.
     */
    private String date; // "yyyy-MM-dd"，公历
    private boolean lunar;
    private boolean ignoreYear;
    private int reminder; // 提前天数：0/1/3/7
    private String remark;

    public BirthdayBean() {
        this.id = String.valueOf(System.currentTimeMillis());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isLunar() {
        return lunar;
    }

    public void setLunar(boolean lunar) {
        this.lunar = lunar;
    }

    public boolean isIgnoreYear() {
        return ignoreYear;
    }

    public void setIgnoreYear(boolean ignoreYear) {
        this.ignoreYear = ignoreYear;
    }

    public int getReminder() {
        return reminder;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
