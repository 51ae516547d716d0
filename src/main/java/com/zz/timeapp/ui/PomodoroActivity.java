/*
 * A focus timer that can alternate with rest periods. Button clicks drive a small state machine
 * held in fields: remainingMillis and currentTotalMillis feed updateUI's clock text and progress
 * ring, isRunning gates start, pause and duration editing, and isRestMode tells which phase just
 * ended. Each start builds a fresh CountDownTimer from remainingMillis. When it finishes,
 * onTimerFinished rings the alarm and either offers the next phase or returns to the idle focus
 * setup. Duration and settings are edited in bottom sheets whose changes reach the fields only
 * when their save button is pressed.
 */
package com.zz.timeapp.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zz.timeapp.R;
import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.databinding.ActivityPomodoroBinding;

import java.util.Arrays;
import java.util.List;

public class PomodoroActivity extends BaseActivity<ActivityPomodoroBinding> {
    /**
     * Length of one focus phase, changed only by the duration dialog, which accepts 5 to 180
     * minutes, so only this default can be shorter than 5 minutes.
     */
    private long totalMillis = 60 * 1000L; // 默认1分钟
    /**
     * Denominator for the progress ring: equal to totalMillis during focus and to the chosen rest
     * length once a rest phase has been prepared.
     */
    private long currentTotalMillis = totalMillis; // 当前阶段的总时长
    /**
     * Time left in the current phase, updated on each tick and kept on pause, so starting again
     * resumes from here.
     */
    private long remainingMillis = totalMillis;
    /**
     * True only between startTimer and a pause, reset or finish; while true, tapping the time does
     * not open the duration dialog.
     */
    private boolean isRunning = false;
    /**
     * Flipped by startRestCountdown and cleared by reset, skip and a finish with rest turned off.
     */
    private boolean isRestMode = false; // 是否处于休息模式
    private CountDownTimer timer;
    
    // 设置相关
    private boolean vibrateOn = true;
    private boolean soundOn = true;
    private int restDurationIndex = 0; // 0:不休息, 1:1分钟, 2:2分钟, 3:5分钟, 4:10分钟, 5:30分钟, 6:60分钟
    /**
     * Rest lengths in minutes. restDurationIndex and the rest picker's list positions both index
     * into this list, and the entry 0 turns rest off.
     */
    private final List<Integer> restOptions = Arrays.asList(0, 1, 2, 5, 10, 30, 60);

    // 提醒相关
    private Vibrator vibrator;
    /**
     * Created anew by each startAlarm, then stopped, released and cleared by stopAlarm.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected ActivityPomodoroBinding getViewBinding() {
        return ActivityPomodoroBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        
        // The duration can be changed whenever the timer is not running, including while paused;
        // saving then replaces the paused remaining time.
        binding.tvTime.setOnClickListener(v -> {
            if (!isRunning) {
                showDurationDialog();
            }
        });

        binding.btnStart.setOnClickListener(v -> toggleTimer());
        binding.btnReset.setOnClickListener(v -> resetTimer());
        binding.btnSettings.setOnClickListener(v -> showSettingsDialog());

        // The rest buttons are made visible only by onTimerFinished, and the start-rest button
        // starts whichever phase comes next, not only a rest.
        binding.btnStartRest.setOnClickListener(v -> startRestCountdown());
        binding.btnSkipRest.setOnClickListener(v -> skipRest());

        // 初始化震动器
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Draws the default time before any timer exists.
        updateUI();
    }

    @Override
    protected void initData() {
    }

    private void toggleTimer() {
        if (isRunning) {
            pauseTimer();
        } else {
            startTimer();
        }
    }

    private void startTimer() {
        // A ringing alarm is silenced first, since starting is also how the user moves on after a
        // phase ends.
        stopAlarm();
        isRunning = true;
        binding.btnStart.setBackgroundResource(R.mipmap.pause);
        binding.btnReset.setVisibility(View.VISIBLE);
        
        // A new CountDownTimer is built on each start because a cancelled one is not resumed;
        // starting from remainingMillis makes a paused timer continue, e.g. pausing at 00:42 of a
        // one-minute phase restarts a 42-second countdown.
        timer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // The edit icon is hidden while counting and shown again in onFinish.
                binding.ivEdit.setVisibility(View.GONE);
                updateUI();
            }

            @Override
            public void onFinish() {
                isRunning = false;
                // onFinish receives no millis value, so the remaining time, text and progress are
                // set to their end state by hand before the phase logic runs.
                remainingMillis = 0;
                binding.tvTime.setText("00:00");
                binding.progressView.setProgress(0);
                binding.ivEdit.setVisibility(View.VISIBLE);
                onTimerFinished();
            }
        }.start();
    }

    private void pauseTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // remainingMillis keeps the value the last tick stored, which is what startTimer resumes
        // from.
        isRunning = false;
        binding.btnStart.setBackgroundResource(R.mipmap.start);
        // 如果在响铃中点击暂停，也可以停止响铃
        stopAlarm();
    }

    private void resetTimer() {
        if (timer != null) {
            timer.cancel();
        }
        isRunning = false;
        isRestMode = false;
        // Both the remaining time and the progress denominator return to the focus length, which
        // restores the idle state of launch while keeping any chosen duration.
        remainingMillis = totalMillis;
        currentTotalMillis = totalMillis;
        binding.btnStart.setBackgroundResource(R.mipmap.start);
        binding.btnReset.setVisibility(View.INVISIBLE); // 重置按钮隐藏
        binding.tvType.setVisibility(View.GONE);
        binding.llRestButtons.setVisibility(View.GONE); // 重置时隐藏休息按钮
        binding.llButton.setVisibility(View.VISIBLE); // 恢复开始和设置按钮
        stopAlarm();
        updateUI();
    }

    private void updateUI() {
        // Example: 90,500 ms gives 90 whole seconds, shown as 01:30; leftover milliseconds are
        // dropped.
        int minutes = (int) (remainingMillis / 1000 / 60);
        int seconds = (int) (remainingMillis / 1000 % 60);
        binding.tvTime.setText(String.format("%02d:%02d", minutes, seconds));
        
        float progress = 0.0f;
        if (currentTotalMillis > 0) {
            // Progress is the share of the phase still left, from 100 down to 0, e.g. 15,000 ms
            // left of 60,000 ms gives 25.
            progress = (float) remainingMillis / currentTotalMillis * 100;
        } else {
            // 如果当前总时长为0（比如设置了0分钟休息），进度给个默认值或者100
            progress = 100f;
        }
        
        binding.progressView.setProgress(progress);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps pending ticks from updating the views of a destroyed screen, and
        // stopAlarm releases the media player.
        if (timer != null) {
            timer.cancel();
        }
        stopAlarm();
    }

    private void onTimerFinished() {
        startAlarm();
        
        // 检查设置
        int duration = restOptions.get(restDurationIndex);
        if (duration > 0) {
            // 显示休息选项
            binding.tvType.setVisibility(View.VISIBLE);
            // The label names the coming phase: after focus it offers rest, after rest it offers
            // focus.
            binding.tvType.setText(isRestMode ? "专注一下" : "休息一下");
            binding.llButton.setVisibility(View.GONE);
            binding.llRestButtons.setVisibility(View.VISIBLE);
            
            // 准备下一阶段
            if (!isRestMode) {
                // 如果刚结束的是专注，下一阶段是休息
                currentTotalMillis = duration * 60 * 1000L;
            } else {
                // 如果刚结束的是休息，下一阶段是专注
                currentTotalMillis = totalMillis;
            }
            // Example: focus ends with a 5-minute rest chosen, so the next phase is 300,000 ms and
            // the clock shows 05:00 before the user starts it.
            remainingMillis = currentTotalMillis;
        } else {
            // 不休息，直接结束
            binding.tvType.setVisibility(View.GONE);
            binding.llRestButtons.setVisibility(View.GONE);
            binding.llButton.setVisibility(View.VISIBLE); // 确保初始按钮可见
            Toast.makeText(this, isRestMode ? "休息结束！" : "专注结束！", Toast.LENGTH_LONG).show();
            // With rest off, every finish lands back in focus mode at full length, so a rest phase
            // already running also ends the cycle here.
            isRestMode = false;
            remainingMillis = totalMillis;
            currentTotalMillis = totalMillis;
            binding.btnReset.setVisibility(View.INVISIBLE); // 隐藏重置按钮
            binding.btnStart.setBackgroundResource(R.mipmap.start);
        }
        updateUI();
    }

    private void startAlarm() {
        if (vibrateOn && vibrator != null) {
            // 震动模式：静止0毫秒，震动500毫秒，静止500毫秒，循环
            long[] pattern = {0, 500, 500};
            // Repeat index 0 loops the pattern from its start until stopAlarm cancels the
            // vibrator.
            vibrator.vibrate(pattern, 0);
        }
        
        if (soundOn) {
            try {
                // 尝试获取闹钟铃声地址
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                // Falls back to the notification sound when no default alarm sound is set.
                if (uri == null) {
                    uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                }
                
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this, uri);
                // Playing on the alarm stream makes the ring follow the alarm volume; the stream
                // type is set before prepare, and looping keeps the sound going until stopAlarm.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                mediaPlayer.setLooping(true);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                // A failure here only leaves the alarm silent; vibration started above is
                // unaffected.
                e.printStackTrace();
            }
        }
    }

    private void stopAlarm() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Clearing the field lets stopAlarm be called repeatedly, as start, pause, reset,
            // destroy and the rest buttons all do, without touching a released player.
            mediaPlayer = null;
        }
    }

    /**
     * Starts the prepared next phase: flipping isRestMode turns a finished focus into rest and a
     * finished rest back into focus, then startTimer runs the remainingMillis that onTimerFinished
     * set.
     */
    private void startRestCountdown() {
        // 再次确认停止铃声
        stopAlarm();
        // 切换模式
        isRestMode = !isRestMode;
        binding.tvType.setVisibility(View.GONE);
        binding.llRestButtons.setVisibility(View.GONE);
        binding.llButton.setVisibility(View.VISIBLE); // 恢复初始按钮
        binding.btnReset.setVisibility(View.VISIBLE); // 恢复重置按钮
        startTimer();
    }

    /**
     * Drops the offered phase and starts a full focus phase at once, whether the phase offered was
     * rest or focus.
     */
    private void skipRest() {
        // 再次确认停止铃声
        stopAlarm();
        // 重置计时器并直接开始
        isRestMode = false;
        binding.tvType.setVisibility(View.GONE);
        binding.llRestButtons.setVisibility(View.GONE);
        binding.llButton.setVisibility(View.VISIBLE); // 恢复初始按钮
        remainingMillis = totalMillis;
        currentTotalMillis = totalMillis;
        updateUI();
        startTimer();
    }

    private void showDurationDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dialog_pomodoro_duration);
        setupNonDismissible(dialog);

        EditText etDuration = dialog.findViewById(R.id.et_duration);
        if (etDuration != null) {
            // Prefills the current focus length in whole minutes.
            etDuration.setText(String.valueOf(totalMillis / 1000 / 60));
        }

        dialog.findViewById(R.id.btn_save_duration).setOnClickListener(v -> {
            String text = etDuration.getText().toString();
            try {
                // Empty or non-numeric text throws NumberFormatException, handled by the catch
                // below; the dialog stays open in both error cases.
                int minutes = Integer.parseInt(text);
                if (minutes >= 5 && minutes <= 180) {
                    // Accepted values give 5 × 60,000 = 300,000 ms up to 180 × 60,000 = 10,800,000
                    // ms, and the 1000L keeps the product in long arithmetic.
                    totalMillis = minutes * 60 * 1000L;
                    // All three time fields are replaced, so a paused countdown is discarded.
                    currentTotalMillis = totalMillis;
                    remainingMillis = totalMillis;
                    updateUI();
                    dialog.dismiss();
                } else {
                    Toast.makeText(this, "请输入5-180之间的整数", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "输入无效", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    private void showSettingsDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dialog_pomodoro_settings);
        
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Clears the sheet's own background so the layout's background shows;
            // setupNonDismissible repeats this once the dialog is showing.
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
        setupNonDismissible(dialog);

        ImageView ivVibrate = dialog.findViewById(R.id.iv_vibrate);
        ImageView ivSound = dialog.findViewById(R.id.iv_sound);
        TextView tvRestDuration = dialog.findViewById(R.id.tv_rest_duration);
        
        // 临时变量，直到点击保存
        final boolean[] tempVibrate = {vibrateOn};
        final boolean[] tempSound = {soundOn};
        // One-element arrays let the click lambdas change these values; nothing reaches the fields
        // unless save is pressed.
        final int[] tempRestIndex = {restDurationIndex};

        if (ivVibrate != null) {
            ivVibrate.setBackgroundResource(tempVibrate[0] ? R.mipmap.se1 : R.mipmap.se);
            ivVibrate.setOnClickListener(v -> {
                tempVibrate[0] = !tempVibrate[0];
                ivVibrate.setBackgroundResource(tempVibrate[0] ? R.mipmap.se1 : R.mipmap.se);
            });
        }

        if (ivSound != null) {
            ivSound.setBackgroundResource(tempSound[0] ? R.mipmap.se1 : R.mipmap.se);
            ivSound.setOnClickListener(v -> {
                tempSound[0] = !tempSound[0];
                ivSound.setBackgroundResource(tempSound[0] ? R.mipmap.se1 : R.mipmap.se);
            });
        }

        if (tvRestDuration != null) {
            tvRestDuration.setText(restOptions.get(tempRestIndex[0]) + "分钟");
            // The rest picker reports a list position, which is stored as the pending index and
            // shown in minutes.
            dialog.findViewById(R.id.row_rest).setOnClickListener(v -> {
                showRestOptionsDialog(index -> {
                    tempRestIndex[0] = index;
                    tvRestDuration.setText(restOptions.get(index) + "分钟");
                });
            });
        }

        dialog.findViewById(R.id.btn_save_settings).setOnClickListener(v -> {
            // New settings apply from the next phase end; a countdown already running keeps going
            // unchanged.
            vibrateOn = tempVibrate[0];
            soundOn = tempSound[0];
            restDurationIndex = tempRestIndex[0];
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Callback from the rest picker carrying the chosen position in restOptions.
     */
    private interface OnRestSelectedListener {
        void onSelected(int index);
    }

    private void showRestOptionsDialog(OnRestSelectedListener listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dialog_pomodoro_rest);
        setupNonDismissible(dialog);

        RecyclerView rvRest = dialog.findViewById(R.id.rv_rest_options);
        if (rvRest != null) {
            rvRest.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is built on restOptions itself, so a click position is also an index
            // into restOptions.
            BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_rest_option, restOptions) {
                @Override
                protected void convert(BaseViewHolder holder, Integer item) {
                    holder.setText(R.id.tv_rest_option, item + "分钟");
                }
            };
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                listener.onSelected(position);
                dialog.dismiss();
            });
            rvRest.setAdapter(adapter);
        }
        dialog.show();
    }

    /**
     * Gives a bottom sheet a transparent window and, once shown, keeps it expanded and unable to
     * be dragged or hidden through its sheet behaviour.
     */
    private void setupNonDismissible(BottomSheetDialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setOnShowListener(d -> {
            // The sheet view and its behaviour are looked up when the dialog is showing, where the
            // design_bottom_sheet view is in place.
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setHideable(false);
                behavior.setDraggable(false);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }
}
