package com.zz.timeapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.nlf.calendar.Holiday;
import com.nlf.calendar.util.HolidayUtil;
import com.zz.timeapp.bean.AlarmBean;
import com.zz.timeapp.service.RingService;
import com.zz.timeapp.ui.RingActivity;
import com.zz.timeapp.utils.AlarmManagerUtils;
import com.zz.timeapp.utils.MMKVUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Rings the stored alarm named by alarm_id, for both the scheduled alarm and RingActivity's
 * snooze, then schedules a repeating alarm again or switches a one-off alarm off.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AlarmManagerUtils.ACTION_ALARM_TRIGGER.equals(intent.getAction())) return;
        String alarmId = intent.getStringExtra("alarm_id");
        List<AlarmBean> list = MMKVUtils.getList("alarm_list", AlarmBean.class);
        AlarmBean bean = null;
        for (AlarmBean a : list) {
            if (a.getId().equals(alarmId)) bean = a;
        }
        if (bean == null) return;
        boolean once = bean.getRepeatDays().isEmpty();
        // A one-off alarm is switched off by its own ring, so when it is off, a trigger can only
        // be its snooze (switching it off in the list cancels both the alarm and the snooze).
        if (!bean.isOpen() && !(once && bean.getSnoozeInterval() > 0)) return;

        if (!bean.isSkipHolidays() || !isDayOff(System.currentTimeMillis())) {
            Intent service = new Intent(context, RingService.class);
            service.putExtra("alarm_id", alarmId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service);
            } else {
                context.startService(service);
            }
            Intent ring = new Intent(context, RingActivity.class);
            ring.putExtra("alarm_id", alarmId);
            ring.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(ring);
        }

        if (once) {
            bean.setOpen(false);
            MMKVUtils.put("alarm_list", list);
        } else {
            AlarmManagerUtils.setAlarm(context, bean);
        }
    }

    /** 该时刻所在日是否法定节假日（调休上班日不算） */
    public static boolean isDayOff(long now) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        Holiday holiday = HolidayUtil.getHoliday(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
        return holiday != null && !holiday.isWork();
    }
}
