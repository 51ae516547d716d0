/*
 * Flattens schedules into one row list. setData sorts a copy by start time text, then walks it and
 * puts a header string before the first schedule of each new date key. Each row holds either a
 * String header or a ScheduleBean, and the row's class alone decides its view type and how it is
 * bound. A click on a schedule row goes to the listener set through setOnItemClickListener.
 */
package com.zz.timeapp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zz.timeapp.bean.ScheduleBean;
import com.zz.timeapp.databinding.ItemScheduleBinding;
import com.zz.timeapp.databinding.ItemScheduleHeaderBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Schedules sorted by start time, with a date header row before each day's schedules.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.Holder> {

    /**
     * View type values: every String row is a header and every ScheduleBean row is an item.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /** 列表行：String 为日期标题，ScheduleBean 为日程 */
    private final List<Object> rows = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ScheduleBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ScheduleBean> list) {
        // Sorting a copy leaves the caller's list untouched.
        List<ScheduleBean> sorted = new ArrayList<>(list);
        // Plain string order, so a null start time counts as empty and sorts first. A header is
        // added whenever the key differs from the previous row's key, so one date's schedules get
        // a single header only when this order keeps them together.
        sorted.sort((a, b) -> {
            String t1 = a.getStartTime() != null ? a.getStartTime() : "";
            String t2 = b.getStartTime() != null ? b.getStartTime() : "";
            return t1.compareTo(t2);
        });
        rows.clear();
        // Starts as null, so the first schedule always gets a header, even when its key is empty.
        String lastKey = null;
        for (ScheduleBean bean : sorted) {
            String key = bean.getDateKey() != null ? bean.getDateKey() : "";
            if (!key.equals(lastKey)) {
                rows.add(headerText(key));
                lastKey = key;
            }
            rows.add(bean);
        }
        // Rows are rebuilt from scratch, so every row is redrawn.
        notifyDataSetChanged();
    }

    /**
     * "12月18日 周五"; 今天 and 明天 replace the weekday, and another year is put in front.
     */
    private static String headerText(String dateKey) {
        // Keys shorter than yyyy-MM-dd, such as the empty key, are shown unchanged.
        if (dateKey.length() < 10) return dateKey;
        String[] p = dateKey.split("-");
        Calendar day = Calendar.getInstance();
        // clear() drops the current time fields, so day becomes midnight of the key's date;
        // Calendar months start at 0, hence the minus one.
        day.clear();
        day.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);

        String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
        // %tF prints yyyy-MM-dd, so the key is compared as text with today and tomorrow. Other
        // dates use DAY_OF_WEEK, which runs 1 for Sunday to 7, so a Wednesday (4) takes weeks[3],
        // 三.
        String suffix = dateKey.equals(String.format("%tF", today)) ? "今天"
                : dateKey.equals(String.format("%tF", tomorrow)) ? "明天"
                : "周" + weeks[day.get(Calendar.DAY_OF_WEEK) - 1];
        // The year is prefixed only when it differs from the current year.
        String year = day.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "" : day.get(Calendar.YEAR) + "年";
        return year + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日 " + suffix;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(viewType == TYPE_HEADER
                ? ItemScheduleHeaderBinding.inflate(inflater, parent, false)
                : ItemScheduleBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            ((ItemScheduleHeaderBinding) holder.binding).tvDateHeader.setText((String) row);
            // Header rows get no click listener.
            return;
        }
        ScheduleBean bean = (ScheduleBean) row;
        ItemScheduleBinding b = (ItemScheduleBinding) holder.binding;
        b.tvScheduleTitle.setText(bean.getTitle());
        b.tvScheduleTime.setText(bean.getTimeDisplay());
        b.tvScheduleReminder.setText(bean.getReminderDisplayStr());
        // Set again on every bind, because a reused holder may last have shown another schedule.
        b.getRoot().setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
