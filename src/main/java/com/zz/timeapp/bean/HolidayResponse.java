package com.zz.timeapp.bean;

import java.util.List;

/**
 * Answer of the holiday query: code 200 means success, data lists the year's legal holidays.
 */
public class HolidayResponse {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One holiday. Dates are "yyyy-MM-dd"; workDays are the make-up working days.
     */
    public static class DataBean {
        private String name;
        private String startDate;
        private String endDate;
        private int days;
        private List<String> workDays;

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getDays() {
            return days;
        }

        public List<String> getWorkDays() {
            return workDays;
        }
    }
}
