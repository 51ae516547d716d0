/*
 * Screen for creating or editing one alarm. Two wheels choose the time, and tapping the rows opens
 * dialogs for the label, repeat days, ringtone and snooze. Each dialog works on its own local copy
 * and writes into mAlarmBean only when its save button is pressed. initData picks edit or new mode
 * from the intent extra and, in edit mode, fills the views from the bean. saveAlarm copies the
 * wheel and switch state into the bean, writes it into the list stored under "alarm_list",
 * schedules it and closes the screen, while updateTips redraws the countdown text whenever a wheel
 * moves.
 */
package com.zz.timeapp.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zz.timeapp.R;
import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.bean.AlarmBean;
import com.zz.timeapp.databinding.ActivityAddAlarmBinding;
import com.zz.timeapp.utils.AlarmManagerUtils;
import com.zz.timeapp.utils.MMKVUtils;
import com.zz.timeapp.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AddAlarmActivity extends BaseActivity<ActivityAddAlarmBinding> {

    /**
     * The alarm being built: the instance passed in the intent when editing, otherwise a fresh
     * one. Dialog saves and saveAlarm both write into it.
     */
    private AlarmBean mAlarmBean;
    /**
     * True only when the intent carried "alarm_bean". In saveAlarm it chooses between replacing by
     * id and appending, and it also picks the toast text.
     */
    private boolean isEditMode = false;
    /**
     * The ringtone currently playing as a preview in the ringtone sheet. stopPreview stops it and
     * clears the reference.
     */
    private android.media.Ringtone mPreviewRingtone;

    @Override
    protected ActivityAddAlarmBinding getViewBinding() {
        return ActivityAddAlarmBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // 初始化时/分选轮
        List<String> hours = new ArrayList<>();
        // An item's index equals its value (index 7 is "07"), so getCurrentIndex reads as the hour
        // or minute directly in saveAlarm and updateTips.
        for (int i = 0; i < 24; i++) hours.add(String.format("%02d", i));
        binding.wheelHour.setItems(hours);

        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) minutes.add(String.format("%02d", i));
        binding.wheelMinute.setItems(minutes);

        // 当前时间作为默认选中时间
        Calendar now = Calendar.getInstance();
        // Because the lists start at 0, the calendar values can be used as indexes unchanged.
        binding.wheelHour.setCurrentIndex(now.get(Calendar.HOUR_OF_DAY));
        binding.wheelMinute.setCurrentIndex(now.get(Calendar.MINUTE));

        // One shared listener, so moving either wheel recomputes the countdown.
        WheelView.OnItemSelectedListener updateTipsListener = (index, item) -> updateTips();
        binding.wheelHour.setOnItemSelectedListener(updateTipsListener);
        binding.wheelMinute.setOnItemSelectedListener(updateTipsListener);

        binding.ivCancel.setOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> saveAlarm());

        binding.llLabel.setOnClickListener(v -> showLabelDialog());
        binding.llRepeat.setOnClickListener(v -> showRepeatDialog());
        binding.llRingtone.setOnClickListener(v -> showRingtoneDialog());
        binding.llSnooze.setOnClickListener(v -> showSnoozeDialog());

        // Called directly because the listener was attached after the wheels were positioned.
        updateTips();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The presence of this serializable extra alone selects edit mode. When it is null, a new
        // bean is created.
        AlarmBean bean = (AlarmBean) intent.getSerializableExtra("alarm_bean");

        if (bean != null) {
            // 编辑模式
            isEditMode = true;
            // Keeps the passed instance so its id can later be matched against the stored list.
            mAlarmBean = bean;
        } else {
            // 新增模式
            mAlarmBean = new AlarmBean();
        }

        // In new mode nothing is refilled: the wheels keep the time set in initView and the rows
        // keep their layout text.
        if (isEditMode) {
            // 编辑模式：回填数据
            binding.wheelHour.setCurrentIndex(mAlarmBean.getHour());
            binding.wheelMinute.setCurrentIndex(mAlarmBean.getMinute());
            binding.tvLabelValue.setText(mAlarmBean.getLabel());
            binding.tvRepeatValue.setText(mAlarmBean.getRepeatStr());
            binding.tvSnoozeValue.setText(snoozeText(mAlarmBean.getSnoozeInterval()));
            binding.tvRingtoneValue.setText(ringtoneText(mAlarmBean.getRingtone()));
            binding.switchVibrate.setChecked(mAlarmBean.isVibrate());
            binding.switchHoliday.setChecked(mAlarmBean.isSkipHolidays());
            // Recomputes the tip for the restored time.
            updateTips();
        }
    }

    // ==================== 铃声弹窗 ====================
    private void showRingtoneDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ringtone, null);
        dialog.setContentView(view);

        // Single-element arrays let the click lambdas below change the selection while the
        // variables stay effectively final.
        String[] selectedRingtone = {mAlarmBean.getRingtone()};
        // The title is tracked next to the URI so save can show it without looking up the ringtone
        // again.
        String[] selectedRingtoneTitle = {ringtoneText(selectedRingtone[0])};

        LinearLayout llRingtoneList = view.findViewById(R.id.ll_ringtone_list);

        // 获取系统闹钟铃声列表
        RingtoneManager ringtoneManager = new RingtoneManager(this);
        // TYPE_ALARM limits the cursor to alarm sounds.
        ringtoneManager.setType(RingtoneManager.TYPE_ALARM);
        Cursor cursor = ringtoneManager.getCursor();

        // 收集铃声名称和URI
        List<String> titles = new ArrayList<>();
        List<String> uris = new ArrayList<>();

        // 添加「无」选项
        titles.add("无");
        // "none" is the marker that ringtoneText and the preview click both treat as silence. It
        // sits at index 0 so titles and uris stay parallel.
        uris.add("none");

        // Each cursor row is appended to both lists at the same index, so uris.get(i) always
        // belongs to titles.get(i).
        while (cursor.moveToNext()) {
            String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            Uri uri = ringtoneManager.getRingtoneUri(cursor.getPosition());
            titles.add(title);
            uris.add(uri.toString());
        }

        // 确保至少有一个选中项
        if (selectedRingtone[0] == null || selectedRingtone[0].isEmpty()) {
            // With no stored ringtone, the first system alarm sound (index 1) is preselected, or
            // "none" when the system has none. selectedRingtoneTitle keeps the text computed
            // above.
            selectedRingtone[0] = uris.size() > 1 ? uris.get(1) : "none";
        }

        // 行高、勾选图标大小与左右边距（dp 转 px）
        int checkSize = (int) (14 * getResources().getDisplayMetrics().density);
        int rowHeight = (int) (56 * getResources().getDisplayMetrics().density);
        int paddingHorizontal = (int) (20 * getResources().getDisplayMetrics().density);

        for (int i = 0; i < titles.size(); i++) {
            String uriStr = uris.get(i);
            String title = titles.get(i);

            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight(rowHeight);
            row.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);

            TextView tvTitle = new TextView(this);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvTitle.setTextColor(getColor(R.color.text_mine_primary));
            tvTitle.setText(title);
            // Width 0 with weight 1 makes the title take the remaining width, pushing the check
            // icon to the row's end.
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            tvTitle.setLayoutParams(titleParams);
            row.addView(tvTitle);

            ImageView ivCheck = new ImageView(this);
            ivCheck.setImageResource(R.drawable.shape_repeat_tag_selected);
            LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(checkSize, checkSize);
            ivCheck.setLayoutParams(checkParams);
            // At build time, only the row whose URI matches the current selection shows its check.
            ivCheck.setVisibility(uriStr.equals(selectedRingtone[0]) ? View.VISIBLE : View.GONE);
            row.addView(ivCheck);

            // 存储ImageView的引用到row的tag中，方便后续统一更新
            row.setTag(ivCheck);

            // A tap records this row as the choice, shows only this row's check and restarts the
            // preview.
            row.setOnClickListener(v -> {
                selectedRingtone[0] = uriStr;
                selectedRingtoneTitle[0] = title;
                // 遍历所有行，更新选中状态
                for (int j = 0; j < llRingtoneList.getChildCount(); j++) {
                    View child = llRingtoneList.getChildAt(j);
                    Object tag = child.getTag();
                    if (tag instanceof ImageView) {
                        ImageView iv = (ImageView) tag;
                        iv.setVisibility(child == row ? View.VISIBLE : View.GONE);
                    }
                }
                // 只在"无"选中时不播放
                stopPreview();
                if (!"none".equals(uriStr)) {
                    // If getRingtone returns null, nothing plays and mPreviewRingtone ends up
                    // null, so the next stopPreview does nothing.
                    android.media.Ringtone ringtone = RingtoneManager.getRingtone(
                            this, Uri.parse(uriStr));
                    mPreviewRingtone = ringtone;
                    if (ringtone != null) {
                        ringtone.play();
                    }
                }
            });
            llRingtoneList.addView(row);

            // A divider goes between rows but not after the last one.
            if (i < titles.size() - 1) {
                View divider = new View(this);
                LinearLayout.LayoutParams dParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                dParams.setMarginStart(paddingHorizontal);
                dParams.setMarginEnd(paddingHorizontal);
                divider.setLayoutParams(dParams);
                // This is an ARGB color: white with alpha 0x22.
                divider.setBackgroundColor(0x22FFFFFF);
                llRingtoneList.addView(divider);
            }
        }

        // Any way of closing the sheet (save, back or swipe) stops the preview, so sound never
        // outlives the sheet.
        dialog.setOnDismissListener(dialogInterface -> stopPreview());

        // Only this button commits. Closing the sheet any other way leaves the bean's ringtone
        // unchanged.
        view.findViewById(R.id.tv_save).setOnClickListener(v -> {
            stopPreview();
            mAlarmBean.setRingtone(selectedRingtone[0]);
            binding.tvRingtoneValue.setText(selectedRingtoneTitle[0]);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Does nothing when no preview is active, so it can be called on every click and on dismiss.
     */
    private void stopPreview() {
        if (mPreviewRingtone != null) {
            mPreviewRingtone.stop();
            mPreviewRingtone = null;
        }
    }

    /**
     * Turns a stored ringtone value into display text. Null or empty gives "默认铃声" and "none" gives
     * "无". Any other value is looked up as a URI and shows the system title, and a null ringtone
     * or any exception falls back to "默认铃声".
     */
    private String ringtoneText(String uri) {
        if (uri == null || uri.isEmpty()) return "默认铃声";
        if ("none".equals(uri)) return "无";

        // 尝试获取铃声名称
        try {
            Uri ringtoneUri = Uri.parse(uri);
            android.media.Ringtone ringtone = RingtoneManager.getRingtone(this, ringtoneUri);
            if (ringtone != null) {
                return ringtone.getTitle(this);
            }
        } catch (Exception e) {
            // 获取失败
        }
        return "默认铃声";
    }

    private void showLabelDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_label_edit, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is 85% of the screen width, so on a 1080 px wide screen it is 918 px.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        android.widget.EditText etLabel = view.findViewById(R.id.et_label);
        TextView tvCount = view.findViewById(R.id.tv_count);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSave = view.findViewById(R.id.tv_save);

        // The edit box is seeded from the displayed label rather than the bean, and the cursor is
        // placed at its end.
        String currentLabel = binding.tvLabelValue.getText().toString();
        etLabel.setText(currentLabel);
        etLabel.setSelection(currentLabel.length());
        // The counter shows the current length against 60, for example "早起" shows "2/60".
        // afterTextChanged refreshes it after every edit.
        tvCount.setText(currentLabel.length() + "/60");

        // 字数统计
        etLabel.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                tvCount.setText(s.length() + "/60");
            }
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvSave.setOnClickListener(v -> {
            // The label is trimmed, and a blank result falls back to "闹钟". It is written to both
            // the row text and the bean, and saveAlarm later reads the row text again.
            String label = etLabel.getText().toString().trim();
            if (label.isEmpty()) label = "闹钟";
            binding.tvLabelValue.setText(label);
            mAlarmBean.setLabel(label);
            dialog.dismiss();
        });

        dialog.show();
    }

    // ==================== 重复弹窗 ====================
    private void showRepeatDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_repeat, null);
        dialog.setContentView(view);

        // 初始化已选天数
        List<Integer> selectedDays = new ArrayList<>(mAlarmBean.getRepeatDays());

        TextView tvEveryday = view.findViewById(R.id.tv_everyday);
        TextView tvWeekday = view.findViewById(R.id.tv_weekday);
        TextView tvWeekend = view.findViewById(R.id.tv_weekend);
        TextView tvNever = view.findViewById(R.id.tv_never);

        List<TextView> quickTags = Arrays.asList(tvEveryday, tvWeekday, tvWeekend, tvNever);

        TextView tvMon = view.findViewById(R.id.tv_mon);
        TextView tvTue = view.findViewById(R.id.tv_tue);
        TextView tvWed = view.findViewById(R.id.tv_wed);
        TextView tvThu = view.findViewById(R.id.tv_thu);
        TextView tvFri = view.findViewById(R.id.tv_fri);
        TextView tvSat = view.findViewById(R.id.tv_sat);
        TextView tvSun = view.findViewById(R.id.tv_sun);

        TextView[] dayTags = {tvMon, tvTue, tvWed, tvThu, tvFri, tvSat, tvSun};
        // Day numbering is 1 for Monday through 7 for Sunday, parallel to the order of dayTags.
        int[] dayValues = {1, 2, 3, 4, 5, 6, 7};

        // 快捷标签
        List<Integer> everydayDays = Arrays.asList(1, 2, 3, 4, 5, 6, 7);
        List<Integer> weekdayDays = Arrays.asList(1, 2, 3, 4, 5);
        List<Integer> weekendDays = Arrays.asList(6, 7);

        // Redraws every tag from selectedDays. The quick tags are derived from the set each time,
        // never stored.
        Runnable updateUI = () -> {
            // 更新单独天标签
            for (int i = 0; i < dayValues.length; i++) {
                boolean selected = selectedDays.contains(dayValues[i]);
                setTagSelected(dayTags[i], selected);
            }
            // 更新快捷标签
            boolean isEveryday = selectedDays.containsAll(everydayDays) && selectedDays.size() == 7;
            boolean isWeekday = selectedDays.containsAll(weekdayDays) && selectedDays.size() == 5
                    && !selectedDays.contains(6) && !selectedDays.contains(7);
            boolean isWeekend = selectedDays.containsAll(weekendDays) && selectedDays.size() == 2;
            boolean isNever = selectedDays.isEmpty();

            setTagSelected(tvEveryday, isEveryday);
            setTagSelected(tvWeekday, isWeekday);
            setTagSelected(tvWeekend, isWeekend);
            setTagSelected(tvNever, isNever);
        };

        updateUI.run();

        // 快捷标签点击
        tvEveryday.setOnClickListener(v -> {
            // A quick tag replaces the whole selection rather than merging into it.
            selectedDays.clear();
            selectedDays.addAll(everydayDays);
            updateUI.run();
        });
        tvWeekday.setOnClickListener(v -> {
            selectedDays.clear();
            selectedDays.addAll(weekdayDays);
            updateUI.run();
        });
        tvWeekend.setOnClickListener(v -> {
            selectedDays.clear();
            selectedDays.addAll(weekendDays);
            updateUI.run();
        });
        tvNever.setOnClickListener(v -> {
            selectedDays.clear();
            updateUI.run();
        });

        // 逐天点击
        for (int i = 0; i < dayTags.length; i++) {
            final int dayValue = dayValues[i];
            dayTags[i].setOnClickListener(v -> {
                if (selectedDays.contains(dayValue)) {
                    // Integer.valueOf makes this remove by value. remove(int) would remove by
                    // position instead.
                    selectedDays.remove(Integer.valueOf(dayValue));
                } else {
                    selectedDays.add(dayValue);
                }
                updateUI.run();
            });
        }

        view.findViewById(R.id.tv_save).setOnClickListener(v -> {
            // Another copy, so the bean does not share a list with the dialog's closures.
            mAlarmBean.setRepeatDays(new ArrayList<>(selectedDays));
            binding.tvRepeatValue.setText(mAlarmBean.getRepeatStr());
            dialog.dismiss();
        });

        dialog.show();
    }

    private void showSnoozeDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_snooze, null);
        dialog.setContentView(view);

        // Intervals are in minutes, with 0 meaning off. tagIds must stay parallel to snoozeValues.
        int[] snoozeValues = {0, 1, 2, 5, 10, 30, 60};
        int[] tagIds = {R.id.tv_snooze_0, R.id.tv_snooze_1, R.id.tv_snooze_2, R.id.tv_snooze_5,
                R.id.tv_snooze_10, R.id.tv_snooze_30, R.id.tv_snooze_60};

        TextView[] tags = new TextView[snoozeValues.length];
        for (int i = 0; i < tagIds.length; i++) {
            tags[i] = view.findViewById(tagIds[i]);
        }

        // If the stored interval is not one of the listed values, no tag starts highlighted until
        // the user taps one.
        final int[] currentValue = {mAlarmBean.getSnoozeInterval()};

        Runnable updateUI = () -> {
            for (int i = 0; i < snoozeValues.length; i++) {
                setTagSelected(tags[i], snoozeValues[i] == currentValue[0]);
            }
        };

        updateUI.run();

        for (int i = 0; i < tags.length; i++) {
            final int idx = i;
            tags[i].setOnClickListener(v -> {
                currentValue[0] = snoozeValues[idx];
                updateUI.run();
            });
        }

        view.findViewById(R.id.tv_save).setOnClickListener(v -> {
            mAlarmBean.setSnoozeInterval(currentValue[0]);
            binding.tvSnoozeValue.setText(snoozeText(currentValue[0]));
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Shared by the repeat and snooze dialogs to switch a tag's background and text color
     * together.
     */
    private void setTagSelected(TextView tag, boolean selected) {
        tag.setBackground(getDrawable(selected ? R.drawable.shape_repeat_tag_selected : R.drawable.shape_repeat_tag_normal));
        tag.setTextColor(getColor(selected ? R.color.white : R.color.text_mine_secondary));
    }

    /**
     * 0 shows "关闭" and 5 shows "5分钟".
     */
    private String snoozeText(int value) {
        if (value == 0) return "关闭";
        return value + "分钟";
    }

    private void saveAlarm() {
        int hour = binding.wheelHour.getCurrentIndex();
        int minute = binding.wheelMinute.getCurrentIndex();

        mAlarmBean.setHour(hour);
        mAlarmBean.setMinute(minute);
        // The label is taken from the row text, so in new mode without opening the label dialog it
        // is whatever text the layout shows.
        mAlarmBean.setLabel(binding.tvLabelValue.getText().toString());
        mAlarmBean.setVibrate(binding.switchVibrate.isChecked());
        mAlarmBean.setSkipHolidays(binding.switchHoliday.isChecked());
        // Every saved alarm is stored switched on, even when editing one that was off.
        mAlarmBean.setOpen(true);

        // 保存到MMKV
        List<AlarmBean> alarmList = MMKVUtils.getList("alarm_list", AlarmBean.class);
        if (alarmList == null) {
            alarmList = new ArrayList<>();
        }

        // In edit mode the entry with the same id is replaced in place. If no stored id matches,
        // the list is written back without this alarm.
        if (isEditMode) {
            for (int i = 0; i < alarmList.size(); i++) {
                if (alarmList.get(i).getId().equals(mAlarmBean.getId())) {
                    alarmList.set(i, mAlarmBean);
                    break;
                }
            }
        } else {
            alarmList.add(mAlarmBean);
        }
        MMKVUtils.put("alarm_list", alarmList);

        // 设置闹钟
        AlarmManagerUtils.setAlarm(this, mAlarmBean);

        String msg = isEditMode ? "闹钟已更新" : "闹钟已添加";
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Counts down to the next time the wheels' hour and minute occur, without regard to repeat
     * days.
     */
    private void updateTips() {
        int hour = binding.wheelHour.getCurrentIndex();
        int minute = binding.wheelMinute.getCurrentIndex();

        Calendar currentCal = Calendar.getInstance();
        // Seconds and milliseconds are zeroed on both calendars, so the difference is a whole
        // number of minutes.
        currentCal.set(Calendar.SECOND, 0);
        currentCal.set(Calendar.MILLISECOND, 0);

        Calendar targetCal = Calendar.getInstance();
        targetCal.set(Calendar.HOUR_OF_DAY, hour);
        targetCal.set(Calendar.MINUTE, minute);
        targetCal.set(Calendar.SECOND, 0);
        targetCal.set(Calendar.MILLISECOND, 0);

        // A target that is not strictly later than now, including the same minute, moves to
        // tomorrow. For example, at 22:30 choosing 22:30 gives 1440 minutes, shown as "24 小时".
        if (!targetCal.after(currentCal)) {
            targetCal.add(Calendar.DAY_OF_YEAR, 1);
        }

        long diffMillis = targetCal.getTimeInMillis() - currentCal.getTimeInMillis();
        // Example: at 22:30 choosing 07:15 rolls to tomorrow, giving 525 minutes, which is 8 hours
        // and 45 minutes.
        long diffMinutes = diffMillis / 1000 / 60;
        long hours = diffMinutes / 60;
        long minutes = diffMinutes % 60;

        String tip;
        if (diffMinutes <= 0) {
            tip = "即将响铃";
        } else if (hours > 0 && minutes > 0) {
            tip = "距离响铃还有 " + hours + " 小时 " + minutes + " 分钟";
        } else if (hours > 0) {
            tip = "距离响铃还有 " + hours + " 小时";
        } else {
            tip = "距离响铃还有 " + minutes + " 分钟";
        }
        binding.tvTips.setText(tip);
    }
}
