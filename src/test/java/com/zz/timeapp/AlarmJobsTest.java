/*
 * Drives the alarm tab end to end under Robolectric: alarms are added and edited through
 * AddAlarmActivity, switched from the list, fired from the shadow AlarmManager into AlarmReceiver
 * and RingService, and answered in RingActivity. Pure checks then cover next-trigger arithmetic,
 * repeat text, receiver filtering and tone playback. State is shared through the MMKV key
 * "alarm_list" and the shadow AlarmManager, and scheduled broadcasts are matched back to beans by
 * their "alarm_id" extra. Expected trigger times come from expectedNext, which computes them
 * without calling the app's scheduling code.
 */
package com.zz.timeapp;

import static com.zz.timeapp.TestSupport.follow;
import static com.zz.timeapp.TestSupport.spin;
import static com.zz.timeapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zz.timeapp.bean.AlarmBean;
import com.zz.timeapp.receiver.AlarmReceiver;
import com.zz.timeapp.service.RingService;
import com.zz.timeapp.ui.AddAlarmActivity;
import com.zz.timeapp.ui.RingActivity;
import com.zz.timeapp.utils.AlarmManagerUtils;
import com.zz.timeapp.utils.MMKVUtils;
import com.zz.timeapp.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J3 alarm list, J4 add / edit, J5 on / off, J6 ringing; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlarmJobsTest {

    /**
     * Application context used both for system services and for the shadow queues of started and
     * stopped services and activities.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Filled by the create listener in setUp in creation order, so the last entry is the player of
     * the most recent ring.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Kept so a test can pause and resume the main screen, which reloads the list after an editor
     * has returned.
     */
    private ActivityController<MainActivity> mainController;

    @Before
    public void setUp() {
        // Gives every data source a 1000 ms duration and zero preparation delay, so players that
        // RingService creates have media info and can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records each shadow as it is created, because RingService owns the real players and the
        // test has no other way to reach them.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void addTwoAlarmsThenListShowsAndSchedulesThemAndARowEdits() throws Exception {
        MainActivity main = alarmTab();
        // No alarm exists yet, so the empty-state view shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_empty).getVisibility());

        AddAlarmActivity add = openAdd(main);
        setTime(add, 7, 30);
        // Setting the wheels alone updates the countdown hint, before anything is saved.
        assertTrue(text(add, R.id.tv_tips).startsWith("距离响铃还有"));
        // Surrounding spaces are trimmed on save; the stored label is checked as "起床" below.
        setLabel(add, " 起床 ");
        sheet(add, R.id.ll_repeat, R.id.tv_weekday);
        sheet(add, R.id.ll_snooze, R.id.tv_snooze_10);
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("闹钟已添加", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        add = openAdd(main);
        setTime(add, 22, 0);
        // A blank label falls back to the default "闹钟", both in the form and in storage.
        setLabel(add, "   ");
        assertEquals("闹钟", text(add, R.id.tv_label_value));
        add.findViewById(R.id.ll_ringtone).performClick();
        Dialog ringtones = ShadowDialog.getLatestDialog();
        ViewGroup list = ringtones.findViewById(R.id.ll_ringtone_list);
        // The first entry of the ringtone list is "无"; choosing it stores the ringtone as "none".
        assertEquals("无", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();
        ringtones.findViewById(R.id.tv_save).performClick();
        assertEquals("无", text(add, R.id.tv_ringtone_value));
        // Vibrate starts on and holiday skipping starts off, so these taps flip them to the stored
        // false and true asserted below.
        add.findViewById(R.id.switch_vibrate).performClick();
        add.findViewById(R.id.switch_holiday).performClick();
        add.findViewById(R.id.tv_save).performClick();

        // Alarms are stored in the order they were added, so index 0 is the 07:30 alarm.
        List<AlarmBean> stored = MMKVUtils.getList("alarm_list", AlarmBean.class);
        assertEquals(2, stored.size());
        AlarmBean wake = stored.get(0);
        AlarmBean night = stored.get(1);
        // The weekday sheet stores days 1 to 5 (Monday to Friday), and the 10-minute snooze is
        // stored as 10.
        assertEquals("7:30 起床 [1, 2, 3, 4, 5] 10", wake.getHour() + ":" + wake.getMinute() + " " + wake.getLabel()
                + " " + wake.getRepeatDays() + " " + wake.getSnoozeInterval());
        assertEquals("闹钟 none", night.getLabel() + " " + night.getRingtone());
        assertTrue(night.getRepeatDays().isEmpty() && !night.isVibrate() && night.isSkipHolidays());

        // Both scheduled as exact wake-up broadcasts at their next matching time.
        long now = System.currentTimeMillis();
        // Located by the "alarm_id" extra of the saved PendingIntent, not by list position.
        ScheduledAlarm wakeAlarm = scheduled(wake);
        assertEquals(AlarmManager.RTC_WAKEUP, wakeAlarm.type);
        // Example: on a Friday at 08:00 the weekday-only 07:30 alarm lands on Monday 07:30, while
        // the one-off 22:00 alarm lands on the same Friday.
        assertEquals(expectedNext(now, 7, 30, true), wakeAlarm.triggerAtTime);
        assertEquals(expectedNext(now, 22, 0, false), scheduled(night).triggerAtTime);
        Intent sent = shadowOf(wakeAlarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), sent.getComponent().getClassName());
        assertEquals("com.zz.timeapp.ALARM_TRIGGER", sent.getAction());
        assertEquals(wake.getId(), sent.getStringExtra("alarm_id"));
        // The request code is the id's hashCode, so each alarm gets its own PendingIntent; the
        // snooze uses hashCode + 9999, checked in the ringing test.
        assertEquals(wake.getId().hashCode(), shadowOf(wakeAlarm.operation).getRequestCode());

        // Back on the tab, both rows show.
        mainController.pause().resume();
        TestSupport.idleFor(500);
        assertEquals(View.GONE, main.findViewById(R.id.cl_empty).getVisibility());
        // Days 1–5 collapse into the single tag "工作日", and no repeat days give "只响一次".
        View row = assertRow(main, 0, "07:30", "起床", "工作日");
        assertRow(main, 1, "22:00", "闹钟", "只响一次");
        TestSupport.screenshot(main.getWindow().getDecorView(), "alarm-list");

        // A row opens the editor on the stored values; saving replaces the same id.
        row.performClick();
        AddAlarmActivity edit = follow(main, AddAlarmActivity.class);
        // The hour wheel's index equals the hour, since setTime spins it straight to the hour
        // value.
        assertEquals(7, ((WheelView) edit.findViewById(R.id.wheel_hour)).getCurrentIndex());
        assertEquals("起床", text(edit, R.id.tv_label_value));
        assertEquals("工作日", text(edit, R.id.tv_repeat_value));
        assertEquals("10分钟", text(edit, R.id.tv_snooze_value));
        edit.findViewById(R.id.ll_label).performClick();
        Dialog labelDialog = ShadowDialog.getLatestDialog();
        assertEquals("起床", ((EditText) labelDialog.findViewById(R.id.et_label)).getText().toString());
        labelDialog.findViewById(R.id.tv_cancel).performClick();
        Dialog repeat = openSheet(edit, R.id.ll_repeat);
        // Both the weekday shortcut and each of Monday to Friday show as selected, while Saturday
        // does not.
        assertTrue(isSelected(repeat, R.id.tv_weekday) && isSelected(repeat, R.id.tv_fri));
        assertFalse(isSelected(repeat, R.id.tv_sat));
        repeat.dismiss();
        assertTrue(isSelected(openSheet(edit, R.id.ll_snooze), R.id.tv_snooze_10));
        ShadowDialog.getLatestDialog().dismiss();
        setTime(edit, 8, 30);
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("闹钟已更新", ShadowToast.getTextOfLatestToast());
        stored = MMKVUtils.getList("alarm_list", AlarmBean.class);
        assertEquals(2, stored.size());
        // Both sides are string concatenations, e.g. "<id>8", so this one assertion checks that
        // the id is kept and the hour is now 8.
        assertEquals(wake.getId() + 8, stored.get(0).getId() + stored.get(0).getHour());
        assertEquals(expectedNext(System.currentTimeMillis(), 8, 30, true), scheduled(wake).triggerAtTime);
        // Rescheduling reuses the same request code, so the new 08:30 broadcast replaces the old
        // one and the count stays at 2.
        assertEquals(2, alarms().getScheduledAlarms().size());
    }

    @Test
    public void rowSwitchSavesCancelsStopsRingingAndSchedulesAgain() throws Exception {
        MainActivity main = alarmTab();
        AddAlarmActivity add = openAdd(main);
        setTime(add, 6, 15);
        add.findViewById(R.id.tv_save).performClick();
        mainController.pause().resume();
        TestSupport.idleFor(500);
        AlarmBean bean = MMKVUtils.getList("alarm_list", AlarmBean.class).get(0);

        // Switching a row off saves open=false, cancels its broadcast and stops RingService in
        // case it is ringing.
        rowOf(main, 0).findViewById(R.id.switch_alarm).performClick();
        assertFalse(MMKVUtils.getList("alarm_list", AlarmBean.class).get(0).isOpen());
        assertNull(scheduled(bean));
        assertEquals(RingService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // The idle lets the row rebind; a switched-off row hides its remaining-time text.
        TestSupport.idleFor(100);
        assertEquals(View.GONE, rowOf(main, 0).findViewById(R.id.tv_remaining).getVisibility());
        rowOf(main, 0).findViewById(R.id.switch_alarm).performClick();
        assertTrue(MMKVUtils.getList("alarm_list", AlarmBean.class).get(0).isOpen());
        // Switching back on schedules the one-off alarm again at its next 06:15.
        assertEquals(expectedNext(System.currentTimeMillis(), 6, 15, false), scheduled(bean).triggerAtTime);
        TestSupport.idleFor(100);
        assertRow(main, 0, "06:15", "闹钟", "只响一次");
    }

    @Test
    public void triggerRingsThenDismissOrSnoozeAndSchedulesTheNext() throws Exception {
        MainActivity main = alarmTab();
        AddAlarmActivity add = openAdd(main);           // one-off, default tone, snooze 5, vibrate
        setTime(add, 9, 45);
        setLabel(add, "吃药");
        add.findViewById(R.id.tv_save).performClick();
        add = openAdd(main);                            // every day
        setTime(add, 18, 0);
        sheet(add, R.id.ll_repeat, R.id.tv_everyday);
        add.findViewById(R.id.tv_save).performClick();
        List<AlarmBean> stored = MMKVUtils.getList("alarm_list", AlarmBean.class);
        AlarmBean once = stored.get(0);
        AlarmBean daily = stored.get(1);

        // The one-off alarm rings, is switched off, and snoozes.
        ServiceController<RingService> service = fire(scheduled(once));
        ShadowMediaPlayer player = players.get(players.size() - 1);
        // With the default tone the player's source is the system default alarm URI.
        assertEquals(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(shadowOf(vibrator()).isVibrating());
        // A one-off alarm switches itself off as soon as it rings, and its regular broadcast is
        // cancelled.
        assertFalse(MMKVUtils.getList("alarm_list", AlarmBean.class).get(0).isOpen());
        assertNull(scheduled(once));

        // RingActivity is started from the application context, not from the main screen.
        RingActivity ring = follow(app, RingActivity.class);
        assertEquals("吃药", text(ring, R.id.tv_ring_label));
        assertEquals("09:45", text(ring, R.id.tv_ring_time));
        // Captured before the tap, so it is a lower bound for the snooze's start time.
        long snoozedAt = System.currentTimeMillis();
        ring.findViewById(R.id.tv_snooze).performClick();
        assertEquals(RingService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Destroying the service releases the player, moving it to END, and stops vibration.
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertFalse(shadowOf(vibrator()).isVibrating());
        TestSupport.idleFor(1000);
        assertEquals(View.VISIBLE, ring.findViewById(R.id.tv_snooze_countdown).getVisibility());
        // The default snooze is 5 minutes; after one idle second the countdown reads 4:5x.
        assertTrue(text(ring, R.id.tv_snooze_countdown).matches("将在 4:5\\d 后再次响铃"));
        ScheduledAlarm snooze = scheduled(once);
        // The snooze carries the same alarm_id but uses request code hashCode + 9999, so it does
        // not replace the alarm's own broadcast.
        assertEquals(once.getId().hashCode() + 9999, shadowOf(snooze.operation).getRequestCode());
        // Expected at snoozedAt + 300000 ms, allowing 5 s of slack for the test's own time.
        assertTrue(Math.abs(snooze.triggerAtTime - snoozedAt - 5 * 60000) < 5000);

        // The snooze rings the switched-off one-off alarm again; snooze then dismiss leaves nothing to ring.
        fire(snooze).destroy();
        ring = follow(app, RingActivity.class);
        ring.findViewById(R.id.tv_snooze).performClick();
        ring.findViewById(R.id.tv_dismiss).performClick();
        // Dismissing after a snooze cancels that snooze, and the one-off alarm has no regular
        // broadcast left.
        assertNull(scheduled(once));

        // The daily alarm rings and is scheduled again; snooze then dismiss stops, closes and keeps only
        // the next day's ring.
        fire(scheduled(daily)).destroy();
        ring = follow(app, RingActivity.class);
        ring.findViewById(R.id.tv_snooze).performClick();
        ring.findViewById(R.id.tv_dismiss).performClick();
        assertEquals(RingService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(ring.isFinishing());
        // Only the daily alarm's next regular ring remains: the snooze is gone and the one-off
        // alarm has nothing scheduled.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(daily.getId().hashCode(), shadowOf(scheduled(daily).operation).getRequestCode());
        assertEquals(expectedNext(System.currentTimeMillis(), 18, 0, false), scheduled(daily).triggerAtTime);
    }

    @Test
    public void nextTriggerTimeAcrossDaysAndWeeks() {
        // 13 October 2023 is a Friday; all cases below start from 08:00 that day.
        long friday8 = millis(LocalDateTime.of(2023, 10, 13, 8, 0));
        // Friday 07:30 has already passed, and Saturday and Sunday are not in 1–5, so the result
        // is Monday the 16th.
        assertEquals(millis(LocalDateTime.of(2023, 10, 16, 7, 30)), next(friday8, 7, 30, 1, 2, 3, 4, 5));
        // A one-off alarm at exactly now is not strictly after now, so it moves to the next day.
        assertEquals(millis(LocalDateTime.of(2023, 10, 14, 8, 0)), next(friday8, 8, 0));
        assertEquals(millis(LocalDateTime.of(2023, 10, 13, 9, 0)), next(friday8, 9, 0));
        // Only Friday (5) repeats, and Friday 08:00 equals now, so the result is one week later.
        assertEquals(millis(LocalDateTime.of(2023, 10, 20, 8, 0)), next(friday8, 8, 0, 5));
        // Day 7 is Sunday, so the result is Sunday the 15th.
        assertEquals(millis(LocalDateTime.of(2023, 10, 15, 7, 0)), next(friday8, 7, 0, 7));
        // From 30 s past 23:59 on 31 December, midnight rolls over into the next year.
        assertEquals(millis(LocalDateTime.of(2024, 1, 1, 0, 0)),
                next(millis(LocalDateTime.of(2023, 12, 31, 23, 59)) + 30000, 0, 0));
    }

    @Test
    public void repeatText() {
        assertEquals("只响一次", bean(7, 0).getRepeatStr());
        // The order of the days does not matter; all seven together read "每天".
        assertEquals("每天", bean(7, 0, 7, 6, 5, 4, 3, 2, 1).getRepeatStr());
        // Six days are listed one by one and are not collapsed into a shortcut.
        assertEquals("周一 周二 周三 周四 周五 周六", bean(7, 0, 1, 2, 3, 4, 5, 6).getRepeatStr());
        assertEquals("工作日", bean(7, 0, 1, 2, 3, 4, 5).getRepeatStr());
        assertEquals("周末", bean(7, 0, 7, 6).getRepeatStr());
        // Days given as 7, 3, 1 are printed Monday first, with Sunday last as "周日".
        assertEquals("周一 周三 周日", bean(7, 0, 7, 3, 1).getRepeatStr());
    }

    @Test
    public void receiverIgnoresUnknownAndSwitchedOffAlarmsAndKnowsDaysOff() {
        // Both alarms are stored switched off; the one-off alarm also has snooze 0.
        AlarmBean offDaily = bean(7, 0, 1, 2, 3, 4, 5, 6, 7);
        offDaily.setOpen(false);
        AlarmBean offOnceNoSnooze = bean(7, 0);
        offOnceNoSnooze.setOpen(false);
        offOnceNoSnooze.setSnoozeInterval(0);
        MMKVUtils.put("alarm_list", Arrays.asList(offDaily, offOnceNoSnooze));
        // An unknown id, a null id and the two switched-off alarms together start no service or
        // activity and schedule nothing.
        for (String id : new String[]{"unknown", null, offDaily.getId(), offOnceNoSnooze.getId()}) {
            new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class)
                    .setAction(AlarmManagerUtils.ACTION_ALARM_TRIGGER).putExtra("alarm_id", id));
        }
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        // The lunar data ends in 2023: National Day is off, its make-up Saturday and later days are not.
        assertTrue(AlarmReceiver.isDayOff(millis(LocalDateTime.of(2023, 10, 2, 7, 0))));
        assertFalse(AlarmReceiver.isDayOff(millis(LocalDateTime.of(2023, 10, 7, 7, 0))));
        assertFalse(AlarmReceiver.isDayOff(millis(LocalDateTime.of(2023, 10, 9, 7, 0))));
    }

    @Test
    public void ringServicePlaysTheAlarmsToneOrNoneAndVibratesOnlyWhenSet() {
        AlarmBean chosen = bean(7, 0);
        chosen.setRingtone("content://media/internal/audio/media/7");
        chosen.setVibrate(false);
        AlarmBean silent = bean(7, 0);
        silent.setRingtone("none");
        silent.setVibrate(false);
        MMKVUtils.put("alarm_list", Arrays.asList(chosen, silent));

        // The alarm's own content URI becomes the player's data source, and vibrate=false leaves
        // the vibrator idle.
        ServiceController<RingService> service = startRing(chosen.getId());
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(app, Uri.parse(chosen.getRingtone())), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertFalse(shadowOf(vibrator()).isVibrating());
        service.destroy();

        // A "none" tone and an unknown id both create no player, so the count stays at 1.
        startRing(silent.getId()).destroy();
        startRing("unknown").destroy();
        assertEquals(1, players.size());
        assertFalse(shadowOf(vibrator()).isVibrating());
    }

    /**
     * Opens the main screen on the alarm tab and keeps its controller for later pause/resume.
     */
    private MainActivity alarmTab() {
        mainController = TestSupport.openTab(R.id.ll_tab_alarm);
        return mainController.get();
    }

    private static AddAlarmActivity openAdd(MainActivity main) {
        main.findViewById(R.id.fab_add).performClick();
        return follow(main, AddAlarmActivity.class);
    }

    /**
     * The wheels are spun to indexes equal to the hour and minute values.
     */
    private static void setTime(Activity activity, int hour, int minute) {
        spin(activity.findViewById(R.id.wheel_hour), hour);
        spin(activity.findViewById(R.id.wheel_minute), minute);
    }

    /**
     * Types the label into the dialog and confirms it with the dialog's save button.
     */
    private static void setLabel(Activity activity, String label) {
        activity.findViewById(R.id.ll_label).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_label)).setText(label);
        dialog.findViewById(R.id.tv_save).performClick();
    }

    private static Dialog openSheet(Activity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void sheet(Activity activity, int rowId, int tagId) {
        Dialog dialog = openSheet(activity, rowId);
        dialog.findViewById(tagId).performClick();
        dialog.findViewById(R.id.tv_save).performClick();
    }

    /**
     * A tag counts as selected when its text colour is white.
     */
    private boolean isSelected(Dialog dialog, int tagId) {
        return ((TextView) dialog.findViewById(tagId)).getCurrentTextColor() == app.getColor(R.color.white);
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
     * visible positions work here.
     */
    private static View rowOf(MainActivity main, int position) {
        RecyclerView rv = main.findViewById(R.id.rv_alarm);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each row must carry exactly one tag. The remaining-time text must match, e.g.,
     * "1天2小时3分钟后响铃", and its length check rejects the bare "后响铃" of three characters.
     */
    private static View assertRow(MainActivity main, int position, String time, String label, String tag) {
        View row = rowOf(main, position);
        assertEquals(time, ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(label, ((TextView) row.findViewById(R.id.tv_label)).getText().toString());
        ViewGroup tags = row.findViewById(R.id.flowLayout);
        assertEquals(1, tags.getChildCount());
        assertEquals(tag, ((TextView) tags.getChildAt(0)).getText().toString());
        String left = ((TextView) row.findViewById(R.id.tv_remaining)).getText().toString();
        assertTrue(left, left.matches("(\\d+天)?(\\d+小时)?(\\d+分钟)?后响铃") && left.length() > 3);
        return row;
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The scheduled broadcast for the alarm (its own or its snooze), or null. */
    private ScheduledAlarm scheduled(AlarmBean bean) {
        for (ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // The first match wins; a snooze broadcast carries the same alarm_id as the alarm's
            // own broadcast.
            if (bean.getId().equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("alarm_id"))) {
                return alarm;
            }
        }
        return null;
    }

    /** Fires the alarm as AlarmManager would and starts the service the receiver asked for. */
    private ServiceController<RingService> fire(ScheduledAlarm alarm) {
        // Firing sends the PendingIntent; the idle lets AlarmReceiver run. Robolectric only
        // records the service start, so the service is built here from that recorded intent.
        alarms().fireAlarm(alarm);
        TestSupport.idleFor(100);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RingService.class.getName(), started.getComponent().getClassName());
        // Runs onCreate, then onStartCommand with flags 0 and startId 1.
        return Robolectric.buildService(RingService.class, started).create().startCommand(0, 1);
    }

    /**
     * Starts RingService directly, without going through the receiver or any schedule.
     */
    private ServiceController<RingService> startRing(String id) {
        return Robolectric.buildService(RingService.class,
                new Intent(app, RingService.class).putExtra("alarm_id", id)).create().startCommand(0, 1);
    }

    private Vibrator vibrator() {
        return (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Copies the days into a mutable list; passing no days gives a one-off alarm.
     */
    private static AlarmBean bean(int hour, int minute, Integer... days) {
        AlarmBean bean = new AlarmBean();
        bean.setHour(hour);
        bean.setMinute(minute);
        bean.setRepeatDays(new ArrayList<>(Arrays.asList(days)));
        return bean;
    }

    private static long next(long now, int hour, int minute, Integer... days) {
        return AlarmManagerUtils.getNextAlarmTime(bean(hour, minute, days), now);
    }

    /**
     * Uses the system default zone, the same zone the LocalDateTime expectations assume.
     */
    private static long millis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Worked out apart from the app: the first hh:mm strictly after now, on a weekday if asked. */
    private static long expectedNext(long now, int hour, int minute, boolean weekdaysOnly) {
        // Starts from today at hh:mm:00 and moves forward one day at a time.
        LocalDateTime time = LocalDateTime.now().withHour(hour).withMinute(minute).withSecond(0).withNano(0);
        // The loop ends at the first time strictly after now that, if asked, falls on Monday to
        // Friday (values 1–5). Example: on a Saturday at 10:00, weekday 07:30 skips Saturday and
        // Sunday and lands on Monday.
        while (millis(time) <= now || weekdaysOnly && time.getDayOfWeek().getValue() > 5) {
            time = time.plusDays(1);
        }
        return millis(time);
    }
}
