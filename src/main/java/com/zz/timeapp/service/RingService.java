/*
 * Runs as a foreground service that handles each start intent the same way. It looks up the alarm
 * named by the alarm_id extra in the stored alarm_list, stops whatever is already ringing, and
 * starts that alarm's tone and vibration. The MediaPlayer and Vibrator fields are its only state.
 * stopRinging releases them both on a restart and in onDestroy, so the ringing ends when the
 * service is stopped.
 */
package com.zz.timeapp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;

import com.zz.timeapp.bean.AlarmBean;
import com.zz.timeapp.utils.MMKVUtils;

/**
 * Foreground service that plays the ringing alarm's tone in a loop and vibrates, until stopped.
 */
public class RingService extends Service {

    /**
     * The channel id is shared by every ring notification; creating a channel that already exists
     * on each start leaves it as it is.
     */
    private static final String CHANNEL_ID = "alarm_ring";
    private static final int NOTIFICATION_ID = 1001;

    private MediaPlayer mPlayer;
    private Vibrator mVibrator;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground comes first because a service started with startForegroundService must
        // enter the foreground promptly, or the system stops it.
        startForeground(NOTIFICATION_ID, buildNotification());
        // START_NOT_STICKY below means the system never restarts this service with a null intent,
        // so intent is always a real start request.
        String alarmId = intent.getStringExtra("alarm_id");
        AlarmBean bean = null;
        for (AlarmBean a : MMKVUtils.getList("alarm_list", AlarmBean.class)) {
            if (a.getId().equals(alarmId)) bean = a;
        }
        // Clearing first means a second trigger, such as a snooze, replaces the running player and
        // vibration rather than layering a second set on top.
        stopRinging();
        if (bean != null) {
            // The string none turns the sound off. A null ringtone still reaches play, which then
            // uses the system's default alarm sound.
            if (!"none".equals(bean.getRingtone())) play(bean.getRingtone());
            if (bean.isVibrate()) {
                mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // 震动 1 秒、停 1 秒，循环
                mVibrator.vibrate(new long[]{0, 1000, 1000}, 0);
            }
        }
        return START_NOT_STICKY;
    }

    private void play(String ringtone) {
        Uri uri = ringtone == null ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                : Uri.parse(ringtone);
        try {
            mPlayer = new MediaPlayer();
            // The attributes are set before setDataSource and prepare; USAGE_ALARM plays the tone
            // at the alarm volume.
            mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            mPlayer.setDataSource(this, uri);
            mPlayer.setLooping(true);
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            // Any failure, such as an unreadable URI, is only logged, which leaves vibration, if
            // it is enabled, as the only signal.
            e.printStackTrace();
        }
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "闹钟",
                    NotificationManager.IMPORTANCE_HIGH);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle("闹钟")
                .setContentText("闹钟正在响铃")
                .build();
    }

    private void stopRinging() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRinging();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A start-only service; binding is not supported.
        return null;
    }
}
