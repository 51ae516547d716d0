/*
 * Serializable model of one schedule entry: a title, start and end stored as text, an all-day
 * flag, a list of reminder offsets in minutes, a repeat code and an optional remark. setStartTime
 * also fills dateKey from the date part of the start, so dateKey follows the start unless it is
 * set directly. The remaining getters turn the stored codes into Chinese display text.
 * getReminderDisplayStr and getTimeDisplay combine that text into single strings.
 */
package com.zz.timeapp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleBean implements Serializable {

    private String id;
    private String title;
    private String startTime; // "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" if allDay
    private String endTime; // "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" if allDay
    private String dateKey; // "yyyy-MM-dd" always
    private boolean allDay;

    /**
     * 提醒列表，单位：分钟
     * 负数表示不提醒；可有多个提醒点
     */
    private List<Integer> reminders;

    // none=不重复 | everyday=每天 | week=每周 | month=每月 | year=每年
    private String repeat;

    // 提醒文本备注（选填）
    private String remark;

    public ScheduleBean() {
        // The id is the creation time in milliseconds, so two beans built within the same
        // millisecond share an id.
        this.id = String.valueOf(System.currentTimeMillis());
        this.reminders = new ArrayList<>();
        this.repeat = "none";
        this.allDay = false;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        // Only the first ten characters, the yyyy-MM-dd part, become dateKey; a null or shorter
        // start leaves the previous dateKey in place.
        if (startTime != null && startTime.length() >= 10) {
            dateKey = startTime.substring(0, 10);
        }
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDateKey() {
        return dateKey;
    }

    public void setDateKey(String dateKey) {
        this.dateKey = dateKey;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    // ====== 提醒列表 ======

    public List<Integer> getReminders() {
        if (reminders == null)
            reminders = new ArrayList<>();
        // Returns the live list, so adding to it changes this bean directly.
        return reminders;
    }

    public void setReminders(List<Integer> reminders) {
        this.reminders = (reminders != null) ? reminders : new ArrayList<>();
    }

    /** 取第一个非负的提醒 */
    public int getReminder() {
        if (reminders == null || reminders.isEmpty())
            return -1;
        // Scans in list order, so [-1, 30, 10] gives 30, not the smallest value; a list of only
        // negative values gives -1.
        for (int r : reminders) {
            if (r >= 0)
                return r;
        }
        return -1;
    }

    /**
     * 显示文本：多个提醒用逗号分隔
     */
    public String getReminderListStr() {
        if (reminders == null || reminders.isEmpty())
            return "";
        StringBuilder sb = new StringBuilder();
        for (int r : reminders) {
            if (sb.length() > 0)
                sb.append(", ");
            sb.append(minutesToLabel(r));
        }
        return sb.toString();
    }

    /**
     * Integer division truncates: 90 gives 1小时前, 2000 gives 1天前 and 20160 gives 2周前.
     */
    public static String minutesToLabel(int minutes) {
        if (minutes < 0)
            return "不提醒";
        if (minutes == 0)
            return "正点";
        if (minutes < 60)
            return minutes + "分钟前";
        if (minutes < 1440)
            return (minutes / 60) + "小时前";
        if (minutes < 10080)
            return (minutes / 1440) + "天前";
        return (minutes / 10080) + "周前";
    }

    // ====== 重复时间 ======

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getRepeatStr() {
        if (repeat == null)
            return "不重复";
        // Any unknown code, including none, falls through to 不重复.
        switch (repeat) {
            case "everyday":
                return "每天";
            case "week":
                return "每周";
            case "month":
                return "每月";
            case "year":
                return "每年";
            default:
                return "不重复";
        }
    }

    // ====== 備注 ======

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 返回用于列表行内显示的完整提醒描述
     * 顺序：备注 + 提醒时间（用"  |  "分隔）
     */
    public String getReminderDisplayStr() {
        String reminderStr = getReminderListStr();
        // A remark made only of whitespace counts as absent, and the remark that is shown is
        // trimmed.
        boolean hasRemark = remark != null && !remark.trim().isEmpty();
        boolean hasReminder = !reminderStr.isEmpty();

        if (hasRemark && hasReminder) {
            return remark.trim() + "  |  " + reminderStr;
        } else if (hasRemark) {
            return remark.trim();
        } else if (hasReminder) {
            return reminderStr;
        }
        return "";
    }

    // ====== 时间显示 ======

    /**
     * 时间显示
     * 全天：2024-01-01-2024-01-03
     * 普通：03:00-15:00
     */
    public String getTimeDisplay() {
        // All-day entries compare only the date parts, and a range is shown only when the end date
        // differs, otherwise just 全天. A short start gives an empty s, so the range then begins
        // with the dash.
        if (allDay) {
            String s = startTime != null && startTime.length() >= 10
                    ? startTime.substring(0, 10)
                    : "";
            if (endTime != null && endTime.length() >= 10) {
                String e = endTime.substring(0, 10);
                if (!e.equals(s)) {
                    return s + "-" + e + "\n全天";
                }
            }
            return "全天";
        } else {
            // Characters 11 to 15 are the HH:mm part of yyyy-MM-dd HH:mm; an end shorter than
            // sixteen characters is shown whole rather than cut.
            String s = startTime != null && startTime.length() >= 16
                    ? startTime.substring(11, 16)
                    : "";
            if (endTime != null && !endTime.isEmpty()) {
                String e = endTime.length() >= 16
                        ? endTime.substring(11, 16)
                        : endTime;
                return s + "-" + e;
            }
            return s;
        }
    }
}
