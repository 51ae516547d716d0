/*
 * Two-tab screen listing this year's remaining festivals and the solar terms falling in this year.
 * initView builds both lists once by walking every day of the current year through the lunar
 * library's Solar and Lunar types. switchTab then points the one shared RecyclerView at either a
 * linear holiday list or a three-column term grid. The holiday list keeps only days from today on,
 * each with its days left. The term list keeps the first date on which each term name appears.
 */
package com.zz.timeapp.ui;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nlf.calendar.Solar;
import com.zz.timeapp.R;
import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.bean.PublicHolidayItem;
import com.zz.timeapp.bean.SolarTermItem;
import com.zz.timeapp.databinding.ActivityFestivalBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class FestivalActivity extends BaseActivity<ActivityFestivalBinding> {
    private boolean isHolidayTab = true;
    
    private HolidayAdapter holidayAdapter;
    private SolarAdapter solarAdapter;

    /**
     * Built once in initView and not refreshed while the screen stays open.
     */
    private List<PublicHolidayItem> upcomingHolidays;
    private List<SolarTermItem> solarTermsOfYear;

    @Override
    protected ActivityFestivalBinding getViewBinding() {
        return ActivityFestivalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        
        // Both lists must exist before switchTab(true) below, which hands upcomingHolidays to the
        // adapter.
        upcomingHolidays = getUpcomingHolidays();
        solarTermsOfYear = getSolarTermsOfYear();

        binding.tvTabHoliday.setOnClickListener(v -> switchTab(true));
        binding.tvTabSolar.setOnClickListener(v -> switchTab(false));

        initRecyclerView();
        switchTab(true);
    }

    /**
     * Only creates the two adapters. The layout manager and adapter are attached per tab in
     * switchTab, so this must run before the first switchTab call.
     */
    private void initRecyclerView() {
        holidayAdapter = new HolidayAdapter();
        solarAdapter = new SolarAdapter();
    }

    private void switchTab(boolean isHoliday) {
        isHolidayTab = isHoliday;
        // A resource id of 0 clears the background of the unselected tab.
        binding.tvTabHoliday.setBackgroundResource(isHoliday ? R.drawable.bg_tab_selected1 : 0);
        binding.tvTabHoliday.setTextColor(isHoliday ? Color.WHITE : Color.parseColor("#99FFFFFF"));
        binding.tvTabSolar.setBackgroundResource(isHoliday ? 0 : R.drawable.bg_tab_selected2);
        binding.tvTabSolar.setTextColor(isHoliday ? Color.parseColor("#99FFFFFF") : Color.WHITE);

        if (isHoliday) {
            // A new layout manager is set on every switch because the two tabs use different
            // layouts. The tab's list is handed to its adapter again each time.
            binding.rvContent.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
            binding.rvContent.setAdapter(holidayAdapter);
            holidayAdapter.setList(upcomingHolidays);
        } else {
            binding.rvContent.setLayoutManager(new GridLayoutManager(this, 3));
            binding.rvContent.setAdapter(solarAdapter);
            solarAdapter.setList(solarTermsOfYear);
        }
    }

    /**
     * Returns one item for each day of the current year, from today on, that has any solar, lunar
     * or other festival. Names for the same day are joined with "、", and each item carries the
     * whole days counted from today's midnight. A festival two days ahead gets daysLeft 2, and a
     * festival today gets 0.
     */
    private List<PublicHolidayItem> getUpcomingHolidays() {
        List<PublicHolidayItem> list = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        // Clearing the time fields puts today at midnight, so the before() check keeps today's
        // festivals and the day counts come out whole.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        int currentYear = today.get(Calendar.YEAR);

        // 🌟 遍历全年所有日期（1月1号 到 12月31号）
        for (int m = 1; m <= 12; m++) {
            int daysInMonth = getDaysInMonth(currentYear, m);
            for (int d = 1; d <= daysInMonth; d++) {
                // 使用阳历类进行遍历，这样能覆盖所有的阳历节日
                Solar solar = new Solar(currentYear, m, d);
                
                // 1. 获取阳历节日
                List<String> slFestivals = solar.getFestivals();
                // 2. 获取农历节日 (如春节、端午)
                List<String> luFestivals = solar.getLunar().getFestivals();
                // 3. 获取传统节日以外的补充节日
                List<String> otherFestivals = solar.getLunar().getOtherFestivals();

                List<String> combinedFestivals = new ArrayList<>();
                // Null and empty lists are both skipped. Names keep the order solar, lunar, other.
                if (slFestivals != null && !slFestivals.isEmpty()) combinedFestivals.addAll(slFestivals);
                if (luFestivals != null && !luFestivals.isEmpty()) combinedFestivals.addAll(luFestivals);
                if (otherFestivals != null && !otherFestivals.isEmpty()) combinedFestivals.addAll(otherFestivals);

                if (!combinedFestivals.isEmpty()) {
                    Calendar festCal = Calendar.getInstance();
                    // Also set to midnight, so a festival falling today compares equal to today
                    // and is kept.
                    festCal.set(currentYear, m - 1, d, 0, 0, 0);
                    festCal.set(Calendar.MILLISECOND, 0);
                    
                    // 仅显示今日及以后的节日
                    if (!festCal.before(today)) {
                        long diff = festCal.getTimeInMillis() - today.getTimeInMillis();
                        // Rounded division by 86,400,000 ms, e.g. a difference of 172,800,000
                        // gives 2, and a day shortened by a clock change still counts whole.
                        int daysLeft = (int) Math.round(diff / (24 * 60 * 60 * 1000.0));
                        
                        String combinedName = String.join("、", combinedFestivals);
                        list.add(new PublicHolidayItem(combinedName, festCal.getTimeInMillis(), daysLeft));
                    }
                }
            }
        }
        // 按照日期从近到远排序
        list.sort((o1, o2) -> Long.compare(o1.getDate(), o2.getDate()));
        return list;
    }

    /**
     * 获取某月天数
     */
    private int getDaysInMonth(int year, int month) {
        switch (month) {
            case 1: case 3: case 5: case 7: case 8: case 10: case 12:
                return 31;
            case 4: case 6: case 9: case 11:
                return 30;
            case 2:
                // Leap-year rule: 2024 is divisible by 4 and not by 100, so 29 days; 1900 is
                // divisible by 100 but not 400, so 28; 2000 is divisible by 400, so 29.
                return ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) ? 29 : 28;
        }
        // Only reached for a month outside 1 to 12.
        return 30;
    }

    /**
     * Collects each solar term of the current year once, with its "M月D日" date, in the order first
     * seen. The LinkedHashMap is keyed by term name, so a name met again is ignored and the
     * calendar order of first appearance is kept.
     */
    private List<SolarTermItem> getSolarTermsOfYear() {
        List<SolarTermItem> list = new ArrayList<>();
        java.util.Map<String, SolarTermItem> termMap = new LinkedHashMap<>();
        
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);

        for (int m = 1; m <= 12; m++) {
            int daysInMonth = getDaysInMonth(currentYear, m);
            for (int d = 1; d <= daysInMonth; d++) {
                Solar solar = new Solar(currentYear, m, d);
                String term = solar.getLunar().getJieQi();
                
                if (term != null && !term.isEmpty() && !termMap.containsKey(term)) {
                    String solarDate = solar.getMonth() + "月" + solar.getDay() + "日";
                    termMap.put(term, new SolarTermItem(term, solarDate));
                }
            }
        }
        // 保持节气顺序
        list.addAll(termMap.values());
        return list;
    }

    @Override
    protected void initData() {
        // 已在 initView/switchTab 中处理数据
    }

    private static class HolidayAdapter extends BaseQuickAdapter<PublicHolidayItem, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
        public HolidayAdapter() {
            super(R.layout.item_public_holiday);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, PublicHolidayItem item) {
            holder.setText(R.id.tv_item_name, item.getName());
            
            // The "yyyy-M-d" pattern has no zero padding, so parts[1] and parts[2] give "3/7"
            // rather than "03/07".
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-M-d", Locale.CHINA);
            String dateStr = sdf.format(new Date(item.getDate()));
            String[] parts = dateStr.split("-");
            holder.setText(R.id.tv_item_date, parts[1] + "/" + parts[2]);
            
            String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(item.getDate());
            Solar solar = new Solar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            // The array index assumes getWeek() gives 0 for Sunday through 6 for Saturday,
            // matching the Sunday-first array.
            holder.setText(R.id.tv_item_week, "周" + weeks[solar.getWeek()]);

            holder.setText(R.id.tv_item_full_date, dateStr);
            holder.setText(R.id.tv_item_days_left, item.getDaysLeft() + "天后");
        }
    }

    private static class SolarAdapter extends BaseQuickAdapter<SolarTermItem, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
        public SolarAdapter() {
            super(R.layout.item_solar_term);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, SolarTermItem item) {
            holder.setText(R.id.tv_solar_name, item.getName());
            holder.setText(R.id.tv_solar_date, item.getDateTime());
        }
    }
}
