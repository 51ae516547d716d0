/*
 * Full-screen ringing screen for a stored alarm, opened with an alarm id extra. onCreate looks the
 * alarm up, fills the label and time, and wires two actions. Dismiss stops RingService, cancels
 * any pending snooze and closes. Snooze stops the sound, schedules an exact AlarmReceiver
 * broadcast for the snooze interval and shows a countdown until the screen closes itself. Back is
 * ignored, so one of the two actions must be chosen.
 */
package com.zz.timeapp.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zz.timeapp.R;
import com.zz.timeapp.bean.AlarmBean;
import com.zz.timeapp.receiver.AlarmReceiver;
import com.zz.timeapp.service.RingService;
import com.zz.timeapp.utils.AlarmManagerUtils;
import com.zz.timeapp.utils.MMKVUtils;

import java.util.List;

public class RingActivity extends AppCompatActivity {

    private AlarmBean mAlarmBean;
    private CountDownTimer mSnoozeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wakes the screen, keeps it on and shows this activity above the lock screen while the
        // alarm rings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        setContentView(R.layout.activity_ring);

        String alarmId = getIntent().getStringExtra("alarm_id");
        // Null when the extra is missing or no stored alarm has that id; the layout's own texts
        // then stay and snooze acts like dismiss.
        mAlarmBean = findAlarm(alarmId);

        TextView tvLabel = findViewById(R.id.tv_ring_label);
        TextView tvTime = findViewById(R.id.tv_ring_time);
        TextView tvCountdown = findViewById(R.id.tv_snooze_countdown);
        TextView tvDismiss = findViewById(R.id.tv_dismiss);
        TextView tvSnooze = findViewById(R.id.tv_snooze);

        if (mAlarmBean != null) {
            tvLabel.setText(mAlarmBean.getLabel());
            tvTime.setText(String.format("%02d:%02d", mAlarmBean.getHour(), mAlarmBean.getMinute()));
            // An interval of 0 means snooze is off, so its button is hidden.
            if (mAlarmBean.getSnoozeInterval() == 0) {
                tvSnooze.setVisibility(View.GONE);
            }
        }

        tvDismiss.setOnClickListener(v -> dismiss());
        tvSnooze.setOnClickListener(v -> {
            if (mAlarmBean == null || mAlarmBean.getSnoozeInterval() <= 0) {
                dismiss();
                return;
            }
            // Example: a 10-minute interval gives 600,000 ms, used for both the scheduled
            // broadcast and the on-screen countdown.
            long snoozeMillis = mAlarmBean.getSnoozeInterval() * 60 * 1000L;
            stopRingService();
            tvCountdown.setVisibility(View.VISIBLE);
            tvSnooze.setEnabled(false);
            tvSnooze.setAlpha(0.5f);
            tvSnooze.setText("提醒中…");
            // The actual re-ring comes from the scheduled broadcast; the CountDownTimer only
            // drives the text and closes this screen.
            scheduleSnoozeAlarm(snoozeMillis);
            mSnoozeTimer = new CountDownTimer(snoozeMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 125,000 ms left is 125 s, shown as 2:05.
                    long m = millisUntilFinished / 1000;
                    long min = m / 60;
                    long sec = m % 60;
                    tvCountdown.setText(String.format("将在 %d:%02d 后再次响铃", min, sec));
                }
                @Override
                public void onFinish() {
                    tvCountdown.setText("即将响铃");
                    // Closing here does not cancel the scheduled broadcast.
                    finish();
                }
            }.start();
        });
    }

    private void dismiss() {
        stopRingService();
        // A pending snooze goes too; a repeating alarm's own next ring stays scheduled.
        if (mAlarmBean != null) AlarmManagerUtils.cancelSnooze(this, mAlarmBean);
        finish();
    }

    private void stopRingService() {
        stopService(new Intent(this, RingService.class));
    }

    private void scheduleSnoozeAlarm(long snoozeMillis) {
        if (mAlarmBean == null) return;
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.setAction(AlarmManagerUtils.ACTION_ALARM_TRIGGER);
        intent.putExtra("alarm_id", mAlarmBean.getId());
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // FLAG_IMMUTABLE is added from Android 12 on, where a PendingIntent must state its
            // mutability.
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code comes from the alarm id plus SNOOZE_OFFSET. With FLAG_UPDATE_CURRENT,
        // snoozing the same alarm again replaces its pending snooze instead of adding a second one.
        PendingIntent pi = PendingIntent.getBroadcast(this, mAlarmBean.getId().hashCode() + AlarmManagerUtils.SNOOZE_OFFSET, intent, flag);
        long triggerAt = System.currentTimeMillis() + snoozeMillis;
        // setExactAndAllowWhileIdle lets the snooze fire during Doze on Android 6 and later; older
        // versions use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pi);
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pi);
        }
    }

    /**
     * Linear search of the stored alarm list for the first entry with this id.
     */
    private AlarmBean findAlarm(String id) {
        if (id == null) return null;
        List<AlarmBean> list = MMKVUtils.getList("alarm_list", AlarmBean.class);
        if (list == null) return null;
        for (AlarmBean a : list) {
            if (id.equals(a.getId())) return a;
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // 禁止返回，必须选择操作
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the on-screen countdown is stopped; a snooze already handed to AlarmManager stays
        // scheduled.
        if (mSnoozeTimer != null) mSnoozeTimer.cancel();
    }
}
