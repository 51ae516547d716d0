/*
 * Serializable alarm record holding the time of day, label, repeat days, ringtone, snooze interval
 * and the vibrate, holiday and on flags. The constructor gives each new alarm a random UUID id
 * along with the defaults. getRepeatStr turns the repeat days into the text that the alarm list
 * splits on spaces into tags.
 */
package com.zz.timeapp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 闹钟。Defaults match what the add-alarm screen shows before any change: 闹钟, 只响一次, 默认铃声,
 * 5分钟 snooze, vibrate on, holidays not skipped.
 */
public class AlarmBean implements Serializable {

    /**
     * Indexed by day minus one, so 1 maps to 周一 and 7 to 周日; a day outside 1 to 7 makes
     * getRepeatStr throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] DAY_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * Random for each instance, so two alarms created alike still differ; setId can replace it.
     */
    private String id;
    private int hour;
    private int minute;
    private String label;
    /** 1=周一 … 7=周日；空表示只响一次 */
    private List<Integer> repeatDays;
    /** 铃声 URI；null 为默认铃声，"none" 为无 */
    private String ringtone;
    /** 稍后提醒间隔（分钟），0 为关闭 */
    private int snoozeInterval;
    private boolean vibrate;
    private boolean skipHolidays;
    /**
     * Whether the alarm is on; the list switch flips it, and the time left is shown only while it
     * is true.
     */
    private boolean open;

    public AlarmBean() {
        this.id = UUID.randomUUID().toString();
        this.label = "闹钟";
        // Starts empty, which getRepeatStr reports as 只响一次.
        this.repeatDays = new ArrayList<>();
        this.snoozeInterval = 5;
        this.vibrate = true;
        this.open = true;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<Integer> getRepeatDays() {
        return repeatDays;
    }

    /**
     * Stored as given. getRepeatStr sorts a copy, so the stored list keeps its order, and a null
     * list makes getRepeatStr throw.
     */
    public void setRepeatDays(List<Integer> repeatDays) {
        this.repeatDays = repeatDays;
    }

    /**
     * 每天 / 工作日 / 周末 / 只响一次, otherwise the chosen days in week order, e.g. "周一 周三".
     */
    public String getRepeatStr() {
        // Sorting the copy lets days be stored in any order; for example, [3, 1] prints 周一 周三.
        List<Integer> days = new ArrayList<>(getRepeatDays());
        Collections.sort(days);
        if (days.isEmpty()) return "只响一次";
        // The whole sorted list must match, so a repeated day defeats the preset names: [1, 1, 2,
        // 3, 4, 5] is not 工作日 and prints each day, 周一 twice.
        if (days.equals(Arrays.asList(1, 2, 3, 4, 5, 6, 7))) return "每天";
        if (days.equals(Arrays.asList(1, 2, 3, 4, 5))) return "工作日";
        if (days.equals(Arrays.asList(6, 7))) return "周末";
        StringBuilder sb = new StringBuilder();
        for (int day : days) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(DAY_NAMES[day - 1]);
        }
        return sb.toString();
    }

    public String getRingtone() {
        return ringtone;
    }

    public void setRingtone(String ringtone) {
        this.ringtone = ringtone;
    }

    public int getSnoozeInterval() {
        return snoozeInterval;
    }

    public void setSnoozeInterval(int snoozeInterval) {
        this.snoozeInterval = snoozeInterval;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public boolean isSkipHolidays() {
        return skipHolidays;
    }

    public void setSkipHolidays(boolean skipHolidays) {
        this.skipHolidays = skipHolidays;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
