/*
 * Drives the birthday, anniversary and schedule tools under Robolectric. Each test opens a list
 * from the tools tab, fills the editor through its dialogs and wheels, then uses finish to hand
 * the editor's result back to the list. It checks both the rendered rows and the beans stored
 * under "birthday_list" and "schedule_list". rows flattens every adapter position into "|"-joined
 * visible texts, so header rows and item rows compare as plain strings. The last two tests check
 * BirthdayAdapter.getNextDate directly, and check grouping from pre-stored schedules.
 */
package com.zz.timeapp;

import static com.zz.timeapp.TestSupport.follow;
import static com.zz.timeapp.TestSupport.openTool;
import static com.zz.timeapp.TestSupport.spin;
import static com.zz.timeapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.zz.timeapp.adapter.BirthdayAdapter;
import com.zz.timeapp.bean.BirthdayBean;
import com.zz.timeapp.bean.ScheduleBean;
import com.zz.timeapp.ui.AddBirthdayActivity;
import com.zz.timeapp.ui.AddScheduleActivity;
import com.zz.timeapp.ui.BirthdayActivity;
import com.zz.timeapp.ui.ScheduleActivity;
import com.zz.timeapp.utils.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J9–J12: birthdays, anniversaries and schedules from the tools tab; helpers shared with CalendarJobTest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BirthdayScheduleTest {

    /**
     * Monday first, indexed by DayOfWeek value − 1 in header.
     */
    static final String[] WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** Presses save/delete and hands the result back to the list; the clock moves on, so ids differ. */
    static void finish(Activity list, Activity editor, int button) {
        editor.findViewById(button).performClick();
        // The editor must have finished itself, which fails for validation errors.
        assertTrue(editor.isFinishing());
        // Robolectric does not deliver activity results on its own, so the editor's result code is
        // passed back against the intent that started it.
        shadowOf(list).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), null);
        TestSupport.idleFor(1000);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Every row of a list (also those below the screen) as its visible texts joined by "|". */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static List<String> rows(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding a fresh holder for each position reaches rows that are off screen, and the
            // item view type keeps date headers apart from entries.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // substring(1) drops the leading "|", so every row needs at least one visible
            // non-empty text.
            rows.add(texts(holder.itemView, new StringBuilder()).substring(1));
        }
        return rows;
    }

    private static StringBuilder texts(View v, StringBuilder sb) {
        // Any non-visible view hides its whole subtree, so texts inside GONE or INVISIBLE
        // containers are skipped.
        if (v.getVisibility() != View.VISIBLE) return sb;
        // Empty TextViews (EditTexts included) add nothing, so optional fields leave no empty
        // segments.
        if (v instanceof TextView && ((TextView) v).length() > 0) sb.append('|').append(((TextView) v).getText());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), sb);
        }
        return sb;
    }

    static String daysText(LocalDate next) {
        long days = ChronoUnit.DAYS.between(LocalDate.now(), next);
        // Whole days from today: 0 gives "今天", 3 gives "3天后".
        return days == 0 ? "今天" : days + "天后";
    }

    static void pickDate(AddBirthdayActivity add, boolean lunar, int y, int m, int d) {
        add.findViewById(R.id.tv_pick_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The lunar toggle is tapped before spinning, so the wheels are set in lunar terms.
        if (lunar) dialog.findViewById(R.id.ll_lunar).performClick();
        // The year wheel starts 100 years before the current year; e.g. in 2025, 1990 is index 65.
        // Month and day are 1-based, hence the − 1.
        spin(dialog.findViewById(R.id.wheel_year), y - (LocalDate.now().getYear() - 100));
        spin(dialog.findViewById(R.id.wheel_month), m - 1);
        spin(dialog.findViewById(R.id.wheel_day), d - 1);
        dialog.findViewById(R.id.btn_date_save).performClick();
    }

    static void addBirthday(BirthdayActivity list, String name, boolean lunar, int y, int m, int d) {
        list.findViewById(R.id.fab_add).performClick();
        AddBirthdayActivity add = follow(list, AddBirthdayActivity.class);
        type(add, R.id.et_name, name);
        pickDate(add, lunar, y, m, d);
        finish(list, add, R.id.tv_save);
    }

    /** The time sheet: date wheels, then hour and minute unless all-day. */
    static void pickTime(AddScheduleActivity add, int row, LocalDate date, int hour) {
        add.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The schedule year wheel starts 10 years before the current year.
        spin(dialog.findViewById(R.id.wheel_year), date.getYear() - (LocalDate.now().getYear() - 10));
        spin(dialog.findViewById(R.id.wheel_month), date.getMonthValue() - 1);
        spin(dialog.findViewById(R.id.wheel_day), date.getDayOfMonth() - 1);
        // The hour and minute fields show only when the time row is visible, that is, when the
        // schedule is not all-day; the minute is always 0.
        if (dialog.findViewById(R.id.ll_time).getVisibility() == View.VISIBLE) {
            ((EditText) dialog.findViewById(R.id.et_hour)).setText(String.valueOf(hour));
            ((EditText) dialog.findViewById(R.id.et_minute)).setText("0");
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** Taps the tags with these texts in a sheet's grid, then the sheet's save button (0: none). */
    static Dialog tapTags(AddScheduleActivity add, int row, int grid, int save, String... tags) {
        add.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup g = dialog.findViewById(grid);
        for (String tag : tags) {
            for (int i = 0; i < g.getChildCount(); i++) {
                // Every child with a matching text is tapped, in the order the tags were given;
                // tags with no match are silently skipped.
                if (((TextView) g.getChildAt(i)).getText().toString().equals(tag)) g.getChildAt(i).performClick();
            }
        }
        if (save != 0) dialog.findViewById(save).performClick();
        return dialog;
    }

    /** 开会 tomorrow 09:00–10:00, reminders 10 and 30 minutes, repeat 每周. */
    static void addMeeting(ScheduleActivity list) {
        list.findViewById(R.id.fab_add).performClick();
        AddScheduleActivity add = follow(list, AddScheduleActivity.class);
        type(add, R.id.et_title, "开会");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        pickTime(add, R.id.row_start_time, tomorrow, 9);
        pickTime(add, R.id.row_end_time, tomorrow, 10);
        tapTags(add, R.id.row_reminder, R.id.grid_reminder, R.id.tv_reminder_save, "10分钟前", "30分钟前");
        tapTags(add, R.id.row_repeat, R.id.grid_repeat, R.id.tv_repeat_save, "每周");
        finish(list, add, R.id.tv_save);
    }

    static String header(LocalDate d, String suffix) {
        // The year appears only when it is not the current year; a suffix such as "明天" replaces
        // the weekday, e.g. "3月4日 明天" versus "2026年3月4日 周三".
        return (d.getYear() == LocalDate.now().getYear() ? "" : d.getYear() + "年")
                + d.getMonthValue() + "月" + d.getDayOfMonth() + "日 "
                + (suffix != null ? suffix : WEEKS[d.getDayOfWeek().getValue() - 1]);
    }

    @Test
    public void j9_j10_birthdaysAndAnniversaries() throws Exception {
        BirthdayActivity list = openTool(R.id.card_birthday, BirthdayActivity.class);
        assertEquals("生日", text(list, R.id.tv_title));
        assertEquals(View.VISIBLE, list.findViewById(R.id.cl_empty).getVisibility());
        addBirthday(list, "小明", false, 1990, 5, 20);
        list.findViewById(R.id.fab_add).performClick();
        AddBirthdayActivity add = follow(list, AddBirthdayActivity.class);
        // Saving without a name shows a toast and keeps the editor open.
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Picks lunar 1950, eighth month, tenth day.
        pickDate(add, true, 1950, 8, 10);
        assertEquals(Arrays.asList("农历1950年八月初十", "农历：一九五〇年八月初十", "星座：处女座", "生肖：虎"),
                Arrays.asList(text(add, R.id.tv_selected_date), text(add, R.id.tv_lunar), text(add, R.id.tv_zodiac),
                        text(add, R.id.tv_chinese_zodiac)));
        // The surrounding spaces are trimmed, as the row "奶奶" shows.
        type(add, R.id.et_name, " 奶奶 ");
        finish(list, add, R.id.tv_save);
        assertEquals("生日已添加", ShadowToast.getTextOfLatestToast());

        LocalDate now = LocalDate.now();
        LocalDate xiaoming = LocalDate.of(now.getYear(), 5, 20);
        // A birthday falling today counts as upcoming, so only a date already past moves to next
        // year.
        if (xiaoming.isBefore(now)) xiaoming = xiaoming.plusYears(1);
        Solar nainai = null;
        // Starting at the current lunar year, lunar 8/10 is converted to a solar date until its
        // day difference to today is no longer negative.
        for (int y = new Solar().getLunar().getYear(); nainai == null || nainai.subtract(new Solar()) < 0; y++) {
            nainai = Lunar.fromYmd(y, 8, 10).getSolar();
        }
        RecyclerView rv = list.findViewById(R.id.rv_birthday);
        assertEquals(View.GONE, list.findViewById(R.id.cl_empty).getVisibility());
        // Age is the upcoming birthday's year minus the birth year; for the lunar entry the lunar
        // year of the upcoming date is used.
        assertEquals(Arrays.asList(
                "小明|生日|1990年5月20日|" + (xiaoming.getYear() - 1990) + "岁|" + daysText(xiaoming),
                "奶奶|生日|农历1950年八月初十|" + (nainai.getLunar().getYear() - 1950) + "岁|"
                        + daysText(LocalDate.parse(nainai.toYmd()))), rows(rv));
        BirthdayBean saved = MMKVUtils.getList("birthday_list", BirthdayBean.class).get(1);
        // The lunar birthday is stored as its solar date with the lunar flag set.
        assertEquals(Arrays.asList("1950-09-21", true), Arrays.asList(saved.getDate(), saved.isLunar()));

        // A row opens the editor; ignore-year, a reminder and a new name replace the same entry.
        rv.getChildAt(1).performClick();
        AddBirthdayActivity edit = follow(list, AddBirthdayActivity.class);
        assertEquals(Arrays.asList("编辑生日", "奶奶"), Arrays.asList(text(edit, R.id.tv_title), text(edit, R.id.et_name)));
        edit.findViewById(R.id.tv_pick_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Ignoring the year hides the year wheel.
        dialog.findViewById(R.id.ll_ignore_year).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.wheel_year).getVisibility());
        dialog.findViewById(R.id.btn_date_save).performClick();
        // This reminder button stores 3 as the reminder value.
        edit.findViewById(R.id.btn_reminder_3).performClick();
        type(edit, R.id.et_name, "外婆");
        finish(list, edit, R.id.tv_save_top);
        assertEquals("生日已更新", ShadowToast.getTextOfLatestToast());
        BirthdayBean b = MMKVUtils.getList("birthday_list", BirthdayBean.class).get(1);
        assertEquals(Arrays.asList(saved.getId(), "外婆", "1950-09-21", true, 3),
                Arrays.asList(b.getId(), b.getName(), b.getDate(), b.isIgnoreYear(), b.getReminder()));
        assertTrue(rows(rv).get(1).matches("外婆\\|生日\\|农历八月初十\\|(今天|\\d+天后)")); // no year, no age

        rv.getChildAt(0).performClick();
        // Deletes the first row, the 小明 entry.
        finish(list, follow(list, AddBirthdayActivity.class), R.id.tv_delete);
        assertEquals("生日已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(rv).size());
        assertTrue(rows(rv).get(0).startsWith("外婆|"));

        // Anniversaries keep their own list and label; one on today's day shows 今天.
        BirthdayActivity anniversaries = openTool(R.id.card_anniversary, BirthdayActivity.class);
        assertEquals("纪念日", text(anniversaries, R.id.tv_title));
        assertEquals(View.VISIBLE, anniversaries.findViewById(R.id.cl_empty).getVisibility());
        anniversaries.findViewById(R.id.fab_add).performClick();
        add = follow(anniversaries, AddBirthdayActivity.class);
        type(add, R.id.et_name, "结婚");
        // With no date picked, the anniversary defaults to today, so it shows 0周年 and 今天.
        finish(anniversaries, add, R.id.tv_save);
        assertEquals(Arrays.asList("结婚|纪念日|" + now.getYear() + "年" + now.getMonthValue() + "月" + now.getDayOfMonth()
                + "日|0周年|今天"), rows(anniversaries.findViewById(R.id.rv_birthday)));
        // The anniversary is kept elsewhere, so "birthday_list" still holds only the one birthday.
        assertEquals(1, MMKVUtils.getList("birthday_list", BirthdayBean.class).size());
    }

    @Test
    public void j11_j12_schedules() throws Exception {
        ScheduleActivity list = openTool(R.id.card_schedule, ScheduleActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.cl_empty).getVisibility());
        // 体检 (all-day, in three days) is added first; 开会 (tomorrow) still lists first.
        LocalDate later = LocalDate.now().plusDays(3);
        list.findViewById(R.id.fab_add).performClick();
        AddScheduleActivity add = follow(list, AddScheduleActivity.class);
        // Saving without a title shows a toast and keeps the editor open.
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入日程标题", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        type(add, R.id.et_title, "体检");
        // All-day is set before the time is picked, so pickTime finds the time row hidden and
        // types no hour.
        add.findViewById(R.id.sw_all_day).performClick();
        pickTime(add, R.id.row_start_time, later, 0);
        // The date and "全天" are separated by two spaces.
        assertEquals(later + "  全天", text(add, R.id.tv_start_time));
        finish(list, add, R.id.tv_save);
        assertEquals("日程已添加", ShadowToast.getTextOfLatestToast());
        addMeeting(list);
        RecyclerView rv = list.findViewById(R.id.rv_schedule);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // Tomorrow's header uses the suffix "明天", while the later date uses its weekday.
        assertEquals(Arrays.asList(header(tomorrow, "明天"), "开会|09:00-10:00|10分钟前, 30分钟前",
                header(later, null), "体检|全天"), rows(rv));

        // The editor shows the stored values; 不提醒 clears the others, a custom 2 hours joins a preset.
        rv.getChildAt(1).performClick();
        AddScheduleActivity edit = follow(list, AddScheduleActivity.class);
        assertEquals(Arrays.asList("开会", tomorrow + "  09:00", tomorrow + "  10:00", "每周"), Arrays.asList(
                text(edit, R.id.et_title), text(edit, R.id.tv_start_time), text(edit, R.id.tv_end_time), text(edit, R.id.tv_repeat)));
        Dialog sheet = tapTags(edit, R.id.row_reminder, R.id.grid_reminder, 0, "不提醒", "10分钟前");
        sheet.findViewById(R.id.tv_custom_time).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        // Unit index 1 and value index 2 produce the hint "2小时前" asserted next.
        spin(custom.findViewById(R.id.wheel_unit), 1);
        spin(custom.findViewById(R.id.wheel_value), 2);
        custom.findViewById(R.id.tv_custom_save).performClick();
        assertEquals("已自定义：2小时前", ((TextView) sheet.findViewById(R.id.tv_custom_hint)).getText().toString());
        sheet.findViewById(R.id.tv_reminder_save).performClick();
        type(edit, R.id.et_title, "开周会");
        // The id is read before saving to prove that editing keeps it.
        String id = MMKVUtils.getList("schedule_list", ScheduleBean.class).get(1).getId();
        finish(list, edit, R.id.tv_save_top);
        assertEquals("日程已更新", ShadowToast.getTextOfLatestToast());
        ScheduleBean s = MMKVUtils.getList("schedule_list", ScheduleBean.class).get(1);
        // Times are stored with one space but shown with two; "每周" is stored as "week", and
        // reminders are stored in minutes, 120 and 10.
        assertEquals(Arrays.asList(id, "开周会", tomorrow + " 09:00", tomorrow + " 10:00", "week", Arrays.asList(120, 10)),
                Arrays.asList(s.getId(), s.getTitle(), s.getStartTime(), s.getEndTime(), s.getRepeat(), s.getReminders()));
        assertEquals("开周会|09:00-10:00|2小时前, 10分钟前", rows(rv).get(1)); // HashSet order

        // Child 3 is the 体检 row (header, 开会, header, 体检); deleting it leaves one header and one
        // row.
        rv.getChildAt(3).performClick();
        finish(list, follow(list, AddScheduleActivity.class), R.id.tv_delete);
        assertEquals("日程已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(rv).size());
        assertEquals(1, MMKVUtils.getList("schedule_list", ScheduleBean.class).size());
    }

    @Test
    public void nextBirthdayCountsFromTodaySkippingMissingDays() {
        BirthdayBean b = new BirthdayBean();
        String[][] cases = { // date, lunar, today, next
                {"2000-02-29", "", "2025-03-01", "2028-02-29"}, {"2000-02-29", "", "2028-02-29", "2028-02-29"},
                {"1990-05-20", "", "2025-05-21", "2026-05-20"},
                {"1950-09-21", "y", "2025-09-01", "2025-10-01"}, // 八月初十
                {"1950-09-21", "y", "2025-10-02", "2026-09-20"},
                {Lunar.fromYmd(1980, 12, 8).getSolar().toYmd(), "y", "2026-01-02", // 腊月初八, still lunar 2025
                        Lunar.fromYmd(2025, 12, 8).getSolar().toYmd()},
                {Lunar.fromYmd(2000, 1, 30).getSolar().toYmd(), "y", "2024-02-12", // 正月 2024 has 29 days
                        Lunar.fromYmd(2025, 1, 30).getSolar().toYmd()}};
        for (String[] c : cases) {
            b.setDate(c[0]);
            // An empty second column means a solar date.
            b.setLunar(!c[1].isEmpty());
            String[] t = c[2].split("-");
            Solar today = Solar.fromYmd(Integer.parseInt(t[0]), Integer.parseInt(t[1]), Integer.parseInt(t[2]));
            // The case itself is the failure message, so a failing row is identified.
            assertEquals(Arrays.toString(c), c[3], BirthdayAdapter.getNextDate(b, today).toYmd());
        }
    }

    @Test
    public void schedulesGroupByDayInStartOrder() throws Exception {
        LocalDate today = LocalDate.now(), nextYear = today.plusYears(1);
        List<ScheduleBean> beans = new ArrayList<>();
        // Stored out of start order; one entry lies a year ahead.
        for (String start : new String[]{today + " 19:00", nextYear + " 18:00", today + " 08:30"}) {
            beans.add(new ScheduleBean());
            beans.get(beans.size() - 1).setStartTime(start);
        }
        beans.get(2).setRemark("带电脑");
        // Reminder values 0 and −1 render as "正点" and "不提醒".
        beans.get(2).setReminders(Arrays.asList(0, -1));
        MMKVUtils.put("schedule_list", beans);
        ScheduleActivity list = openTool(R.id.card_schedule, ScheduleActivity.class);
        // Today's entries are sorted by start time under one header, and the remark sits between
        // time and reminders; next year's header carries its year.
        assertEquals(Arrays.asList(header(today, "今天"), "08:30|带电脑  |  正点, 不提醒", "19:00", header(nextYear, null), "18:00"),
                rows(list.findViewById(R.id.rv_schedule)));
    }
}
