/*
 * Serializable value that holds one lap's number together with its time and interval as display
 * strings; all three are set in the constructor and have no setters.
 */
package com.zz.timeapp.bean;

import java.io.Serializable;

public class LapItem implements Serializable {
    private int lapNumber;
    private String time;
    private String interval;

    public LapItem(int lapNumber, String time, String interval) {
        this.lapNumber = lapNumber;
        this.time = time;
        this.interval = interval;
    }

    public int getLapNumber() {
        return lapNumber;
    }

    public String getTime() {
        return time;
    }

    public String getInterval() {
        return interval;
    }
}
