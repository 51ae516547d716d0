/*
 * Runs a stopwatch with laps and a countdown timer with an alarm, on two tabs of one screen. The
 * stopwatch reposts a main-thread runnable every 10 ms and keeps elapsed time as the time banked
 * from earlier runs plus the time since the last start; laps are taken from that total. The
 * countdown reads hours, minutes and seconds from three wheel pickers and runs a CountDownTimer
 * that stores the remaining time on each tick, so it can pause and resume. When it finishes it
 * plays the sound and vibration chosen in a bottom-sheet settings dialog. Starting either mode or
 * resetting the countdown silences a ringing alarm first.
 */
package com.zz.timeapp.ui;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zz.timeapp.R;
import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.bean.LapItem;
import com.zz.timeapp.databinding.ActivityTimerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimerActivity extends BaseActivity<ActivityTimerBinding> {

    // Stopwatch variables
    private long startTime = 0L;
    private long timeInMilliseconds = 0L;
    /**
     * Elapsed time banked from earlier runs. A pause adds the current run to it, so after running
     * 3000 ms, pausing, then running 500 ms more, the display shows 3500 ms.
     */
    private long timeSwapBuff = 0L;
    /**
     * Total shown on the display and used for laps: timeSwapBuff plus the current run.
     */
    private long updatedTime = 0L;
    private boolean isRunning = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    // List variables
    private LapAdapter lapAdapter;
    private List<LapItem> lapItems = new ArrayList<>();
    /**
     * Total elapsed time at the previous lap, so each lap interval is the difference from it; it
     * is zero before the first lap.
     */
    private long lastLapTime = 0L;

    /**
     * Runs on the main looper and reposts itself every 10 ms until its callbacks are removed on
     * pause, reset or destroy.
     */
    private Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {
            timeInMilliseconds = System.currentTimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            binding.tvTimer.setText(formatTime(updatedTime));
            handler.postDelayed(this, 10);
        }
    };

    // Countdown variables
    private long totalCountdownMillis = 0L;
    /**
     * Time left in the current countdown, written on every tick; a positive value while stopped
     * means a paused countdown that the start button resumes.
     */
    private long remainingCountdownMillis = 0L;
    private CountDownTimer countdownTimer;
    private boolean isCountdownRunning = false;
    private Vibrator vibrator;
    private MediaPlayer mediaPlayer;

    // Settings variables
    private boolean vibrateOn = true;
    /**
     * Both flags are read only when an alarm starts, so toggling them in the dialog affects the
     * next alarm, not one already ringing.
     */
    private boolean soundOn = true;

    @Override
    protected ActivityTimerBinding getViewBinding() {
        return ActivityTimerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> finish());


        binding.tvTabHoliday.setOnClickListener(v -> switchTab(true));
        binding.tvTabSolar.setOnClickListener(v -> switchTab(false));

        // Stopwatch setup
        binding.ivStart1.setOnClickListener(v -> startStopTimer());
        binding.ivJc.setOnClickListener(v -> recordLap());
        binding.ivCz1.setOnClickListener(v -> resetTimer());

        lapAdapter = new LapAdapter();
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(lapAdapter);

        // Countdown setup
        initWheelViews();

        binding.ivStart2.setOnClickListener(v -> startStopCountdown());
        binding.ivCz2.setOnClickListener(v -> resetCountdown());

        // Common
        binding.ivTx.setOnClickListener(v -> showSettingsDialog());

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Opens on the stopwatch tab with the lap button hidden and the reset button shown, since
        // nothing is running yet.
        switchTab(true);
        updateUIState();
    }

    private void initWheelViews() {
        List<String> hours = new ArrayList<>();
        // Items start at 0, so each wheel's selected index equals the value shown;
        // startNewCountdown relies on this when it reads indices as hours, minutes and seconds.
        for (int i = 0; i < 24; i++) hours.add(String.format("%02d", i));
        binding.wheelHour.setItems(hours);

        List<String> minsSecs = new ArrayList<>();
        for (int i = 0; i < 60; i++) minsSecs.add(String.format("%02d", i));
        binding.wheelMinute.setItems(minsSecs);
        binding.wheelSeconds.setItems(minsSecs);

        binding.wheelHour.setShowSelectedBg(false);
        binding.wheelMinute.setShowSelectedBg(false);
        binding.wheelSeconds.setShowSelectedBg(false);
    }

    private void startStopCountdown() {
        // Silences a ringing alarm before any state change, so pressing start after a countdown
        // finishes both stops the alarm and reruns the countdown.
        stopAlarm();

        if (isCountdownRunning) {
            pauseCountdown();
        } else {
            // A paused countdown resumes from its remaining time. A finished one (remaining 0,
            // total still set) restarts with the same total, e.g. 90000 ms again, without
            // rereading the wheels. The wheels are read only on first use or after a reset.
            if (remainingCountdownMillis > 0) {
                resumeCountdown();
            } else if (totalCountdownMillis > 0) {
                remainingCountdownMillis = totalCountdownMillis;
                resumeCountdown();
            } else {
                startNewCountdown();
            }
        }
    }

    private void startNewCountdown() {
        int h = binding.wheelHour.getCurrentIndex();
        int m = binding.wheelMinute.getCurrentIndex();
        int s = binding.wheelSeconds.getCurrentIndex();
        // Converts the picked time to milliseconds: 1 h 2 min 3 s gives (3600 + 120 + 3) * 1000 =
        // 3723000.
        long pickedTime = (h * 3600L + m * 60L + s) * 1000;

        // With all wheels at zero, the picker stays visible and only a toast asking for a time is
        // shown.
        if (pickedTime <= 0) {
            Toast.makeText(this, "请设置倒计时时间", Toast.LENGTH_SHORT).show();
            return;
        }
        totalCountdownMillis = pickedTime;
        remainingCountdownMillis = pickedTime;

        // Swaps the picker for the running display and shows the reset button; resetCountdown
        // reverses these three changes.
        binding.llTime.setVisibility(View.GONE);
        binding.flTimer.setVisibility(View.VISIBLE);
        binding.ivCz2.setVisibility(View.VISIBLE);
        updateCountdownUI();

        resumeCountdown();
    }

    private void resumeCountdown() {
        isCountdownRunning = true;
        binding.ivStart2.setBackgroundResource(R.mipmap.pause);

        // Counts down from the stored remainder, not the total, ticking every 100 ms. Each tick
        // stores the new remainder, so a pause resumes from the last tick.
        countdownTimer = new CountDownTimer(remainingCountdownMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingCountdownMillis = millisUntilFinished;
                updateCountdownUI();
            }

            @Override
            public void onFinish() {
                // On finish the remainder is set to 0 while the total is kept, so the next start
                // reruns the same duration. The alarm then plays until a button calls stopAlarm or
                // the screen is destroyed.
                isCountdownRunning = false;
                remainingCountdownMillis = 0;
                updateCountdownUI();
                binding.ivStart2.setBackgroundResource(R.mipmap.start);
                startAlarm();
            }
        }.start();
    }

    private void pauseCountdown() {
        // Only cancels the timer; remainingCountdownMillis keeps the last tick's value for
        // resumeCountdown.
        if (countdownTimer != null) countdownTimer.cancel();
        isCountdownRunning = false;
        binding.ivStart2.setBackgroundResource(R.mipmap.start);
    }

    private void resetCountdown() {
        stopAlarm();
        if (countdownTimer != null) countdownTimer.cancel();
        isCountdownRunning = false;
        remainingCountdownMillis = 0;
        // Clearing the total as well as the remainder makes the next start read the wheels again.
        totalCountdownMillis = 0;

        binding.llTime.setVisibility(View.VISIBLE);
        binding.flTimer.setVisibility(View.GONE);
        binding.ivCz2.setVisibility(View.GONE);
        binding.ivStart2.setBackgroundResource(R.mipmap.start);

        updateCountdownUI();
    }

    private void updateCountdownUI() {
        // Whole seconds, truncated: 90500 ms gives 90 s, shown as 01:30. Hours appear only when
        // non-zero, so 3723000 ms shows 01:02:03.
        long totalSeconds = remainingCountdownMillis / 1000;
        int h = (int) (totalSeconds / 3600);
        int m = (int) ((totalSeconds % 3600) / 60);
        int s = (int) (totalSeconds % 60);

        if (h > 0) {
            binding.tvTime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s));
        } else {
            binding.tvTime.setText(String.format(Locale.getDefault(), "%02d:%02d", m, s));
        }

        // Percentage of time left, e.g. 45000 of 90000 ms gives 50. With no total, as after a
        // reset, the view shows 100 instead of a 0/0 result.
        float progress = totalCountdownMillis > 0 ? (remainingCountdownMillis / (float) totalCountdownMillis) * 100 : 100;
        binding.progressView.setProgress(progress);
    }

    private void showSettingsDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // Reuses the pomodoro settings layout and hides its rest row, leaving only the vibrate and
        // sound toggles.
        dialog.setContentView(R.layout.dialog_pomodoro_settings);
        setupNonDismissible(dialog);

        ImageView ivVibrate = dialog.findViewById(R.id.iv_vibrate);
        ImageView ivSound = dialog.findViewById(R.id.iv_sound);
        View rowRest = dialog.findViewById(R.id.row_rest);
        if (rowRest != null) rowRest.setVisibility(View.GONE);

        if (ivVibrate != null) {
            ivVibrate.setBackgroundResource(vibrateOn ? R.mipmap.se1 : R.mipmap.se);
            // Each toggle flips its flag at once and swaps the icon (se1 when on, se when off).
            // The save button only dismisses the dialog, so nothing else is stored.
            ivVibrate.setOnClickListener(v -> {
                vibrateOn = !vibrateOn;
                ivVibrate.setBackgroundResource(vibrateOn ? R.mipmap.se1 : R.mipmap.se);
            });
        }

        if (ivSound != null) {
            ivSound.setBackgroundResource(soundOn ? R.mipmap.se1 : R.mipmap.se);
            ivSound.setOnClickListener(v -> {
                soundOn = !soundOn;
                ivSound.setBackgroundResource(soundOn ? R.mipmap.se1 : R.mipmap.se);
            });
        }

        dialog.findViewById(R.id.btn_save_settings).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void startAlarm() {
        if (soundOn) {
            try {
                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                // Falls back to the default notification sound when no default alarm sound is set.
                if (alarmSound == null)
                    alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // Releases a player left from an earlier alarm before creating a new one, so at
                // most one player exists at a time.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this, alarmSound);
                // Plays on the alarm stream and loops until stopAlarm stops it.
                mediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_ALARM);
                mediaPlayer.setLooping(true);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (vibrateOn && vibrator != null) {
            // No delay, 1000 ms on, 1000 ms off. Repeat index 0 loops the pattern from its start
            // until cancel is called.
            long[] pattern = {0, 1000, 1000};
            vibrator.vibrate(pattern, 0);
        }
    }

    private void stopAlarm() {
        // Stops without releasing; the player is released when startAlarm replaces it or in
        // onDestroy.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the stopwatch runnable and cancels the countdown, so neither callback touches
        // the views after the screen is gone.
        handler.removeCallbacks(updateTimerThread);
        if (countdownTimer != null) countdownTimer.cancel();
        stopAlarm();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void initData() {

    }

    private void setupNonDismissible(BottomSheetDialog dialog) {
        dialog.setOnShowListener(d -> {
            // Runs once the dialog is shown and the sheet's container exists. It makes the
            // container transparent so the layout's own background shows, and keeps the sheet
            // expanded and undraggable.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setHideable(false);
                behavior.setDraggable(false);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    private void startStopTimer() {
        stopAlarm();
        if (!isRunning) {
            // Each start records a new start instant; time from earlier runs is already in
            // timeSwapBuff.
            startTime = System.currentTimeMillis();
            handler.postDelayed(updateTimerThread, 0);
            isRunning = true;
            binding.ivStart1.setBackgroundResource(R.mipmap.pause);
        } else {
            // Banks the run just ended. timeInMilliseconds holds the runnable's last value, so the
            // banked time can trail the true elapsed time by up to one 10 ms tick.
            timeSwapBuff += timeInMilliseconds;
            handler.removeCallbacks(updateTimerThread);
            isRunning = false;
            binding.ivStart1.setBackgroundResource(R.mipmap.start);
        }
        updateUIState();
    }

    private void recordLap() {
        if (!isRunning) return; // Only record when running

        // Interval since the previous lap: laps at 5000 and 12000 ms give 7000 ms, formatted as
        // 00:07:00.
        long currentLapInterval = updatedTime - lastLapTime;
        lastLapTime = updatedTime;

        // The number is taken before the item is inserted at index 0, so the list shows the newest
        // lap first while numbers still count up from 1.
        int lapNum = lapItems.size() + 1;
        String timeStr = formatTime(updatedTime);
        String intervalStr = formatTime(currentLapInterval);

        LapItem item = new LapItem(lapNum, timeStr, intervalStr);
        lapItems.add(0, item); // Add to top
        lapAdapter.setList(lapItems);

        binding.llList.setVisibility(View.VISIBLE);
    }

    private void resetTimer() {
        // Stops the runnable and zeroes all stopwatch counters and laps. The list is hidden with
        // INVISIBLE, as in switchTab, so it keeps its space.
        handler.removeCallbacks(updateTimerThread);
        isRunning = false;
        startTime = 0L;
        timeInMilliseconds = 0L;
        timeSwapBuff = 0L;
        updatedTime = 0L;
        lastLapTime = 0L;
        lapItems.clear();
        lapAdapter.setList(lapItems);

        binding.tvTimer.setText("00:00:00");
        binding.ivStart1.setBackgroundResource(R.mipmap.start);

        updateUIState();
        binding.llList.setVisibility(View.INVISIBLE);
    }

    private void updateUIState() {
        // The lap button shows only while the stopwatch runs, and the reset button only while it
        // is stopped.
        if (isRunning) {
            binding.ivJc.setVisibility(View.VISIBLE);
            binding.ivCz1.setVisibility(View.GONE);
        } else {
            binding.ivJc.setVisibility(View.GONE);
            binding.ivCz1.setVisibility(View.VISIBLE);
        }
    }


    private String formatTime(long ms) {
        // Output is minutes, seconds and hundredths of a second: 75230 ms gives minutes 1, seconds
        // 15 and 230 / 10 = 23, shown as 01:15:23.
        int hours = (int) (ms / 1000 / 60 / 60);
        int minutes = (int) (ms / 1000 / 60);
        int seconds = (int) (ms / 1000 % 60);
        int milliseconds = (int) ((ms % 1000) / 10); // Two digits

        return String.format(Locale.getDefault(), "%02d:%02d:%02d", minutes % 60, seconds, milliseconds);
    }

    private void switchTab(boolean isLeft) {
        // isLeft selects the stopwatch tab; the unselected tab gets no background and translucent
        // white text.
        binding.tvTabHoliday.setBackgroundResource(isLeft ? R.drawable.bg_tab_selected1 : 0);
        binding.tvTabHoliday.setTextColor(isLeft ? Color.WHITE : Color.parseColor("#99FFFFFF"));

        binding.tvTabSolar.setBackgroundResource(!isLeft ? R.drawable.bg_tab_selected2 : 0);
        binding.tvTabSolar.setTextColor(isLeft ? Color.parseColor("#99FFFFFF") : Color.WHITE);

        if (isLeft) {
            // Stopwatch tab
            if (lapItems.isEmpty()) {
                binding.llList.setVisibility(View.INVISIBLE);
            } else {
                binding.llList.setVisibility(View.VISIBLE);
            }
            // Show stopwatch contact list, hide countdown contact list
            binding.llContact1.setVisibility(View.VISIBLE);
            binding.llContact2.setVisibility(View.GONE);

        } else {
            // Countdown tab
            binding.llContact1.setVisibility(View.GONE);
            binding.llContact2.setVisibility(View.VISIBLE);
        }
    }

    // Helper for list items
    private static class LapAdapter extends BaseQuickAdapter<LapItem, BaseViewHolder> {
        public LapAdapter() {
            super(R.layout.item_lap);
        }

        @Override
        protected void convert(BaseViewHolder holder, LapItem item) {
            // Shows the lap number as two digits, plus the total and interval strings already
            // formatted by recordLap.
            holder.setText(R.id.tv_lap_num, String.format(Locale.getDefault(), "%02d", item.getLapNumber()));
            holder.setText(R.id.tv_lap_time, item.getTime());
            holder.setText(R.id.tv_lap_interval, item.getInterval());
        }
    }
}
