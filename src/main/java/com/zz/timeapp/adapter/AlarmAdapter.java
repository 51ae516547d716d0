/*
 * Binds each AlarmBean to an item_alarm row and makes the switch a toggle: a tap flips the bean's
 * open flag, redraws the row and then tells the listener set through setOnItemToggleListener. The
 * time left comes from AlarmManagerUtils.getNextAlarmTime and is shown only while the alarm is on;
 * the repeat text from AlarmBean.getRepeatStr is split on spaces into tags.
 */
package com.zz.timeapp.adapter;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.timeapp.R;
import com.zz.timeapp.bean.AlarmBean;
import com.zz.timeapp.databinding.ItemRepeatTagBinding;
import com.zz.timeapp.utils.AlarmManagerUtils;
import com.zz.timeapp.view.FlowLayout;

/**
 * Alarm rows: time, label, repeat tags, time left and the on/off switch.
 */
public class AlarmAdapter extends BaseQuickAdapter<AlarmBean, BaseViewHolder> {

    public interface OnItemToggleListener {
        void onToggle(AlarmBean bean, boolean isChecked);
    }

    /**
     * Optional; while it is null a tap changes only the bean and the row.
     */
    private OnItemToggleListener mToggleListener;

    public AlarmAdapter() {
        super(R.layout.item_alarm);
    }

    public void setOnItemToggleListener(OnItemToggleListener listener) {
        mToggleListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AlarmBean item) {
        // Zero-padded, so hour 7 and minute 5 show as 07:05.
        holder.setText(R.id.tv_time, String.format("%02d:%02d", item.getHour(), item.getMinute()));
        holder.setText(R.id.tv_label, item.getLabel());
        holder.setText(R.id.tv_remaining, remainingText(item));
        holder.setGone(R.id.tv_remaining, !item.isOpen());

        // 每天 / 工作日 / 周末 / 只响一次 make one tag; chosen days one tag each.
        FlowLayout flowLayout = holder.getView(R.id.flowLayout);
        // Rows are reused, so the tags of the previous bean must be removed before new ones are
        // added.
        flowLayout.removeAllViews();
        for (String tag : item.getRepeatStr().split(" ")) {
            ItemRepeatTagBinding.inflate(LayoutInflater.from(getContext()), flowLayout, true)
                    .getRoot().setText(tag);
        }

        ImageView switchAlarm = holder.getView(R.id.switch_alarm);
        switchAlarm.setBackgroundResource(item.isOpen() ? R.mipmap.se1 : R.mipmap.se);
        switchAlarm.setOnClickListener(v -> {
            // The bean is changed in place; whatever saving or rescheduling follows is up to the
            // listener.
            item.setOpen(!item.isOpen());
            notifyItemChanged(holder.getLayoutPosition());
            if (mToggleListener != null) mToggleListener.onToggle(item, item.isOpen());
        });
    }

    /** e.g. "1天2小时5分钟后响铃"; parts that are zero are left out. */
    private String remainingText(AlarmBean item) {
        long now = System.currentTimeMillis();
        // Rounded up, so 30 seconds left shows as 1分钟.
        long minutes = (AlarmManagerUtils.getNextAlarmTime(item, now) - now + 59999) / 60000;
        StringBuilder sb = new StringBuilder();
        // For 1565 minutes: 1565 / 1440 = 1 gives 1天, 125 / 60 = 2 gives 2小时, and 1565 % 60 = 5
        // gives 5分钟. Exactly 120 minutes gives only 2小时, because the 分钟 part is forced only when
        // nothing else was written.
        if (minutes >= 1440) sb.append(minutes / 1440).append("天");
        if (minutes % 1440 >= 60) sb.append(minutes % 1440 / 60).append("小时");
        if (minutes % 60 > 0 || sb.length() == 0) sb.append(minutes % 60).append("分钟");
        return sb.append("后响铃").toString();
    }
}
