package com.zz.timeapp.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zz.timeapp.bean.AlarmBean;
import com.zz.timeapp.receiver.AlarmReceiver;

import java.util.Calendar;

/**
 * Schedules and cancels the system alarm that sends an AlarmBean to AlarmReceiver.
 */
public class AlarmManagerUtils {

    public static final String ACTION_ALARM_TRIGGER = "com.zz.timeapp.ALARM_TRIGGER";
    /** RingActivity's snooze uses the alarm's request code plus this. */
    public static final int SNOOZE_OFFSET = 9999;

    public static void setAlarm(Context context, AlarmBean bean) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long triggerAt = getNextAlarmTime(bean, System.currentTimeMillis());
        PendingIntent pi = pendingIntent(context, bean, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pi);
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pi);
        }
    }

    /**
     * Cancels the alarm and any snooze RingActivity scheduled for it.
     */
    public static void cancelAlarm(Context context, AlarmBean bean) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent(context, bean, 0));
        cancelSnooze(context, bean);
    }

    /**
     * Cancels only the snooze RingActivity scheduled for the alarm.
     */
    public static void cancelSnooze(Context context, AlarmBean bean) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent(context, bean, SNOOZE_OFFSET));
    }

    /**
     * The first time after now (strictly) at the alarm's hour and minute on one of its repeat
     * days (any day when it has none), in milliseconds.
     */
    public static long getNextAlarmTime(AlarmBean bean, long now) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        cal.set(Calendar.HOUR_OF_DAY, bean.getHour());
        cal.set(Calendar.MINUTE, bean.getMinute());
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (cal.getTimeInMillis() <= now) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        if (!bean.getRepeatDays().isEmpty()) {
            // DAY_OF_WEEK runs Sunday=1 … Saturday=7; repeat days run Monday=1 … Sunday=7.
            while (!bean.getRepeatDays().contains((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1)) {
                cal.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        return cal.getTimeInMillis();
    }

    private static PendingIntent pendingIntent(Context context, AlarmBean bean, int offset) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(ACTION_ALARM_TRIGGER);
        intent.putExtra("alarm_id", bean.getId());
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, bean.getId().hashCode() + offset, intent, flag);
    }
}
