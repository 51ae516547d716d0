/*
 * Fills item_holiday_list rows from HolidayResponse.DataBean. The yyyy-MM-dd texts are turned into
 * Solar days, which give the unpadded month and day and, through WEEKS, the weekday of the start.
 * The day count is shown as delivered and is not computed from the range.
 */
package com.zz.timeapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nlf.calendar.Solar;
import com.zz.timeapp.R;
import com.zz.timeapp.bean.HolidayResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the legal holiday list: name, start day and weekday, days off, range and make-up work
 * days.
 */
public class HolidayAdapter extends BaseQuickAdapter<HolidayResponse.DataBean, BaseViewHolder> {

    // Solar.getWeek() runs 0 to 6 from Sunday.
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    public HolidayAdapter() {
        super(R.layout.item_holiday_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, HolidayResponse.DataBean item) {
        Solar start = toSolar(item.getStartDate());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_start_time, monthDay(start));
        // For a start on a Sunday, getWeek() returns 0, so the text is 周日.
        holder.setText(R.id.tv_week, "周" + WEEKS[start.getWeek()]);
        holder.setText(R.id.tv_duration, item.getDays() + "天");
        holder.setText(R.id.tv_range, monthDay(start) + " - " + monthDay(toSolar(item.getEndDate())));

        List<String> workDays = item.getWorkDays();
        // Null and empty both mean there are no make-up work days.
        if (workDays == null || workDays.isEmpty()) {
            holder.setText(R.id.tv_adjustment, "无需调休");
        } else {
            List<String> texts = new ArrayList<>();
            for (String day : workDays) {
                texts.add(monthDay(toSolar(day)));
            }
            // The make-up days keep their list order and are joined with 、.
            holder.setText(R.id.tv_adjustment, "调休：" + String.join("、", texts));
        }
    }

    /** "yyyy-MM-dd" to a Solar day. */
    private static Solar toSolar(String date) {
        // The input must be three dash-separated numbers; any other form makes parseInt or the
        // array index throw.
        String[] parts = date.split("-");
        return Solar.fromYmd(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    /** Unpadded text, e.g. "2月15日". */
    private static String monthDay(Solar solar) {
        return solar.getMonth() + "月" + solar.getDay() + "日";
    }
}
