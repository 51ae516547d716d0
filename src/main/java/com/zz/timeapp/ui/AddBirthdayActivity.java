/*
 * Edits one entry through a form backed by mBean, whose date comes from mSolar. initData picks the
 * storage key and the wording from the mode extra, loads a bean if one was passed, and fills the
 * form. The date picker writes back to mSolar and to the bean's lunar and ignore-year flags.
 * updateDate then copies the date into the bean and refreshes the derived labels. save and delete
 * each rewrite the whole list under dataKey, return RESULT_OK and finish.
 */
package com.zz.timeapp.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.SolarUtil;
import com.zz.timeapp.R;
import com.zz.timeapp.adapter.BirthdayAdapter;
import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.bean.BirthdayBean;
import com.zz.timeapp.databinding.ActivityAddBirthdayBinding;
import com.zz.timeapp.databinding.DialogDatePickerBinding;
import com.zz.timeapp.utils.MMKVUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Creates or edits one birthday or anniversary. The "mode" extra picks the stored list; the
 * chosen day is held as a solar date and stored as "yyyy-MM-dd".
 */
public class AddBirthdayActivity extends BaseActivity<ActivityAddBirthdayBinding> {

    /** 提醒选项（提前天数），顺序与 reminderViews 一致 */
    private static final int[] REMINDER_DAYS = {0, 1, 3, 7};

    /**
     * save and delete match stored entries by getId(), so a fresh bean's id must not equal any id
     * already stored.
     */
    private BirthdayBean mBean = new BirthdayBean();
    /**
     * Set only in initData when a bean is passed in; it decides the title and which of the save
     * and delete buttons are shown.
     */
    private boolean isEditMode = false;
    private String dataKey = "birthday_list";
    private String label = "生日";
    /** 名字一栏的叫法：生日填姓名，纪念日填名称 */
    private String nameWord = "姓名";
    /** 选中的公历日期，默认今天 */
    private Solar mSolar = new Solar();
    /**
     * Kept in step with REMINDER_DAYS: reminderViews[i] selects a reminder of REMINDER_DAYS[i]
     * days.
     */
    private TextView[] reminderViews;

    @Override
    protected ActivityAddBirthdayBinding getViewBinding() {
        return ActivityAddBirthdayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> save());
        binding.tvSaveTop.setOnClickListener(v -> save());
        binding.tvDelete.setOnClickListener(v -> delete());
        binding.tvPickDate.setOnClickListener(v -> showDatePicker());
        binding.tvSelectedDate.setOnClickListener(v -> showDatePicker());

        // The order must match REMINDER_DAYS; for example, the third view sets a reminder of 3
        // days.
        reminderViews = new TextView[]{binding.btnReminder0, binding.btnReminder1,
                binding.btnReminder3, binding.btnReminder7};
        for (int i = 0; i < reminderViews.length; i++) {
            // Copied into a final local so that each lambda captures its own day count rather than
            // the loop index.
            final int days = REMINDER_DAYS[i];
            reminderViews[i].setOnClickListener(v -> {
                mBean.setReminder(days);
                updateReminder();
            });
        }
    }

    @Override
    protected void initData() {
        // Same rule as BirthdayActivity: anything but "anniversary" is a birthday.
        if ("anniversary".equals(getIntent().getStringExtra("mode"))) {
            dataKey = "anniversary_list";
            label = "纪念日";
            nameWord = "名称";
        }

        // A bean under "birthday_bean" switches to edit mode; save() then replaces the entry with
        // its id.
        BirthdayBean existing = (BirthdayBean) getIntent().getSerializableExtra("birthday_bean");
        // The passed bean replaces the default one and keeps its id, so save later overwrites the
        // stored entry in place.
        if (existing != null) {
            isEditMode = true;
            mBean = existing;
            // The stored date string is turned back into a Solar so that the picker and the labels
            // start from the saved day.
            mSolar = BirthdayAdapter.toSolar(existing.getDate());
            binding.etName.setText(existing.getName());
            binding.etRemark.setText(existing.getRemark());
        }
        binding.tvTitle.setText((isEditMode ? "编辑" : "添加") + label);
        binding.tv1.setText(nameWord);
        binding.etName.setHint("请输入" + nameWord);
        binding.tvBirthdayHint.setText(label + "日期");
        // Edit mode shows the top save and the delete button and hides the bottom save; add mode
        // shows only the bottom save.
        binding.tvSaveTop.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        binding.tvSave.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        binding.tvDelete.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // For a new bean this writes today's date into it, so a save that never opens the picker
        // still stores a date.
        updateDate();
        updateReminder();
    }

    private void updateDate() {
        // Written before getDateText is called, so the text below reflects the new date and the
        // bean's flags.
        mBean.setDate(mSolar.toYmd());
        Lunar lunar = mSolar.getLunar();
        binding.tvSelectedDate.setText(BirthdayAdapter.getDateText(mBean));
        binding.tvLunar.setText("农历：" + lunar.toString());
        binding.tvZodiac.setText("星座：" + mSolar.getXingZuo() + "座");
        binding.tvChineseZodiac.setText("生肖：" + lunar.getYearShengXiao());
    }

    private void updateReminder() {
        for (int i = 0; i < reminderViews.length; i++) {
            // Exactly one tag is highlighted when the reminder is 0, 1, 3 or 7; any other value
            // leaves none of them selected.
            setTagSelected(reminderViews[i], REMINDER_DAYS[i] == mBean.getReminder());
        }
    }

    private void setTagSelected(TextView tag, boolean selected) {
        tag.setBackground(getDrawable(selected ? R.drawable.shape_repeat_tag_selected : R.drawable.shape_repeat_tag_normal));
        tag.setTextColor(getColor(selected ? R.color.white : R.color.text_mine_secondary));
    }

    // ---- 日期选择器 ----

    /**
     * The wheels show solar or, with the lunar switch on, lunar year, month and day. Nothing
     * reaches mBean until the save button; the choice is then turned back into a solar day.
     */
    private void showDatePicker() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        DialogDatePickerBinding db = DialogDatePickerBinding.inflate(getLayoutInflater());
        dialog.setContentView(db.getRoot());
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        // Single-element arrays let the lambdas change the choice. ymd holds lunar values while
        // lunar[0] is set; a leap month is read as the plain month of that number.
        final boolean[] lunar = {mBean.isLunar()};
        final boolean[] ignoreYear = {mBean.isIgnoreYear()};
        final int[] ymd = new int[3];
        setYmd(ymd, mSolar, lunar[0]);

        // The year wheel spans the last 100 years up to this one; its index is year - minYear.
        int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        // If the current year is Y, index 0 is Y-100 and index 100 is Y, 101 entries in all.
        int minYear = maxYear - 100;
        List<String> years = new ArrayList<>();
        for (int y = minYear; y <= maxYear; y++) years.add(y + "年");
        db.wheelYear.setItems(years);

        // Rebuilt on each year or month change: the chosen day is pulled down to the month's end.
        Runnable refreshDays = () -> {
            // For example, February of a non-leap solar year has 28 days, so a chosen day of 31
            // becomes 28. In lunar mode the limit is that lunar month's own count of 29 or 30.
            int maxDay = lunar[0] ? LunarMonth.fromYm(ymd[0], ymd[1]).getDayCount()
                    : SolarUtil.getDaysOfMonth(ymd[0], ymd[1]);
            ymd[2] = Math.min(ymd[2], maxDay);
            List<String> days = new ArrayList<>();
            for (int d = 1; d <= maxDay; d++) {
                days.add(lunar[0] ? Lunar.fromYmd(ymd[0], ymd[1], d).getDayInChinese() : d + "日");
            }
            db.wheelDay.setItems(days);
            // The wheel index is the day minus one.
            db.wheelDay.setCurrentIndex(ymd[2] - 1);
        };
        Runnable refreshAll = () -> {
            db.ivCbLunar.setBackgroundResource(lunar[0] ? R.mipmap.se1 : R.mipmap.se);
            db.ivCbIgnoreYear.setBackgroundResource(ignoreYear[0] ? R.mipmap.se1 : R.mipmap.se);
            db.wheelYear.setVisibility(ignoreYear[0] ? View.GONE : View.VISIBLE);
            // The year wheel stays set to ymd[0] while it is hidden, because toSolar still needs a
            // year to build the date.
            db.wheelYear.setCurrentIndex(ymd[0] - minYear);
            List<String> months = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                // Year 2000 only carries the month number, so each label depends on m alone.
                months.add(lunar[0] ? Lunar.fromYmd(2000, m, 1).getMonthInChinese() + "月" : m + "月");
            }
            db.wheelMonth.setItems(months);
            db.wheelMonth.setCurrentIndex(ymd[1] - 1);
            refreshDays.run();
        };
        refreshAll.run();

        // The day is not clamped here; refreshDays does that after a change of year or month.
        db.wheelYear.setOnItemSelectedListener((idx, item) -> { ymd[0] = minYear + idx; refreshDays.run(); });
        db.wheelMonth.setOnItemSelectedListener((idx, item) -> { ymd[1] = idx + 1; refreshDays.run(); });
        // A change of day changes no other wheel, so nothing is rebuilt.
        db.wheelDay.setOnItemSelectedListener((idx, item) -> ymd[2] = idx + 1);

        // Switching between solar and lunar keeps the same day and shows it in the other calendar.
        db.llLunar.setOnClickListener(v -> {
            // Converting with the old flag before flipping it is what keeps the same day; swapping
            // these two steps would read solar numbers as lunar ones.
            Solar solar = toSolar(ymd, lunar[0]);
            lunar[0] = !lunar[0];
            setYmd(ymd, solar, lunar[0]);
            refreshAll.run();
        });
        db.llIgnoreYear.setOnClickListener(v -> {
            ignoreYear[0] = !ignoreYear[0];
            refreshAll.run();
        });

        db.btnDateSave.setOnClickListener(v -> {
            // Only here does the picker's state reach the activity; closing the sheet in any other
            // way discards it.
            mSolar = toSolar(ymd, lunar[0]);
            mBean.setLunar(lunar[0]);
            mBean.setIgnoreYear(ignoreYear[0]);
            updateDate();
            dialog.dismiss();
        });
        dialog.show();
    }

    private static void setYmd(int[] ymd, Solar solar, boolean lunar) {
        if (lunar) {
            Lunar l = solar.getLunar();
            ymd[0] = l.getYear();
            // getMonth is negative for a leap month; abs keeps the wheel index valid, so -4
            // becomes month 4 at index 3.
            ymd[1] = Math.abs(l.getMonth());
            ymd[2] = l.getDay();
        } else {
            ymd[0] = solar.getYear();
            ymd[1] = solar.getMonth();
            ymd[2] = solar.getDay();
        }
    }

    private static Solar toSolar(int[] ymd, boolean lunar) {
        // A lunar triple is converted through Lunar, so a leap month picked earlier maps to the
        // date of the ordinary month with that number.
        return lunar ? Lunar.fromYmd(ymd[0], ymd[1], ymd[2]).getSolar() : Solar.fromYmd(ymd[0], ymd[1], ymd[2]);
    }

    // ---- 保存 ----

    private void save() {
        String name = binding.etName.getText().toString().trim();
        // An empty or whitespace-only name stops the save before anything is written.
        if (name.isEmpty()) {
            Toast.makeText(this, "请输入" + nameWord, Toast.LENGTH_SHORT).show();
            return;
        }
        mBean.setName(name);
        mBean.setRemark(binding.etRemark.getText().toString().trim());

        // An entry with the same id is replaced in place; otherwise the bean is appended.
        List<BirthdayBean> list = MMKVUtils.getList(dataKey, BirthdayBean.class);
        boolean found = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(mBean.getId())) {
                list.set(i, mBean);
                found = true;
                break;
            }
        }
        if (!found) list.add(mBean);

        MMKVUtils.put(dataKey, list);
        // found also picks the toast, so an edited entry that has since been removed from the list
        // is appended again and reported as added.
        Toast.makeText(this, label + (found ? "已更新" : "已添加"), Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the launching screen that the stored list has changed.
        setResult(RESULT_OK);
        finish();
    }

    private void delete() {
        List<BirthdayBean> list = MMKVUtils.getList(dataKey, BirthdayBean.class);
        // removeIf drops every entry with this id. Delete is only shown in edit mode, so the id is
        // always one that was loaded from a stored entry.
        list.removeIf(b -> b.getId().equals(mBean.getId()));
        MMKVUtils.put(dataKey, list);
        Toast.makeText(this, label + "已删除", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
}
