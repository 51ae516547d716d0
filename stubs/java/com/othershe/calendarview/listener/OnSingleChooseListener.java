package com.othershe.calendarview.listener;

import android.view.View;

import com.othershe.calendarview.bean.DateBean;

/**
 * Stand-in for the CalendarView library's (com.othershe:CalendarView, not served) listener told
 * when a day is tapped.
 */
public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
