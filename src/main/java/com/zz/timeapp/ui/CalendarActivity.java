/*
 * Month calendar screen that shows, for the selected day, its schedules, birthdays and
 * anniversaries, plus the next festival or solar term within 60 days. initView sets
 * mYear/mMonth/mDay to today, builds the detail list and the calendar, then renders today's info.
 * Each tap on a day overwrites those fields and calls updateSelectedDateInfo, which refills the
 * shared detailList in place and refreshes the next-event card. Day cells are drawn by a custom
 * adapter that shows a term or holiday name in place of the lunar text, plus a day-off or work-day
 * marker.
 */
package com.zz.timeapp.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nlf.calendar.Holiday;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.HolidayUtil;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.CalendarViewAdapter;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.zz.timeapp.R;
import com.zz.timeapp.adapter.CalendarDetailAdapter;
import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.bean.BirthdayBean;
import com.zz.timeapp.bean.ScheduleBean;
import com.zz.timeapp.databinding.ActivityCalendarBinding;
import com.zz.timeapp.utils.MMKVUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarActivity extends BaseActivity<ActivityCalendarBinding> {
    /**
     * Selected date. The month is 1-based (January is 1), unlike java.util.Calendar.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    
    /**
     * The same list instance is held by detailAdapter, so it is cleared and refilled rather than
     * replaced. Assigning a new list would leave the adapter showing the old one.
     */
    private List<CalendarDetailAdapter.DetailItem> detailList = new ArrayList<>();
    private CalendarDetailAdapter detailAdapter;

    @Override
    protected ActivityCalendarBinding getViewBinding() {
        return ActivityCalendarBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 to get the 1-based month used throughout this
        // class.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // 初始化下方列表适配器
        binding.rvDetails.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        detailAdapter = new CalendarDetailAdapter(detailList);
        binding.rvDetails.setAdapter(detailAdapter);

        initCalendarView();
        updateSelectedDateInfo(mYear, mMonth, mDay);
    }

    private void initCalendarView() {
        // The calendar view takes dates as dot-joined strings: month 3, day 7 gives the year
        // followed by ".3" for the initial month and ".3.7" for the preselected day.
        binding.calendarView.setInitDate(mYear + "." + mMonth)
                .setSingleDate(mYear + "." + mMonth + "." + mDay)
                .setOnCalendarViewAdapter(R.layout.item_calendar_day, new CalendarViewAdapter() {
                    @Override
                    public TextView[] convertView(View itemView, DateBean dateBean) {
                        TextView solarDay = itemView.findViewById(R.id.solar_day);
                        TextView lunarDay = itemView.findViewById(R.id.lunar_day);
                        android.widget.ImageView ivType = itemView.findViewById(R.id.iv_type);

                        // getSolar() holds year, month and day at indices 0, 1 and 2, as the
                        // chooser below also reads them. The cell shows only the day.
                        solarDay.setText(String.valueOf(dateBean.getSolar()[2]));

                        // Priority for the second line: solar term first, then solar holiday, then
                        // lunar holiday, falling back to the lunar text at index 1. Only the first
                        // three mark the text as important.
                        String text = dateBean.getLunar()[1];
                        boolean isImportant = false;
                        if (!TextUtils.isEmpty(dateBean.getTerm())) {
                            text = dateBean.getTerm();
                            isImportant = true;
                        } else if (!TextUtils.isEmpty(dateBean.getSolarHoliday())) {
                            text = dateBean.getSolarHoliday();
                            isImportant = true;
                        } else if (!TextUtils.isEmpty(dateBean.getLunarHoliday())) {
                            text = dateBean.getLunarHoliday();
                            isImportant = true;
                        }
                        lunarDay.setText(text);

                        // Type 1 cells get bright day text and a highlight colour for an important
                        // second line. Cells of any other type are drawn dimmed.
                        if (dateBean.getType() == 1) { 
                            solarDay.setTextColor(android.graphics.Color.WHITE);
                            lunarDay.setTextColor(isImportant ? android.graphics.Color.parseColor("#5CDA97") : android.graphics.Color.parseColor("#99FFFFFF"));
                        } else {
                            solarDay.setTextColor(android.graphics.Color.parseColor("#4DFFFFFF"));
                            lunarDay.setTextColor(android.graphics.Color.parseColor("#4DFFFFFF"));
                        }

                        // The markers come from lunar's holiday data: 休 for a legal day off, 班
                        // for a make-up work day.
                        Holiday holiday = dateBean.getType() == 1 ? HolidayUtil.getHoliday(
                                dateBean.getSolar()[0], dateBean.getSolar()[1], dateBean.getSolar()[2]) : null;
                        // holiday is null for non-type-1 cells and for days absent from the
                        // holiday data, and either case hides the marker. isWork() false means a
                        // day off.
                        if (holiday != null && !holiday.isWork()) {
                            ivType.setVisibility(View.VISIBLE);
                            ivType.setImageResource(R.drawable.icon_xiu);
                        } else if (holiday != null) {
                            ivType.setVisibility(View.VISIBLE);
                            ivType.setBackgroundResource(R.drawable.bg_ban);
                        } else {
                            ivType.setVisibility(View.GONE);
                        }

                        return new TextView[]{solarDay, lunarDay};
                    }
                });

        // Keeps the three fields in step with the chosen cell before refreshing, so they always
        // hold the selected date.
        binding.calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                mYear = date.getSolar()[0];
                mMonth = date.getSolar()[1];
                mDay = date.getSolar()[2];
                updateSelectedDateInfo(mYear, mMonth, mDay);
            }
        });

        // Called last, once the start month, selection and cell adapter have been set on the view.
        binding.calendarView.init();
    }

    private void updateSelectedDateInfo(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        // " 今天" is appended only when year, month and day all equal the device's current date.
        String todaySuffix = (today.get(Calendar.YEAR) == year && (today.get(Calendar.MONTH) + 1) == month && today.get(Calendar.DAY_OF_MONTH) == day) ? " 今天" : "";
        binding.tvSelectedDate.setText(String.format(Locale.getDefault(), "%d月%d日%s", month, day, todaySuffix));
        
        loadDailyDetails(year, month, day);
        updateNextHoliday(year, month, day);
    }

    private void loadDailyDetails(int year, int month, int day) {
        detailList.clear();
        // Zero-padded key: month 3 and day 7 give the year followed by "-03-07". It must equal
        // ScheduleBean.getDateKey() exactly for a schedule to match.
        String selectedKey = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day);

        // 1. 加载日程
        List<ScheduleBean> allSchedules = MMKVUtils.getList("schedule_list", ScheduleBean.class);
        // Schedules are added before birthdays and anniversaries, so they come first. Type 1 marks
        // a schedule row, and type 2 a birthday-style row carrying its label.
        for (ScheduleBean s : allSchedules) {
            if (selectedKey.equals(s.getDateKey())) {
                detailList.add(new CalendarDetailAdapter.DetailItem(1, s));
            }
        }

        // 2. 匹配生日与纪念日
        Solar selectedSolar = Solar.fromYmd(year, month, day);
        Lunar selectedLunar = selectedSolar.getLunar();

        loadFilteredBirthdays("birthday_list", "生日", selectedSolar, selectedLunar);
        loadFilteredBirthdays("anniversary_list", "纪念日", selectedSolar, selectedLunar);

        // The adapter is notified once, after all three sources are merged. The hint shows only
        // when nothing matched.
        detailAdapter.notifyDataSetChanged();
        binding.tvEmptyHint.setVisibility(detailList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Appends entries from the list stored under key whose date recurs on the selected day,
     * tagging each with label. Solar entries match on month and day alone. Lunar entries convert
     * the stored solar date to lunar and compare lunar month and day. Dates shorter than 10
     * characters are skipped, and a parse or conversion failure is logged and skips only that
     * entry.
     */
    private void loadFilteredBirthdays(String key, String label, Solar selectedSolar, Lunar selectedLunar) {
        List<BirthdayBean> list = MMKVUtils.getList(key, BirthdayBean.class);
        for (BirthdayBean b : list) {
            String dateStr = b.getDate();
            if (dateStr == null || dateStr.length() < 10) continue;
            
            try {
                // 这里的 dateStr 格式应该是 "YYYY-MM-DD"
                String[] parts = dateStr.split("-");
                int bYear = Integer.parseInt(parts[0]);
                int bMonth = Integer.parseInt(parts[1]);
                int bDay = Integer.parseInt(parts[2]);

                if (b.isLunar()) {
                    // 🌟 农历匹配
                    // 将保存的日期转换为农历，看农历月份和天数是否与选中日期匹配
                    if (bYear <= 0) bYear = 2000; // 农历生日可能没填年份，给个默认值
                    Solar baseSolar = Solar.fromYmd(bYear, bMonth, bDay);
                    Lunar baseLunar = baseSolar.getLunar();
                    
                    // The year is ignored and only lunar month and day are compared, so a lunar
                    // entry matches once in each lunar year.
                    if (baseLunar.getMonth() == selectedLunar.getMonth() && baseLunar.getDay() == selectedLunar.getDay()) {
                        detailList.add(new CalendarDetailAdapter.DetailItem(2, b, label));
                    }
                } else {
                    // 🌟 阳历匹配
                    // 只要月和日匹配即可
                    if (bMonth == selectedSolar.getMonth() && bDay == selectedSolar.getDay()) {
                        detailList.add(new CalendarDetailAdapter.DetailItem(2, b, label));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans forward up to 60 days after the selected day, never the day itself, and shows the
     * first day that carries a festival or solar term. If none appears, the card is hidden.
     */
    private void updateNextHoliday(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Calendar takes a 0-based month, hence month - 1. The time of day stays at the current
        // time, which does not affect the day-by-day stepping.
        cal.set(year, month - 1, day);

        for (int i = 1; i <= 60; i++) {
            cal.add(Calendar.DATE, 1);
            int nextYear = cal.get(Calendar.YEAR);
            int nextMonth = cal.get(Calendar.MONTH) + 1;
            int nextDay = cal.get(Calendar.DAY_OF_MONTH);
            Solar nextSolar = Solar.fromYmd(nextYear, nextMonth, nextDay);
            Lunar nextLunar = nextSolar.getLunar();

            // Solar festivals take precedence over lunar ones, and any festival takes precedence
            // over the solar term. Only the first name in each list is used.
            String fest = nextSolar.getFestivals().isEmpty() ? "" : nextSolar.getFestivals().get(0);
            if (fest.isEmpty()) fest = nextLunar.getFestivals().isEmpty() ? "" : nextLunar.getFestivals().get(0);
            String jieqi = nextLunar.getJieQi();
            String title = !fest.isEmpty() ? fest : jieqi;

            if (!title.isEmpty()) {
                binding.llNextEvent.setVisibility(View.VISIBLE);
                binding.tvNextDate.setText(String.format(Locale.getDefault(), "%d/%d", nextSolar.getMonth(), nextSolar.getDay()));
                String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes this
                // Sunday-first array.
                binding.tvNextWeek.setText("周" + weeks[cal.get(Calendar.DAY_OF_WEEK) - 1]);
                binding.tvNextTitle.setText(title);
                // i is the distance in days, so the day right after the selected one shows "1天后".
                binding.tvNextCountdown.setText(i + "天后");
                // When a festival and a term fall on the same day, the title shows the festival
                // but the description uses the term text.
                if (!jieqi.isEmpty()) {
                    binding.tvNextDesc.setText(jieqi + "，二十四节气之一，象征着季节的更替...");
                } else {
                    binding.tvNextDesc.setText(fest + "，祝您节日快乐，享受美好的时光。");
                }
                return;
            }
        }
        binding.llNextEvent.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }
}
