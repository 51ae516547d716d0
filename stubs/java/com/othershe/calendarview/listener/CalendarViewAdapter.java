package com.othershe.calendarview.listener;

import android.view.View;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;

/**
 * Stand-in for the CalendarView library's (com.othershe:CalendarView, not served) day cell adapter:
 * fills one inflated day cell from its date.
 */
public interface CalendarViewAdapter {
    TextView[] convertView(View itemView, DateBean dateBean);
}
