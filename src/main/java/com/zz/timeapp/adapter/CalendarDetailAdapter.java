/*
 * Shows the chosen day's entries from a list of DetailItem in two row kinds. The view type is the
 * item's type: 1 inflates item_schedule, and any other value inflates item_birthday. Schedule rows
 * are filled here, while birthday rows go through BirthdayAdapter.bind with the item's label, so
 * they read the same as in the birthday list.
 */
package com.zz.timeapp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zz.timeapp.bean.BirthdayBean;
import com.zz.timeapp.bean.ScheduleBean;
import com.zz.timeapp.databinding.ItemBirthdayBinding;
import com.zz.timeapp.databinding.ItemScheduleBinding;

import java.util.List;

/**
 * The chosen day's entries on the calendar screen: schedules (type 1) and birthdays or
 * anniversaries with their label (type 2). It shows the list it was given, which the caller
 * refills and notifies.
 */
public class CalendarDetailAdapter extends RecyclerView.Adapter<CalendarDetailAdapter.Holder> {

    /**
     * Held by reference and not copied, so the caller's edits become visible once the caller
     * notifies the adapter.
     */
    private final List<DetailItem> items;

    public CalendarDetailAdapter(List<DetailItem> items) {
        this.items = items;
    }

    /**
     * data must be a ScheduleBean for type 1 and a BirthdayBean for any other type; otherwise the
     * casts in onBindViewHolder throw ClassCastException.
     */
    public static class DetailItem {
        /** 1 = ScheduleBean，2 = BirthdayBean */
        public final int type;
        public final Object data;
        public final String label;

        /**
         * Meant for schedules. A birthday made this way gets a null label, which
         * BirthdayAdapter.bind counts as 周年, not 岁.
         */
        public DetailItem(int type, Object data) {
            this(type, data, null);
        }

        public DetailItem(int type, Object data, String label) {
            this.type = type;
            this.data = data;
            this.label = label;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 1 gets the birthday layout, which matches the else branch in
        // onBindViewHolder.
        return new Holder(viewType == 1
                ? ItemScheduleBinding.inflate(inflater, parent, false)
                : ItemBirthdayBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DetailItem item = items.get(position);
        if (item.type == 1) {
            ScheduleBean bean = (ScheduleBean) item.data;
            // The holder was created for this position's view type, so this cast agrees with the
            // type test above it.
            ItemScheduleBinding b = (ItemScheduleBinding) holder.binding;
            b.tvScheduleTitle.setText(bean.getTitle());
            b.tvScheduleTime.setText(bean.getTimeDisplay());
            b.tvScheduleReminder.setText(bean.getReminderDisplayStr());
        } else {
            BirthdayAdapter.bind((ItemBirthdayBinding) holder.binding, (BirthdayBean) item.data, item.label);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stores the binding as the base ViewBinding; onBindViewHolder casts it back according to the
     * row's type.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
