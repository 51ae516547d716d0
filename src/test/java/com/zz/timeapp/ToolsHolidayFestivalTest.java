/*
 * Tests the tools tab and the screens behind it. The first test opens each of eight entries. The
 * holiday tests compare the list against the server's own answer for this year, then check that a
 * dead port and a body whose code is not 200 each end in a toast. Another test covers OkhttpUtils'
 * URL rewriting, its handling of a 400 answer and its JSON parsing. The last test checks the
 * festival rows and the 24 solar terms. Tests change the API base property and the default time
 * zone, and restore() puts both back after every test.
 */
package com.zz.timeapp;

import static com.zz.timeapp.TestSupport.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.zz.timeapp.bean.HolidayResponse;
import com.zz.timeapp.ui.BirthdayActivity;
import com.zz.timeapp.ui.CalendarActivity;
import com.zz.timeapp.ui.FestivalActivity;
import com.zz.timeapp.ui.HolidayActivity;
import com.zz.timeapp.ui.PomodoroActivity;
import com.zz.timeapp.ui.ScheduleActivity;
import com.zz.timeapp.ui.TimerActivity;
import com.zz.timeapp.utils.OkhttpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/** J8 tools entries, J14 legal holidays over the network, J15 festivals and solar terms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsHolidayFestivalTest {

    /**
     * Weekday labels indexed by DayOfWeek.getValue() - 1, so Sunday (7) maps to index 6, "日".
     */
    private static final String[] WEEKS = {"一", "二", "三", "四", "五", "六", "日"};
    /**
     * Holds the API base as it was before a test changes it; it stays null unless saveBase ran,
     * and then restore leaves the property alone.
     */
    private String savedBase;
    /**
     * Captured when the test instance is built, which JUnit 4 does once per test method, so the
     * festival test's zone change is undone.
     */
    private final TimeZone savedZone = TimeZone.getDefault();

    @After
    public void restore() {
        if (savedBase != null) System.setProperty(OkhttpUtils.API_BASE_PROPERTY, savedBase);
        TimeZone.setDefault(savedZone);
    }

    /**
     * Starts the server first, so the saved base is the live server's URL and not a dead port.
     */
    private void saveBase() throws Exception {
        TestSupport.startStubServer();
        savedBase = System.getProperty(OkhttpUtils.API_BASE_PROPERTY);
    }

    /** Row i of the screen's list, bound by its own adapter. */
    private static View row(RecyclerView rv, int i) {
        // Creates and binds a holder directly through the adapter, so rows that are not laid out
        // on screen can still be read.
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * No zero padding: 2026-02-05 gives "2月5日".
     */
    private static String monthDay(LocalDate d) {
        return d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
    }

    @Test
    public void eachToolsEntryOpensItsScreen() throws Exception {
        TestSupport.startStubServer();
        MainActivity main = TestSupport.openTab(R.id.ll_tab_tools).get();
        // entries and screens are parallel; the first two both open BirthdayActivity and are told
        // apart by their titles.
        int[] entries = {R.id.card_birthday, R.id.card_anniversary, R.id.card_schedule, R.id.item_calendar,
                R.id.item_holiday, R.id.item_festival, R.id.item_pomodoro, R.id.item_timer};
        List<Class<? extends Activity>> screens = Arrays.asList(BirthdayActivity.class, BirthdayActivity.class,
                ScheduleActivity.class, CalendarActivity.class, HolidayActivity.class, FestivalActivity.class,
                PomodoroActivity.class, TimerActivity.class);
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // follow takes main's next started intent, so each click is checked separately while
            // main stays up.
            Activity screen = follow(main, screens.get(i));
            assertFalse(screen.isFinishing());
            if (i < 2) {
                assertEquals(i == 0 ? "生日" : "纪念日", ((TextView) screen.findViewById(R.id.tv_title)).getText());
            }
        }
    }

    @Test
    public void holidayScreenListsThisYearsHolidaysFromServer() throws Exception {
        TestSupport.startStubServer();
        HolidayActivity screen = TestSupport.openTool(R.id.item_holiday, HolidayActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_holiday);
        // What the server computes for this year, asked directly.
        JsonArray expected = askServer(LocalDate.now().getYear()).getAsJsonArray("data");
        // Stops waiting on either a full list or any toast, so a failed request shows up at once
        // rather than after the 15 s timeout.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == expected.size()
                || ShadowToast.getLatestToast() != null);
        // Null here means no toast was shown at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(expected.size(), rv.getAdapter().getItemCount());
        for (int i = 0; i < expected.size(); i++) {
            JsonObject h = expected.get(i).getAsJsonObject();
            LocalDate start = LocalDate.parse(h.get("startDate").getAsString());
            View row = row(rv, i);
            assertEquals(h.get("name").getAsString(), text(row, R.id.tv_name));
            assertEquals(monthDay(start), text(row, R.id.tv_start_time));
            assertEquals("周" + WEEKS[start.getDayOfWeek().getValue() - 1], text(row, R.id.tv_week));
            assertEquals(h.get("days").getAsInt() + "天", text(row, R.id.tv_duration));
            // For example, 2026-02-15 to 2026-02-23 shows "2月15日 - 2月23日".
            assertEquals(monthDay(start) + " - " + monthDay(LocalDate.parse(h.get("endDate").getAsString())),
                    text(row, R.id.tv_range));
            List<String> work = new ArrayList<>();
            // Each workDays date becomes a month-day string; these are joined with "、", and an
            // empty array shows "无需调休" instead.
            h.getAsJsonArray("workDays").forEach(d -> work.add(monthDay(LocalDate.parse(d.getAsString()))));
            assertEquals(work.isEmpty() ? "无需调休" : "调休：" + String.join("、", work), text(row, R.id.tv_adjustment));
        }
        TestSupport.screenshot(screen.getWindow().getDecorView(), "holidays");
        // The back arrow must finish the screen.
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void holidayScreenShowsFailuresWithoutCrashing() throws Exception {
        // Saves first, so restore returns the live server URL after the dead port is set.
        saveBase();
        // The port's socket is already closed, so the connection is refused and the failure path
        // runs.
        TestSupport.pointAtDeadServer();
        HolidayActivity down = Robolectric.buildActivity(HolidayActivity.class).setup().get();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络请求失败："));
        assertEquals(0, ((RecyclerView) down.findViewById(R.id.rv_holiday)).getAdapter().getItemCount());
        assertFalse(down.isFinishing());

        // A 2xx answer whose code is not 200 shows the server's msg.
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every path with HTTP 200 but a body code of 500, so the screen must read the
        // body's code and not only the status.
        busy.createContext("/", ex -> {
            byte[] body = "{\"code\":500,\"msg\":\"服务繁忙\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        busy.start();
        try {
            System.setProperty(OkhttpUtils.API_BASE_PROPERTY, "http://127.0.0.1:" + busy.getAddress().getPort());
            // Clears earlier toasts so the wait below stops only on this screen's toast.
            ShadowToast.reset();
            HolidayActivity refused = Robolectric.buildActivity(HolidayActivity.class).setup().get();
            TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
            assertEquals(0, ((RecyclerView) refused.findViewById(R.id.rv_holiday)).getAdapter().getItemCount());
        } finally {
            // Stops the server at once, with no grace period.
            busy.stop(0);
        }
    }

    @Test
    public void okhttpRulesUrlSettingNon2xxAndJsonParsing() throws Exception {
        saveBase();
        String url = "https://api.holiday-data.example/api/cg/queryHolidayExt?x=1";
        // resolveUrl swaps the scheme and host for the property's base and keeps the path and
        // query.
        assertEquals(savedBase + "/api/cg/queryHolidayExt?x=1", OkhttpUtils.resolveUrl(url));
        System.clearProperty(OkhttpUtils.API_BASE_PROPERTY);
        // With the property cleared, the URL passes through unchanged.
        assertEquals(url, OkhttpUtils.resolveUrl(url));
        // Sets the base again so the posts below reach the local server.
        System.setProperty(OkhttpUtils.API_BASE_PROPERTY, savedBase);

        // The server answers 400 to a missing year: that is a failure, not a success with a body.
        AtomicReference<Object> got = new AtomicReference<>();
        // An empty map sends no year, and the server answers 400; got holds either the result
        // string or the exception, and waitFor idles the main looper between checks.
        OkhttpUtils.getInstance().post(url, Collections.emptyMap(), new OkhttpUtils.ICallback() {
            @Override public void onSuccess(String result) { got.set(result); }
            @Override public void onFailure(Exception e) { got.set(e); }
        });
        TestSupport.waitFor(() -> got.get() != null);
        assertEquals("HTTP 400", ((Exception) got.get()).getMessage());

        // The 2026 answer parses into HolidayResponse.
        got.set(null);
        // SimpleCallback delivers the body parsed into its type argument, here HolidayResponse.
        OkhttpUtils.getInstance().post(url, Map.of("year", 2026), new OkhttpUtils.SimpleCallback<HolidayResponse>() {
            @Override public void onSuccess(HolidayResponse r) { got.set(r); }
            @Override public void onFailure(Exception e) { got.set(e); }
        });
        TestSupport.waitFor(() -> got.get() != null);
        HolidayResponse r = (HolidayResponse) got.get();
        assertEquals(200, r.getCode());
        List<String> names = new ArrayList<>();
        r.getData().forEach(h -> names.add(h.getName()));
        assertEquals(Arrays.asList("元旦节", "春节", "清明节", "劳动节", "端午节", "中秋节", "国庆节"), names);
        HolidayResponse.DataBean spring = r.getData().get(1);
        assertEquals("2026-02-15", spring.getStartDate());
        assertEquals("2026-02-23", spring.getEndDate());
        // Nine days, 15 to 23 February inclusive.
        assertEquals(9, spring.getDays());
        assertEquals(Arrays.asList("2026-02-14", "2026-02-28"), spring.getWorkDays());
    }

    @Test
    public void festivalScreenListsUpcomingFestivalsAndAllSolarTerms() throws Exception {
        // The app's users live in China (no daylight saving, so whole days between midnights).
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // The zone is set before the screen is built, so its date arithmetic uses whole days
        // between midnights in Shanghai time.
        FestivalActivity screen = TestSupport.openTool(R.id.item_festival, FestivalActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rvContent);
        LocalDate today = LocalDate.now();
        int count = rv.getAdapter().getItemCount();
        // Starting from today means no row may lie in the past.
        LocalDate last = today;
        for (int i = 0; i < count; i++) {
            View row = row(rv, i);
            // Full dates are unpadded, e.g. "2026-2-5".
            LocalDate day = LocalDate.parse(text(row, R.id.tv_item_full_date),
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d"));
            assertEquals(today.getYear(), day.getYear());
            // Rows must be in non-decreasing date order.
            assertFalse(day.isBefore(last));
            last = day;
            assertEquals(day.getMonthValue() + "/" + day.getDayOfMonth(), text(row, R.id.tv_item_date));
            assertEquals("周" + WEEKS[day.getDayOfWeek().getValue() - 1], text(row, R.id.tv_item_week));
            // Whole days from today, e.g. 2026-02-10 to 2026-02-15 gives "5天后", and a festival
            // today gives "0天后".
            assertEquals(ChronoUnit.DAYS.between(today, day) + "天后", text(row, R.id.tv_item_days_left));
            String name = text(row, R.id.tv_item_name);
            assertFalse(name, name.isEmpty() || name.contains("{"));
        }
        // Before 26 December, Christmas on the 25th is still ahead, so the last row must name it.
        if (today.isBefore(LocalDate.of(today.getYear(), 12, 26))) {
            assertTrue(text(row(rv, count - 1), R.id.tv_item_name).contains("圣诞节"));
        }
        TestSupport.screenshot(screen.getWindow().getDecorView(), "festivals");

        // The tab swaps what the same RecyclerView shows, so rv is read again after the click.
        screen.findViewById(R.id.tv_tab_solar).performClick();
        String[] terms = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
                "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
        assertEquals(terms.length, rv.getAdapter().getItemCount());
        int lastDay = 0;
        for (int i = 0; i < terms.length; i++) {
            View row = row(rv, i);
            assertEquals(terms[i], text(row, R.id.tv_solar_name));
            // Two terms a month, in order: 小寒 and 大寒 in January ... 大雪 and 冬至 in December.
            String date = text(row, R.id.tv_solar_date);
            // Month is i / 2 + 1: indexes 0 and 1 fall in 1月, 22 and 23 in 12月.
            assertTrue(date, date.matches((i / 2 + 1) + "月\\d{1,2}日"));
            // Strips "…月" and "日", e.g. "1月20日" becomes 20.
            int day = Integer.parseInt(date.replaceAll(".*月|日", ""));
            // An odd index is a month's second term and must fall later than the first; an even
            // index starts a new month and is not compared.
            assertTrue(i % 2 == 0 || day > lastDay);
            lastDay = day;
        }
    }

    /** Posts JSON to the stub server with plain java.net, apart from the app's own client. */
    private static JsonObject askServer(int year) throws Exception {
        // Uses whatever base the property holds now and posts a body such as {"year":2026}.
        HttpURLConnection c = (HttpURLConnection) new URL(
                System.getProperty(OkhttpUtils.API_BASE_PROPERTY) + "/api/cg/queryHolidayExt").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"year\":" + year + "}").getBytes(StandardCharsets.UTF_8));
        }
        // Reads the answer as UTF-8 and parses it with Gson; getInputStream throws on an error
        // status.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }
}
