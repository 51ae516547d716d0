/*
 * Lets the user create or edit one schedule entry and saves it into the list stored under the
 * "schedule_list" key through MMKVUtils. initData starts the start time at the current date and
 * hour. If the intent carries a "schedule_bean" extra, it loads that bean and parses its time
 * strings, reminders and repeat rule into the activity's fields. The time, reminder and repeat
 * bottom sheets each edit a local copy of their selection and write it back to the activity only
 * when their confirm button is tapped. The update*Display methods both redraw the labels and write
 * the formatted time strings into mBean, which is why save calls them just before replacing or
 * appending the entry.
 */
package com.zz.timeapp.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zz.timeapp.R;
import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.bean.ScheduleBean;
import com.zz.timeapp.databinding.ActivityAddScheduleBinding;
import com.zz.timeapp.utils.MMKVUtils;
import com.zz.timeapp.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddScheduleActivity extends BaseActivity<ActivityAddScheduleBinding> {

    /** 存储用的重复规则值，顺序与 REPEAT_LABELS 一致；第0项"不重复" */
    private static final String[] REPEAT_VALUES  = {"none", "everyday", "week", "month", "year", "weekday", "lunar_month", "lunar_year", "monday"};
    /**
     * Index-aligned with REPEAT_VALUES: repeatIndex selects from both arrays, so any new rule must
     * be added to both at the same position.
     */
    private static final String[] REPEAT_LABELS  = {"不重复", "每天", "每周", "每月", "每年", "工作日", "农历每月", "农历每年", "每周一"};

    /** 预置提醒选项（分钟，-1=不提醒，0=正点） */
    private static final int[]    PRESET_REMINDER_MIN   = {-1, 0, 5, 10, 30, 60, 1440, 4320, 10080};
    /**
     * Index-aligned with PRESET_REMINDER_MIN. refreshTagViews maps the i-th tag view back to
     * PRESET_REMINDER_MIN[i], so the order here must match the order the grid is built in.
     */
    private static final String[] PRESET_REMINDER_LABELS = {"不提醒", "正点", "5分钟前", "10分钟前", "30分钟前", "1小时前", "1天前", "3天前", "7天前"};

    /**
     * Replaced by the intent's bean in edit mode. Its id is what save and delete match against,
     * and its all-day flag is the only all-day state the screen keeps.
     */
    private ScheduleBean mBean = new ScheduleBean();
    private boolean isEditMode = false;

    /**
     * Months are 1-based here, unlike Calendar.MONTH, so every Calendar call adds or subtracts
     * one.
     */
    private int startYear, startMonth, startDay, startHour, startMin;
    private int endYear, endMonth, endDay, endHour, endMin;
    /**
     * While false the end label shows the placeholder, and the end picker opens on the start
     * values instead of the end fields.
     */
    private boolean hasEnd = false;

    /** 本次会话中选中的提醒（分钟数，可含预置和自定义） */
    private final Set<Integer> selectedRemindersMin = new HashSet<>();
    /**
     * Index into REPEAT_VALUES and REPEAT_LABELS; 0 means "none".
     */
    private int repeatIndex = 0;

    @Override
    protected ActivityAddScheduleBinding getViewBinding() {
        return ActivityAddScheduleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Both save buttons do the same thing; initData shows only one of them depending on
        // whether an existing bean was passed in.
        binding.tvSave.setOnClickListener(v -> save());
        binding.tvSaveTop.setOnClickListener(v -> save());
        binding.tvDelete.setOnClickListener(v -> delete());
        binding.rowStartTime.setOnClickListener(v -> pickStartTime());
        binding.rowEndTime.setOnClickListener(v -> pickEndTime());
        binding.rowReminder.setOnClickListener(v -> pickReminder());
        binding.rowRepeat.setOnClickListener(v -> pickRepeat());
        // The flag is flipped on mBean first, because both display methods read it to choose
        // between the time and the "全天" format.
        binding.swAllDay.setOnClickListener(v -> {
            boolean newState = !mBean.isAllDay();
            mBean.setAllDay(newState);
            binding.swAllDay.setBackgroundResource(newState ? R.mipmap.se1 : R.mipmap.se);
            updateStartTimeDisplay();
            updateEndTimeDisplay();
        });
    }

    @Override
    protected void initData() {
        // New entries default to today at the current hour with minute zero, so opening the screen
        // at 14:37 gives a start of 14:00.
        Calendar cal = Calendar.getInstance();
        startYear  = cal.get(Calendar.YEAR);
        startMonth = cal.get(Calendar.MONTH) + 1;
        startDay   = cal.get(Calendar.DAY_OF_MONTH);
        startHour  = cal.get(Calendar.HOUR_OF_DAY);
        startMin   = 0;
        updateStartTimeDisplay();

        // A non-null extra switches the screen into edit mode and makes mBean that same bean, so
        // its id is kept for save and delete.
        ScheduleBean existing = (ScheduleBean) getIntent().getSerializableExtra("schedule_bean");
        if (existing != null) {
            isEditMode = true;
            mBean = existing;
            binding.tvTitle.setText(existing.getTitle());
            binding.tvSaveTop.setVisibility(View.VISIBLE);
            binding.tvSave.setVisibility(View.GONE);
            binding.tvDelete.setVisibility(View.VISIBLE);

            binding.etTitle.setText(existing.getTitle());
            binding.etRemark.setText(existing.getRemark());
            mBean.setAllDay(existing.isAllDay());
            binding.swAllDay.setBackgroundResource(existing.isAllDay() ? R.mipmap.se1 : R.mipmap.se);

            // A full "yyyy-MM-dd HH:mm" value is 16 characters; splitting on '-', ':' or space
            // gives year, month, day, hour and minute in p[0] to p[4].
            if (existing.getStartTime() != null && existing.getStartTime().length() >= 16) {
                String[] p = existing.getStartTime().split("[-: ]");
                startYear  = Integer.parseInt(p[0]);
                startMonth = Integer.parseInt(p[1]);
                startDay   = Integer.parseInt(p[2]);
                startHour  = Integer.parseInt(p[3]);
                startMin   = Integer.parseInt(p[4]);
                updateStartTimeDisplay();
            }
            // End times of at least 10 characters count as set. A date-only value (10 to 15
            // characters) is split on '-' alone and gets hour and minute 0.
            if (existing.getEndTime() != null && existing.getEndTime().length() >= 10) {
                hasEnd = true;
                if (existing.getEndTime().length() >= 16) {
                    String[] p = existing.getEndTime().split("[-: ]");
                    endYear  = Integer.parseInt(p[0]);
                    endMonth = Integer.parseInt(p[1]);
                    endDay   = Integer.parseInt(p[2]);
                    endHour  = Integer.parseInt(p[3]);
                    endMin   = Integer.parseInt(p[4]);
                } else {
                    String[] p = existing.getEndTime().split("-");
                    endYear  = Integer.parseInt(p[0]);
                    endMonth = Integer.parseInt(p[1]);
                    endDay   = Integer.parseInt(p[2]);
                    endHour  = 0;
                    endMin   = 0;
                }
                updateEndTimeDisplay();
            }
            // 初始化提醒集合
            selectedRemindersMin.clear();
            // Copying into the set collapses any duplicate minute values from the stored list.
            selectedRemindersMin.addAll(existing.getReminders());
            updateReminderLabel();
            // 初始化重复
            repeatIndex = 0;
            // A null or unrecognised repeat value leaves repeatIndex at 0, shown as "不重复".
            if (existing.getRepeat() != null) {
                for (int i = 0; i < REPEAT_VALUES.length; i++) {
                    if (REPEAT_VALUES[i].equals(existing.getRepeat())) { repeatIndex = i; break; }
                }
            }
            binding.tvRepeat.setText(REPEAT_LABELS[repeatIndex]);
        }
    }

    // ---- 时间选择器 ----

    private void pickStartTime() {
        showTimePicker(true);
    }

    private void pickEndTime() {
        showTimePicker(false);
    }

    /**
     * 统一时间选择弹窗，通过 isStart 区分操作开始/结束时间。
     * 时间输入框支持键盘输入，确认按钮在 dialog_schedule_time.xml 中。
     */
    private void showTimePicker(boolean isStart) {
        // Read once when the sheet opens, so toggling all-day afterwards does not change an open
        // picker.
        boolean isAllDay = mBean.isAllDay();
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dialog_schedule_time);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // On show, the sheet is fully expanded, skips the collapsed state and cannot be dragged
        // away.
        dialog.setOnShowListener(d -> {
            View bs = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bs != null) {
                bs.setBackgroundResource(android.R.color.transparent);
                BottomSheetBehavior<View> b = BottomSheetBehavior.from(bs);
                b.setState(BottomSheetBehavior.STATE_EXPANDED);
                b.setSkipCollapsed(true);
                b.setHideable(false);
            }
        });

        // 标题
        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        if (tvTitle != null) tvTitle.setText(isStart ? "选择开始时间" : "选择结束时间");

        // 初始值：开始时间从 startXxx 读，结束时间从 endXxx 读（若已设置），否则用开始时间
        int initYear  = isStart || !hasEnd ? startYear  : endYear;
        int initMonth = isStart || !hasEnd ? startMonth : endMonth;
        int initDay   = isStart || !hasEnd ? startDay   : endDay;
        int initHour  = isStart || !hasEnd ? startHour  : endHour;
        int initMin   = isStart || !hasEnd ? startMin   : endMin;

        WheelView wheelYear  = dialog.findViewById(R.id.wheel_year);
        int currentYear      = Calendar.getInstance().get(Calendar.YEAR);
        // The year wheel lists 31 years, from ten years before the current year to twenty after
        // it.
        int minYear          = currentYear - 10;
        List<String> yearList = new ArrayList<>();
        for (int y = minYear; y <= minYear + 30; y++) yearList.add(String.valueOf(y));
        wheelYear.setItems(yearList);
        // The index is clamped at zero, so a stored year before minYear opens on the first year.
        wheelYear.setCurrentIndex(Math.max(0, initYear - minYear));

        WheelView wheelMonth = dialog.findViewById(R.id.wheel_month);
        List<String> monthList = new ArrayList<>();
        for (int m = 1; m <= 12; m++) monthList.add(String.format("%02d", m));
        wheelMonth.setItems(monthList);
        wheelMonth.setCurrentIndex(initMonth - 1);

        WheelView wheelDay = dialog.findViewById(R.id.wheel_day);
        // One-element arrays let the wheel listeners and refreshDays update the chosen date from
        // inside lambdas.
        final int[] selYear  = {initYear};
        final int[] selMonth = {initMonth};
        final int[] selDay   = {initDay};

        // Rebuilds the day wheel for the selected month's length. If day 31 is selected and the
        // month changes to a 30-day month, maxDay is 30, the wheel moves to index 29 and selDay
        // becomes 30.
        Runnable refreshDays = () -> {
            int maxDay = getDaysInMonth(selYear[0], selMonth[0]);
            List<String> days = new ArrayList<>();
            for (int d = 1; d <= maxDay; d++) days.add(String.format("%02d", d));
            wheelDay.setItems(days);
            wheelDay.setCurrentIndex(Math.min(selDay[0] - 1, maxDay - 1));
            // 月份天数变少时，已选日期同步收到当月最后一天
            selDay[0] = Math.min(selDay[0], maxDay);
        };
        refreshDays.run();

        // The wheel index maps back to a year by adding minYear, and to a month by adding one;
        // either change can alter the month length, so the days are rebuilt.
        wheelYear.setOnItemSelectedListener((idx, item) -> { selYear[0] = minYear + idx; refreshDays.run(); });
        wheelMonth.setOnItemSelectedListener((idx, item) -> { selMonth[0] = idx + 1; refreshDays.run(); });
        wheelDay.setOnItemSelectedListener((idx, item) -> selDay[0] = idx + 1);

        // 全天：隐藏时间行；否则显示时、分输入框
        View llTime    = dialog.findViewById(R.id.ll_time);
        EditText etHour   = dialog.findViewById(R.id.et_hour);
        EditText etMinute = dialog.findViewById(R.id.et_minute);

        if (isAllDay) {
            llTime.setVisibility(View.GONE);
        } else {
            llTime.setVisibility(View.VISIBLE);
            etHour.setText(String.format("%02d", initHour));
            etMinute.setText(String.format("%02d", initMin));
        }

        // 确认按钮
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            // Blank or unparsable hour and minute text falls back to 0, and values are clamped, so
            // "75" minutes becomes 59 and "-3" becomes 0. All-day entries always store 00:00.
            int h = 0, min = 0;
            if (!isAllDay) {
                try { h   = Integer.parseInt(etHour.getText().toString().trim()); } catch (Exception ignored) {}
                try { min = Integer.parseInt(etMinute.getText().toString().trim()); } catch (Exception ignored) {}
                h   = Math.min(23, Math.max(0, h));
                min = Math.min(59, Math.max(0, min));
            }
            if (isStart) {
                startYear  = selYear[0];
                startMonth = selMonth[0];
                startDay   = selDay[0];
                startHour  = h;
                startMin   = min;
                updateStartTimeDisplay();
            } else {
                endYear  = selYear[0];
                endMonth = selMonth[0];
                endDay   = selDay[0];
                endHour  = h;
                endMin   = min;
                // Confirming the end picker is the only place hasEnd becomes true for a new entry.
                hasEnd   = true;
                updateEndTimeDisplay();
            }
            // Only the confirm button writes to the activity fields; closing the sheet any other
            // way discards the wheel changes.
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Sets day 1 of the target month and asks Calendar for that month's real length, so a
     * leap-year February gives 29.
     */
    private int getDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void updateStartTimeDisplay() {
        // mBean always gets the full date-and-time string, even for all-day entries; only the
        // label drops the time.
        mBean.setStartTime(String.format("%04d-%02d-%02d %02d:%02d",
                startYear, startMonth, startDay, startHour, startMin));
        if (mBean.isAllDay()) {
            binding.tvStartTime.setText(String.format("%04d-%02d-%02d  全天",
                    startYear, startMonth, startDay));
        } else {
            binding.tvStartTime.setText(String.format("%04d-%02d-%02d  %02d:%02d",
                    startYear, startMonth, startDay, startHour, startMin));
        }
    }

    private void updateEndTimeDisplay() {
        // With no end time, the label keeps the placeholder and mBean's end time is left
        // untouched.
        if (!hasEnd) {
            binding.tvEndTime.setText("暂未设置");
            return;
        }
        // The end string is written to mBean only when the label no longer shows the placeholder.
        // On the first confirm of the end picker the label still shows it, so the end time is set
        // to null and the label then shows the date. The next call, such as the one in save,
        // writes the formatted string.
        if (!binding.tvEndTime.getText().toString().equals("暂未设置")) {
            mBean.setEndTime(String.format("%04d-%02d-%02d %02d:%02d",
                    endYear, endMonth, endDay, endHour, endMin));
        } else {
            mBean.setEndTime(null);
        }
        if (mBean.isAllDay()) {
            binding.tvEndTime.setText(String.format("%04d-%02d-%02d  全天",
                    endYear, endMonth, endDay));
        } else {
            binding.tvEndTime.setText(String.format("%04d-%02d-%02d  %02d:%02d",
                    endYear, endMonth, endDay, endHour, endMin));
        }
    }

    private void updateReminderLabel() {
        // An empty set shows "不提醒". Otherwise the labels are joined with ", " in HashSet iteration
        // order, so they are not sorted by time.
        if (selectedRemindersMin.isEmpty()) {
            binding.tvReminder.setText("不提醒");
        } else {
            StringBuilder sb = new StringBuilder();
            for (int min : selectedRemindersMin) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(reminderMinutesToStr(min));
            }
            binding.tvReminder.setText(sb.toString());
        }
    }

    // ---- 提醒选择器 ----

    private void pickReminder() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dialog_reminder);
        expandSheet(dialog);

        // The sheet edits this copy; selectedRemindersMin changes only when the sheet's save
        // button is tapped.
        Set<Integer> selected = new HashSet<>(selectedRemindersMin);

        // 自定义时间显示提示
        TextView tvCustomHint = dialog.findViewById(R.id.tv_custom_hint);
        refreshCustomHint(tvCustomHint, selected);

        // 自定义提醒入口
        TextView tvCustomTime = dialog.findViewById(R.id.tv_custom_time);

        GridLayout grid = dialog.findViewById(R.id.grid_reminder);
        List<TextView> allTagViews = new ArrayList<>();

        // The nine presets form a 3-by-3 grid: column i % 3, row i / 3, width 0 with weight 1 so
        // the three columns share the width equally.
        for (int i = 0; i < PRESET_REMINDER_LABELS.length; i++) {
            final int minutes = PRESET_REMINDER_MIN[i];
            final boolean initSelected = selected.contains(minutes);

            TextView tv = makeTagView(PRESET_REMINDER_LABELS[i], initSelected);
            // Tapping a selected tag removes it. Choosing "不提醒" (-1) clears every other reminder,
            // custom ones included, and choosing any real reminder removes -1, so -1 never
            // coexists with other values.
            tv.setOnClickListener(v -> {
                if (selected.contains(minutes)) {
                    selected.remove(minutes);
                } else {
                    if (minutes == -1) {
                        selected.clear();   // 选"不提醒"时清空其他
                    } else {
                        selected.remove(-1); // 选具体提醒时移除"不提醒"
                    }
                    selected.add(minutes);
                }
                refreshTagViews(allTagViews, selected);
                refreshCustomHint(tvCustomHint, selected);
            });
            allTagViews.add(tv);

            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.columnSpec = GridLayout.spec(i % 3, 1f);
            lp.rowSpec    = GridLayout.spec(i / 3);
            lp.width      = 0;
            lp.height     = dpToPx(50);
            lp.setMargins(6, 6, 6, 6);
            grid.addView(tv, lp);
        }

        // 自定义时间 TextView 可点击，弹出自定义滚轮对话框
        tvCustomTime.setOnClickListener(v -> showCustomReminderDialog(dialog, tvCustomHint, allTagViews, selected));

        // Commits the edited copy back to the activity and refreshes the reminder row.
        dialog.findViewById(R.id.tv_reminder_save).setOnClickListener(v -> {
            selectedRemindersMin.clear();
            selectedRemindersMin.addAll(selected);
            updateReminderLabel();
            dialog.dismiss();
        });
        dialog.show();
    }

    /** 刷新所有预置 tag 的选中态 */
    private void refreshTagViews(List<TextView> allTagViews, Set<Integer> selected) {
        // Relies on allTagViews holding exactly one view per preset, in PRESET_REMINDER_MIN order.
        for (int i = 0; i < allTagViews.size(); i++) {
            setTagSelected(allTagViews.get(i), selected.contains(PRESET_REMINDER_MIN[i]));
        }
    }

    /** 刷新自定义提醒提示文本 */
    private void refreshCustomHint(TextView tvHint, Set<Integer> selected) {
        StringBuilder sb = new StringBuilder();
        for (int min : selected) {
            // Only non-preset values are listed. A custom 2 hours (120) appears here, while a
            // custom 1 hour (60) just highlights the "1小时前" tag.
            if (!isPresetReminder(min)) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(reminderMinutesToStr(min));
            }
        }
        if (sb.length() > 0) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText("已自定义：" + sb);
        } else {
            tvHint.setVisibility(View.GONE);
        }
    }

    /** 自定义提醒滚轮对话框（单位 + 数量两个滚轮，动态显示提醒时间） */
    private void showCustomReminderDialog(BottomSheetDialog parentDialog,
                                          TextView tvCustomHint,
                                          List<TextView> allTagViews,
                                          Set<Integer> selected) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dialog_custom_reminder);
        expandSheet(dialog);

        WheelView wheelUnit  = dialog.findViewById(R.id.wheel_unit);
        WheelView wheelValue = dialog.findViewById(R.id.wheel_value);
        TextView tvRemindAt  = dialog.findViewById(R.id.tv_remind_at);

        // 单位滚轮
        wheelUnit.setItems(Arrays.asList("分钟", "小时", "天"));

        // Both wheels start at index 0, that is 0 minutes.
        final int[] selUnit  = {0};
        final int[] selValue = {0};

        // 刷新数量列表（避免越界）
        Runnable refreshValues = () -> {
            List<String> valueItems = new ArrayList<>();
            int maxVal = selUnit[0] == 0 ? 59 : (selUnit[0] == 1 ? 23 : 100);
            for (int i = 0; i <= maxVal; i++) valueItems.add(String.valueOf(i));
            int clamped = Math.min(selValue[0], maxVal);
            wheelValue.setItems(valueItems);
            wheelValue.setCurrentIndex(clamped);
            selValue[0] = clamped;
            updateRemindAt(tvRemindAt, selUnit[0], selValue[0]);
        };
        refreshValues.run();

        wheelUnit.setOnItemSelectedListener((idx, item) -> {
            selUnit[0] = idx;
            refreshValues.run();
        });
        wheelValue.setOnItemSelectedListener((idx, item) -> {
            selValue[0] = idx;
            updateRemindAt(tvRemindAt, selUnit[0], selValue[0]);
        });

        dialog.findViewById(R.id.tv_custom_save).setOnClickListener(v -> {
            // The value goes into the reminder sheet's working set, not the activity's, so it is
            // kept only if the parent sheet is then saved. A value of 0 in any unit equals the
            // "正点" preset and highlights that tag.
            int minutes = calcCustomMinutes(selUnit[0], selValue[0]);
            if (minutes >= 0) {
                selected.remove(-1);
                selected.add(minutes);
            }
            refreshTagViews(allTagViews, selected);
            refreshCustomHint(tvCustomHint, selected);
            dialog.dismiss();
        });
        dialog.show();
    }

    /** 根据当前滚轮选择更新"提醒时间"预览文字 */
    private void updateRemindAt(TextView tvRemindAt, int unitIdx, int value) {
        // Previews the moment the reminder fires by subtracting the offset from the current start
        // fields. With a 09:00 start, 2 hours gives 07:00, and Calendar.add carries across
        // midnight and month ends.
        int minutes = calcCustomMinutes(unitIdx, value);
        try {
            Calendar remindCal = Calendar.getInstance();
            remindCal.set(startYear, startMonth - 1, startDay, startHour, startMin, 0);
            remindCal.add(Calendar.MINUTE, -minutes);
            tvRemindAt.setText(String.format("将于 %d年%d月%d日 %02d:%02d 提醒",
                    remindCal.get(Calendar.YEAR),
                    remindCal.get(Calendar.MONTH) + 1,
                    remindCal.get(Calendar.DAY_OF_MONTH),
                    remindCal.get(Calendar.HOUR_OF_DAY),
                    remindCal.get(Calendar.MINUTE)));
        } catch (Exception e) {
            // If building the preview throws, it falls back to showing only the offset text.
            tvRemindAt.setText("提前 " + reminderMinutesToStr(minutes));
        }
    }

    /** 根据单位索引和数量计算总分钟数 */
    private int calcCustomMinutes(int unitIdx, int value) {
        // Hours multiply by 60 and days by 1440, so 3 days gives 4320, the same value as the "3天前"
        // preset.
        if (unitIdx == 1) return value * 60;
        if (unitIdx == 2) return value * 1440;
        return value;
    }

    private String reminderMinutesToStr(int minutes) {
        // Uses ScheduleBean's labels so custom and stored reminders display the same way
        // everywhere.
        return ScheduleBean.minutesToLabel(minutes);
    }

    private boolean isPresetReminder(int minutes) {
        // Linear scan of the nine preset values.
        for (int m : PRESET_REMINDER_MIN) if (m == minutes) return true;
        return false;
    }

    // ---- 重复规则选择器 ----

    private void pickRepeat() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dialog_repeat);
        expandSheet(dialog);

        GridLayout grid = dialog.findViewById(R.id.grid_repeat);
        // Single-choice working copy of repeatIndex; the activity keeps its old rule until the
        // save button is tapped.
        int[] selected = {repeatIndex};
        List<TextView> tagViews = new ArrayList<>();

        for (int i = 0; i < REPEAT_LABELS.length; i++) {
            final int idx = i;
            TextView tv = makeTagView(REPEAT_LABELS[i], i == selected[0]);
            // Selecting a tag highlights only that tag and clears the highlight from every other
            // one.
            tv.setOnClickListener(v -> {
                selected[0] = idx;
                for (int j = 0; j < tagViews.size(); j++) {
                    setTagSelected(tagViews.get(j), j == idx);
                }
            });
            tagViews.add(tv);

            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            // Same 3-by-3 equal-width layout as the reminder grid: nine rules, three per row.
            lp.columnSpec = GridLayout.spec(i % 3, 1f);
            lp.rowSpec    = GridLayout.spec(i / 3);
            lp.width      = 0;
            lp.height     = dpToPx(50);
            lp.setMargins(6, 6, 6, 6);
            grid.addView(tv, lp);
        }

        dialog.findViewById(R.id.tv_repeat_save).setOnClickListener(v -> {
            // Commits the choice; save later turns the index into the stored value through
            // REPEAT_VALUES.
            repeatIndex = selected[0];
            binding.tvRepeat.setText(REPEAT_LABELS[repeatIndex]);
            dialog.dismiss();
        });
        dialog.show();
    }

    // ---- 公共工具方法 ----

    private void expandSheet(BottomSheetDialog dialog) {
        // Same sheet setup as in showTimePicker: transparent background, fully expanded, cannot be
        // collapsed or swiped away.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setOnShowListener(d -> {
            View bs = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bs != null) {
                bs.setBackgroundResource(android.R.color.transparent);
                BottomSheetBehavior<View> b = BottomSheetBehavior.from(bs);
                b.setState(BottomSheetBehavior.STATE_EXPANDED);
                b.setSkipCollapsed(true);
                b.setHideable(false);
            }
        });
    }

    /**
     * Builds one centred grid tag whose colours come from setTagSelected, so every tag uses the
     * same two styles.
     */
    private TextView makeTagView(String label, boolean selected) {
        TextView tv = new TextView(this);
        tv.setText(label);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(14);
        tv.setPadding(4, 0, 4, 0);
        setTagSelected(tv, selected);
        return tv;
    }

    private void setTagSelected(TextView tv, boolean selected) {
        // Selected tags get the green background and text, unselected ones the dark background and
        // semi-transparent white text.
        if (selected) {
            tv.setBackgroundResource(R.drawable.bg_335cda97_15);
            tv.setTextColor(0xFF5CDA97);
        } else {
            tv.setBackgroundResource(R.drawable.bg_2e3040_15);
            tv.setTextColor(0x99FFFFFF);
        }
    }

    private int dpToPx(int dp) {
        // Converts dp to pixels with the screen density, rounding to the nearest pixel: 50 dp at
        // density 2.75 is 137.5, which rounds to 138.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    // ---- 保存 ----

    private void save() {
        String title = binding.etTitle.getText().toString().trim();
        // A blank or whitespace-only title stops the save with a toast and leaves the screen open.
        if (title.isEmpty()) {
            Toast.makeText(this, "请输入日程标题", Toast.LENGTH_SHORT).show();
            return;
        }
        mBean.setTitle(title);
        mBean.setRemark(binding.etRemark.getText().toString().trim());

        // 提醒列表（直接存分钟数）
        mBean.setReminders(new ArrayList<>(selectedRemindersMin));

        // 重复规则
        mBean.setRepeat(REPEAT_VALUES[repeatIndex]);

        // 全天
        mBean.setAllDay(mBean.isAllDay());

        // 确保时间最新
        updateStartTimeDisplay();
        updateEndTimeDisplay();

        // Reads the whole stored list, changes it in memory and writes the whole list back under
        // the same key.
        List<ScheduleBean> list = MMKVUtils.getList("schedule_list", ScheduleBean.class);
        if (list == null) list = new ArrayList<>();

        boolean found = false;
        for (int i = 0; i < list.size(); i++) {
            // An entry with the same id is replaced in place; otherwise the bean is appended as a
            // new entry.
            if (list.get(i).getId().equals(mBean.getId())) {
                list.set(i, mBean);
                found = true;
                break;
            }
        }
        if (!found) list.add(mBean);

        MMKVUtils.put("schedule_list", list);
        Toast.makeText(this, found ? "日程已更新" : "日程已添加", Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the calling screen the stored list changed.
        setResult(RESULT_OK);
        finish();
    }

    private void delete() {
        List<ScheduleBean> list = MMKVUtils.getList("schedule_list", ScheduleBean.class);
        if (list != null) {
            // Removes every stored entry with this bean's id. The success toast and RESULT_OK
            // follow even when no list was stored.
            list.removeIf(s -> s.getId().equals(mBean.getId()));
            MMKVUtils.put("schedule_list", list);
        }
        Toast.makeText(this, "日程已删除", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
}
