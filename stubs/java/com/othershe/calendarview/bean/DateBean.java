package com.othershe.calendarview.bean;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.List;

/**
 * Stand-in for the CalendarView library's (com.othershe:CalendarView, not served) day data, its
 * lunar date, solar term and festivals taken from cn.6tail lunar.
 */
public class DateBean {
    private final int[] solar;
    private final String[] lunar;
    private final String term;
    private final String solarHoliday;
    private final String lunarHoliday;
    private final int type;

    /**
     * @param month 1-based
     * @param type 0 a day of the previous month, 1 of the month shown, 2 of the next month
     */
    public DateBean(int year, int month, int day, int type) {
        Solar s = Solar.fromYmd(year, month, day);
        Lunar l = s.getLunar();
        this.solar = new int[]{year, month, day};
        this.lunar = new String[]{l.getMonthInChinese() + "月", l.getDayInChinese()};
        this.term = l.getJieQi();
        this.solarHoliday = first(s.getFestivals());
        this.lunarHoliday = first(l.getFestivals());
        this.type = type;
    }

    private static String first(List<String> names) {
        return names.isEmpty() ? "" : names.get(0);
    }

    public int[] getSolar() {
        return solar;
    }

    public String[] getLunar() {
        return lunar;
    }

    public String getTerm() {
        return term;
    }

    public String getSolarHoliday() {
        return solarHoliday;
    }

    public String getLunarHoliday() {
        return lunarHoliday;
    }

    public int getType() {
        return type;
    }
}
