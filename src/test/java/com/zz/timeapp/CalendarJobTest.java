/*
 * Checks the calendar screen by reading the month grid cell by cell, clicking days, and reading
 * the detail list and the next-event card. The helper cell pages the CalendarView to a month and
 * computes where a day sits in the visible page, so every lookup moves the pager first. The
 * helpers label, mark and card then read plain text or drawable resources from those views. The
 * first test seeds entries through the birthday and schedule screens and checks the current month.
 * The second writes entries straight into MMKV storage before the screen opens, then checks
 * October 2025 and the holiday marks of two other months.
 */
package com.zz.timeapp;

import static com.zz.timeapp.BirthdayScheduleTest.WEEKS;
import static com.zz.timeapp.BirthdayScheduleTest.rows;
import static com.zz.timeapp.TestSupport.openTool;
import static com.zz.timeapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.othershe.calendarview.weiget.CalendarView;
import com.zz.timeapp.bean.BirthdayBean;
import com.zz.timeapp.bean.ScheduleBean;
import com.zz.timeapp.ui.BirthdayActivity;
import com.zz.timeapp.ui.CalendarActivity;
import com.zz.timeapp.ui.ScheduleActivity;
import com.zz.timeapp.utils.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J13: the calendar from the tools tab: month grid, the chosen day's entries, the next festival or term. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarJobTest {

    /** Pages to the month (as a swipe does) and gives day d's cell in its 6×7 grid, Sunday first. */
    private static ViewGroup cell(CalendarActivity cal, LocalDate month, LocalDate d) {
        CalendarView view = cal.findViewById(R.id.calendar_view);
        // The page index counts months from January 1900, so October 2025 is page 125 * 12 + 9 =
        // 1509.
        view.setCurrentItem((month.getYear() - 1900) * 12 + month.getMonthValue() - 1, false);
        TestSupport.idleFor(300);
        ViewGroup page = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            // The pager also keeps neighbouring months as children. The one on screen is the child
            // whose left edge equals the current scroll offset.
            if (view.getChildAt(i).getLeft() == view.getScrollX()) page = (ViewGroup) view.getChildAt(i);
        }
        LocalDate first = month.withDayOfMonth(1);
        // The Sunday-first column of the 1st is getDayOfWeek() % 7, since Monday 1 … Sunday 7
        // turns Sunday into 0. Adding the day offset gives the cell index. In October 2025 the 1st
        // is a Wednesday, so 10-01 is index 3 (row 0, column 3), 09-28 is 3 - 3 = 0, and 11-08 is
        // 3 + 38 = 41, the last of the 42 cells.
        int index = first.getDayOfWeek().getValue() % 7 + (int) ChronoUnit.DAYS.between(first, d);
        return (ViewGroup) ((ViewGroup) page.getChildAt(index / 7)).getChildAt(index % 7);
    }

    /**
     * Joins the large solar day number and the small line under it (lunar day, festival or term)
     * as "day|text", the form every label assertion compares against.
     */
    private static String label(ViewGroup cell) {
        return ((TextView) cell.findViewById(R.id.solar_day)).getText() + "|"
                + ((TextView) cell.findViewById(R.id.lunar_day)).getText();
    }

    /** The day cell's corner mark: 休, 班 or none. */
    private static String mark(ViewGroup cell) {
        ImageView type = cell.findViewById(R.id.iv_type);
        // A corner icon that is not visible counts as no mark.
        if (type.getVisibility() != View.VISIBLE) return "";
        // 休 is recognised by the image drawable's source resource and 班 by the background's. Any
        // other visible icon gives "?", which matches neither expected mark.
        return type.getDrawable() != null && shadowOf(type.getDrawable()).getCreatedFromResId() == R.drawable.icon_xiu
                ? "休" : shadowOf(type.getBackground()).getCreatedFromResId() == R.drawable.bg_ban ? "班" : "?";
    }

    private static List<String> card(CalendarActivity cal) {
        List<String> texts = new ArrayList<>();
        // Reads the card's four fields in a fixed order: date, weekday, title, countdown. Callers
        // index into the list by that order.
        for (int id : new int[]{R.id.tv_next_date, R.id.tv_next_week, R.id.tv_next_title, R.id.tv_next_countdown}) {
            texts.add(text(cal, id));
        }
        return texts;
    }

    @Test
    public void j13_calendar() throws Exception {
        // Seeds one solar and one lunar birthday through the birthday screen's own add flow, and a
        // meeting through the schedule screen, before the calendar opens and loads them.
        BirthdayActivity birthdays = openTool(R.id.card_birthday, BirthdayActivity.class);
        BirthdayScheduleTest.addBirthday(birthdays, "小明", false, 1990, 5, 20);
        BirthdayScheduleTest.addBirthday(birthdays, "奶奶", true, 1950, 8, 10);
        BirthdayScheduleTest.addMeeting(openTool(R.id.card_schedule, ScheduleActivity.class));

        CalendarActivity cal = openTool(R.id.item_calendar, CalendarActivity.class);
        LocalDate today = LocalDate.now();
        // The screen opens on today, with the 今天 suffix.
        assertEquals(today.getMonthValue() + "月" + today.getDayOfMonth() + "日 今天", text(cal, R.id.tv_selected_date));
        TestSupport.screenshot(cal.getWindow().getDecorView(), "calendar");
        // This month: its two solar terms, lunar day names, no raw text keys; the next festival or term card.
        int terms = 0;
        // Visits every day of the current month, paging to it each time through cell.
        for (LocalDate d = today.withDayOfMonth(1); d.getMonth() == today.getMonth(); d = d.plusDays(1)) {
            // lunar-java gives an empty string on days that are not a solar term.
            String term = Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar().getJieQi();
            String label = label(cell(cal, today, d));
            // A "{" in a label would mean an unfilled text template.
            assertFalse(label, label.contains("{"));
            // Counts term days whose cell shows the term name. Every Gregorian month holds two of
            // the 24 solar terms.
            if (!term.isEmpty() && label.equals(d.getDayOfMonth() + "|" + term)) terms++;
        }
        assertEquals(2, terms);
        List<String> card = card(cal);
        // The countdown reads like "5天后". Stripping the suffix leaves the day count, which is
        // added to today to get the event's date.
        LocalDate next = today.plusDays(Integer.parseInt(card.get(3).replace("天后", "")));
        assertTrue(card.toString(), next.isAfter(today) && next.isBefore(today.plusDays(17))); // a term every 15–16 days
        // The date is shown as month/day without padding. The weekday comes from WEEKS, indexed
        // Monday first as getDayOfWeek().getValue() - 1.
        assertEquals(Arrays.asList(next.getMonthValue() + "/" + next.getDayOfMonth(), WEEKS[next.getDayOfWeek().getValue() - 1]),
                card.subList(0, 2));

        // Tomorrow lists 开会; 05-20 lists 小明; 奶奶 on 八月初十 of this year.
        RecyclerView details = cal.findViewById(R.id.rv_details);
        // Each detail row is title|time range|reminders, as joined by rows.
        cell(cal, today, today.plusDays(1)).performClick();
        assertTrue(rows(details).contains("开会|09:00-10:00|10分钟前, 30分钟前"));
        LocalDate may = LocalDate.of(today.getYear(), 5, 20);
        // cell pages to May of the current year before the click.
        cell(cal, may, may).performClick();
        // Days other than today drop the 今天 suffix.
        assertEquals("5月20日", text(cal, R.id.tv_selected_date));
        assertTrue(has(rows(details), "小明|生日|1990年5月20日|"));
        // Converts lunar month 8, day 10 of this year to its solar date with lunar-java. toYmd
        // gives yyyy-MM-dd, which LocalDate.parse accepts.
        LocalDate lunarDay = LocalDate.parse(Lunar.fromYmd(today.getYear(), 8, 10).getSolar().toYmd());
        cell(cal, lunarDay, lunarDay).performClick();
        assertTrue(has(rows(details), "奶奶|生日|农历1950年八月初十|"));
        // The solar birthday must not show on the lunar one's day.
        assertFalse(has(rows(details), "小明"));
    }

    /**
     * Matches by prefix, so whatever a row holds after the given text is not checked.
     */
    private static boolean has(List<String> rows, String prefix) {
        return rows.stream().anyMatch(r -> r.startsWith(prefix));
    }

    @Test
    public void monthGridLabelsChosenDayAndNextEvent() throws Exception {
        // Entries go straight into MMKV under the keys the screen reads.
        BirthdayBean nainai = new BirthdayBean();
        nainai.setName("奶奶");
        nainai.setDate("1950-09-21"); // lunar 八月初十, in 2025 on 10-01
        nainai.setLunar(true);
        MMKVUtils.put("birthday_list", Arrays.asList(nainai));
        BirthdayBean wedding = new BirthdayBean();
        wedding.setName("结婚");
        wedding.setDate("2010-10-06");
        MMKVUtils.put("anniversary_list", Arrays.asList(wedding));
        ScheduleBean trip = new ScheduleBean();
        trip.setTitle("出游");
        trip.setStartTime("2025-10-01 08:00");
        MMKVUtils.put("schedule_list", Arrays.asList(trip));

        // The three lists are written before the screen opens, so it reads them when it starts.
        CalendarActivity cal = openTool(R.id.item_calendar, CalendarActivity.class);
        // Every lookup below uses October 2025's grid, including the September and November days
        // it shows.
        LocalDate oct = LocalDate.of(2025, 10, 1);
        // Sunday 09-28 to 11-08, other months dimmed; term, then solar festival, then lunar festival, else the lunar day.
        String[] days = {"2025-09-28", "2025-10-01", "2025-10-02", "2025-10-06", "2025-10-08", "2025-10-29", "2025-11-08"};
        // Worked priorities: 10-08 is 寒露, a term. Since 10-01 is 八月初十, 10-06 is 八月十五, yet it shows
        // the solar 世界住房日, so a solar festival outranks a lunar one. 10-29 has only the lunar 重阳节.
        // 10-02 and the spill-over days fall back to the lunar day name.
        String[] labels = {"28|初七", "1|国庆节", "2|十一", "6|世界住房日", "8|寒露", "29|重阳节", "8|十九"};
        for (int i = 0; i < days.length; i++) assertEquals(labels[i], label(cell(cal, oct, LocalDate.parse(days[i]))));
        // 0x4DFFFFFF is white at alpha 0x4D (77 of 255, about 30%), the dimmed colour of a day
        // outside the shown month.
        assertEquals(0x4DFFFFFF, ((TextView) cell(cal, oct, LocalDate.parse(days[0])).findViewById(R.id.lunar_day)).getCurrentTextColor());

        // 10-01: the trip and the lunar birthday; the card counts from the chosen day.
        RecyclerView details = cal.findViewById(R.id.rv_details);
        cell(cal, oct, oct).performClick();
        assertEquals("10月1日", text(cal, R.id.tv_selected_date));
        // A background on the cell marks the selected day.
        assertNotNull(cell(cal, oct, oct).getBackground());
        List<String> rows = rows(details);
        // The schedule entry is listed before the birthday, and nothing else is listed for that
        // day.
        assertTrue(rows.toString(), rows.size() == 2 && rows.get(0).startsWith("出游|08:00")
                && rows.get(1).startsWith("奶奶|生日|农历1950年八月初十|"));
        // Counting starts after the chosen day, so 10-01's own 国庆节 is skipped. 世界住房日 on Monday
        // 10-06 is five days on.
        assertEquals(Arrays.asList("10/6", "周一", "世界住房日", "5天后"), card(cal));
        assertEquals("世界住房日，祝您节日快乐，享受美好的时光。", text(cal, R.id.tv_next_desc));

        // 10-06: the anniversary under its label; the mark moves; next is the term 寒露.
        cell(cal, oct, oct.plusDays(5)).performClick();
        // Choosing 10-06 clears the previous cell's background.
        assertNull(cell(cal, oct, oct).getBackground());
        assertNotNull(cell(cal, oct, oct.plusDays(5)).getBackground());
        assertTrue(rows(details).get(0).startsWith("结婚|纪念日|2010年10月6日|"));
        // From 10-06 the same-day festival is skipped again, and the next event is the term 寒露 two
        // days later, a Wednesday.
        assertEquals(Arrays.asList("10/8", "周三", "寒露", "2天后"), card(cal));
        assertEquals("寒露，二十四节气之一，象征着季节的更替...", text(cal, R.id.tv_next_desc));

        // 10-02 holds no entry, so the list is empty and the hint shows.
        cell(cal, oct, oct.plusDays(1)).performClick();
        assertTrue(rows(details).isEmpty());
        assertTrue(cal.findViewById(R.id.tv_empty_hint).isShown());

        // 休 and 班 from lunar's holiday data: October 2023 has 1–6 off and 7–8 at work; 2026 has no data.
        LocalDate oct23 = LocalDate.of(2023, 10, 1);
        StringBuilder marks = new StringBuilder();
        // Only the first eight days carry a visible mark. The rest add empty strings, so the
        // joined result is exactly eight characters.
        for (LocalDate d = oct23; d.getMonth() == oct23.getMonth(); d = d.plusDays(1)) marks.append(mark(cell(cal, oct23, d)));
        assertEquals("休休休休休休班班", marks.toString());
        LocalDate dec26 = LocalDate.of(2026, 12, 1);
        // Every December 2026 cell needs a hidden icon; a visible one would give 休, 班 or "?".
        for (LocalDate d = dec26; d.getMonth() == dec26.getMonth(); d = d.plusDays(1)) assertEquals("", mark(cell(cal, dec26, d)));
    }
}
