/*
 * Exercises the sleep-sound player, the pomodoro and the timer. The main looper's clock is the
 * only time source, so each idleFor moves playback, countdowns and the stopwatch by exact amounts.
 * The @Before step pauses the Choreographer and records every MediaPlayer created into players. It
 * also answers the player shadow's media-info queries with each bundled sound's real length from
 * oggMillis. sounding, assertAlarmSounds and vibrating read shadow state to tell which audio plays
 * and whether the vibrator runs. tap, dialog, bgRes and ringAlpha read and drive the views.
 */
package com.zz.timeapp;

import static com.zz.timeapp.TestSupport.openTool;
import static com.zz.timeapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zz.timeapp.ui.PomodoroActivity;
import com.zz.timeapp.ui.TimerActivity;
import com.zz.timeapp.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * J7 sleep sounds, J16 pomodoro and J17 timer, from the main screen's tabs, then the rules they
 * rest on. ShadowMediaPlayer reads no files, so a MediaInfoProvider gives it each bundled .ogg's
 * real length, read from the file's Ogg pages. The app's classes are instrumented so that the
 * stopwatch's System.currentTimeMillis() follows the main looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.zz.timeapp")
public class SleepPomodoroTimerTest {

    /**
     * The eight bundled sounds in row order: the first four fill the voice tab and the last four
     * the nature tab, as the row checks below show.
     */
    private static final int[] RAWS = {R.raw.yujie, R.raw.wenrou, R.raw.nanyou, R.raw.luoli,
            R.raw.lingting, R.raw.qingchen, R.raw.tongnian, R.raw.xiangshou};
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Every player the app creates, in creation order, including released ones; sounding filters
     * them by state.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void mediaFromBundledFilesAndClockOnlyAsAdvanced() {
        // Frames wait for the clock instead of moving it on by a frame each.
        ShadowChoreographer.setPaused(true);
        // Registered before any screen opens, so every player created afterwards lands in the
        // list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            for (int raw : RAWS) {
                if (source.equals(DataSource.toDataSource(
                        "android.resource://" + context.getPackageName() + "/" + raw))) {
                    // A preparation delay of 0 lets prepare finish without waiting on the clock.
                    return new ShadowMediaPlayer.MediaInfo(oggMillis(raw), 0);
                }
            }
            // The device's own alarm tone: no file of ours.
            return new ShadowMediaPlayer.MediaInfo();
        });
    }

    /** Length of an Ogg Vorbis file: last page's granule position / identification header's rate. */
    private int oggMillis(int raw) {
        try (InputStream in = context.getResources().openRawResource(raw)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            ByteBuffer b = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
            // An Ogg page header is 27 bytes, and its byte 26 counts the segment-table bytes that
            // follow it. The first packet therefore starts at 27 plus that count.
            int firstPacket = 27 + (b.get(26) & 0xff);
            // The Vorbis identification packet opens with a type byte followed by the six letters
            // vorbis.
            assertEquals("vorbis", new String(b.array(), firstPacket + 1, 6, "US-ASCII"));
            // After the type (1 byte), "vorbis" (6), version (4) and channel count (1) comes the
            // 32-bit little-endian sample rate at offset 12.
            int rate = b.getInt(firstPacket + 12);
            // Scans back from the last 4-byte window to the final page's OggS capture pattern.
            int last = b.limit() - 4;
            while (!new String(b.array(), last, 4, "US-ASCII").equals("OggS")) last--;
            // The granule position at page offset 6 is a 64-bit count of samples up to the end of
            // the file. Multiplying before dividing keeps millisecond precision: 105840 samples at
            // 44100 Hz give 2400 ms.
            return (int) (b.getLong(last + 6) * 1000 / rate);
        } catch (IOException e) {
            // An unreadable raw file fails the test instead of yielding a length.
            throw new AssertionError(e);
        }
    }

    private List<ShadowMediaPlayer> sounding() {
        List<ShadowMediaPlayer> list = new ArrayList<>();
        // Only players in the STARTED state count; paused, ended and released ones are skipped.
        for (MediaPlayer p : players) if (shadowOf(p).getState() == State.STARTED) list.add(shadowOf(p));
        return list;
    }

    /** Exactly one player sounds: the device's alarm tone, looping. */
    private void assertAlarmSounds() {
        // A second sounding player would mean an earlier sound or alarm was left running.
        assertEquals(1, sounding().size());
        assertEquals(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                sounding().get(0).getDataSource());
        // The alarm loops, so it rings until something silences it.
        for (MediaPlayer p : players) if (shadowOf(p).getState() == State.STARTED) assertTrue(p.isLooping());
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    private static void tap(Activity a, int id) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here. Idling then runs work the click posted, without moving the clock.
        assertTrue(a.findViewById(id).performClick());
        shadowOf(a.getMainLooper()).idle();
    }

    private static Dialog dialog() {
        // Gives the dialog time to show before the latest one is fetched.
        TestSupport.idleFor(100);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    private static int bgRes(View v) {
        // Backgrounds are compared by the resource id they were created from.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Alpha of the ring at its left (9 o'clock) and right (3 o'clock) points, as drawn. */
    private static int[] ringAlpha(View ring) {
        // Draws the view into an offscreen bitmap so the ring's current sweep can be sampled.
        Bitmap bitmap = Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(bitmap));
        // Samples 5 dp in from each side at mid-height, taken as a point on the ring's stroke.
        // Alpha above 200 means the ring is drawn there; below 100 means it is not.
        int edge = (int) (5 * ring.getResources().getDisplayMetrics().density);
        int y = ring.getHeight() / 2;
        return new int[]{Color.alpha(bitmap.getPixel(edge, y)),
                Color.alpha(bitmap.getPixel(ring.getWidth() - 1 - edge, y))};
    }

    /** Moves the wheel on by whole rows, then lets it settle. */
    private static void dragWheel(Activity a, int id, int rows) {
        WheelView wheel = a.findViewById(id);
        // spin takes an absolute index, so the current index is added; a negative rows value moves
        // back.
        TestSupport.spin(wheel, wheel.getCurrentIndex() + rows);
        TestSupport.idleFor(500);
    }

    // ---- J7 ----

    private static void assertRows(RecyclerView rv, String[] titles, String[] lengths, int playing) {
        // Each tab shows four rows.
        assertEquals(4, rv.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(lengths[i], ((TextView) row.findViewById(R.id.tv_duration)).getText().toString());
            // The playing row shows the stop icon and every other row the play icon; -1 expects
            // none playing.
            assertEquals(i == playing ? R.mipmap.stop : R.mipmap.play, bgRes(row.findViewById(R.id.tv_play)));
        }
    }

    private static void tapPlay(RecyclerView rv, int row) {
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_play).performClick();
        // Gives the adapter 500 ms to redraw the icons after the click.
        TestSupport.idleFor(500);
    }

    @Test
    public void sleepTabPlaysPausesResumesSwitchesRowAndTab() throws Exception {
        ActivityController<MainActivity> controller = TestSupport.openTab(R.id.ll_tab_sleep);
        MainActivity main = controller.get();
        RecyclerView rv = main.findViewById(R.id.rv_audio);
        String[] voice = {"御姐音助眠", "温柔女友助眠", "男友语音助眠", "萝莉音助眠"};
        // The bundled files last 2.0, 2.4, 2.8 and 3.2 s.
        String[] lengths = {"00:02", "00:02", "00:02", "00:03"};
        // Lengths are cut to whole seconds, so 2.4 s and 2.8 s both read 00:02. No row plays yet.
        assertRows(rv, voice, lengths, -1);
        assertTrue(sounding().isEmpty());

        tapPlay(rv, 1);
        assertRows(rv, voice, lengths, 1);
        // Tapping row 1 creates exactly one player, for wenrou.
        ShadowMediaPlayer first = sounding().get(0);
        assertEquals(1, sounding().size());
        assertEquals(R.raw.wenrou, first.getSourceResId());
        TestSupport.idleFor(10000);
        assertEquals(State.STARTED, first.getState()); // loops past its 2.4 s
        TestSupport.screenshot(main.getWindow().getDecorView(), "sleep-playing");

        // A second tap on the playing row pauses that same player, and a third resumes it rather
        // than creating a new one.
        tapPlay(rv, 1);
        assertEquals(State.PAUSED, first.getState());
        assertRows(rv, voice, lengths, -1);
        tapPlay(rv, 1);
        assertEquals(State.STARTED, first.getState());
        assertRows(rv, voice, lengths, 1);

        // Choosing another row releases the first player (END) and starts a new one for luoli.
        tapPlay(rv, 3);
        assertEquals(State.END, first.getState());
        assertEquals(R.raw.luoli, sounding().get(0).getSourceResId());
        assertRows(rv, voice, lengths, 3);

        // Switching tabs stops playback and resets every icon to play.
        tap(main, R.id.tab_nature);
        TestSupport.idleFor(500);
        assertTrue(sounding().isEmpty());
        assertRows(rv, new String[]{"聆听自然入眠", "清晨山间入眠", "童年往事入眠", "享受当下入眠"},
                new String[]{"00:03", "00:04", "00:04", "00:04"}, -1);
        tapPlay(rv, 0);
        assertEquals(R.raw.lingting, sounding().get(0).getSourceResId());

        // Leaving the screen ends playback.
        controller.pause().stop().destroy();
        assertTrue(sounding().isEmpty());
    }

    // ---- J16 ----

    /** Types minutes into the open duration dialog and saves. */
    private static void typeDuration(Dialog d, String minutes) {
        ((EditText) d.findViewById(R.id.et_duration)).setText(minutes);
        // Saving runs the dialog's validation; an accepted value closes the dialog.
        d.findViewById(R.id.btn_save_duration).performClick();
        TestSupport.idleFor(100);
    }

    @Test
    public void pomodoroCountsDownRestsAndRings() throws Exception {
        PomodoroActivity p = openTool(R.id.item_pomodoro, PomodoroActivity.class);
        View ring = p.findViewById(R.id.progress_view);
        tap(p, R.id.tv_time);
        Dialog d = dialog();
        // The dialog opens with the current length in minutes, 1 on a fresh screen.
        assertEquals("1", ((EditText) d.findViewById(R.id.et_duration)).getText().toString());
        typeDuration(d, "3");
        // 3 is below the 5-minute floor.
        assertEquals("请输入5-180之间的整数", ShadowToast.getTextOfLatestToast());
        typeDuration(d, "abc");
        // Non-numeric text gets a different toast. After either refusal the dialog stays open and
        // the time is unchanged.
        assertEquals("输入无效", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertEquals("01:00", text(p, R.id.tv_time));
        typeDuration(d, "25");
        assertFalse(d.isShowing());
        assertEquals("25:00", text(p, R.id.tv_time));
        TestSupport.screenshot(p.getWindow().getDecorView(), "pomodoro");
        // At the start the ring is full, so both sample points are drawn.
        assertTrue(ringAlpha(ring)[0] > 200 && ringAlpha(ring)[1] > 200);

        tap(p, R.id.btn_start);
        // While running, the start button shows the pause icon.
        assertEquals(R.mipmap.pause, bgRes(p.findViewById(R.id.btn_start)));
        TestSupport.idleFor(1000);
        assertEquals("24:59", text(p, R.id.tv_time));
        TestSupport.idleFor(12 * 60_000);
        // 12:59 of 25:00 is about 52% left, an arc of about 187° clockwise from 12 o'clock. It
        // covers 3 o'clock but not 9 o'clock.
        assertEquals("12:59", text(p, R.id.tv_time));
        // The ring shows the share left, drawn clockwise from the top: the right half only.
        assertTrue(ringAlpha(ring)[0] < 100 && ringAlpha(ring)[1] > 200);

        tap(p, R.id.btn_start); // pause
        // Five paused seconds leave the display unchanged.
        TestSupport.idleFor(5000);
        assertEquals("12:59", text(p, R.id.tv_time));
        // Reset restores the full length and hides its own button.
        tap(p, R.id.btn_reset);
        assertEquals("25:00", text(p, R.id.tv_time));
        assertEquals(View.INVISIBLE, p.findViewById(R.id.btn_reset).getVisibility());

        // Settings: rest 5 minutes, saved; vibrate and sound stay on.
        tap(p, R.id.btn_settings);
        Dialog settings = dialog();
        // The rest row opens a second dialog listing the rest lengths.
        settings.findViewById(R.id.row_rest).performClick();
        RecyclerView options = dialog().findViewById(R.id.rv_rest_options);
        // Option position 3 is 5分钟.
        TextView five = (TextView) options.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("5分钟", five.getText().toString());
        five.performClick();
        TestSupport.idleFor(100);
        // The choice shows in the settings dialog before it is saved.
        assertEquals("5分钟", ((TextView) settings.findViewById(R.id.tv_rest_duration)).getText().toString());
        settings.findViewById(R.id.btn_save_settings).performClick();
        TestSupport.idleFor(100);

        tap(p, R.id.btn_start);
        // When the full 25 minutes run out, the alarm loops, the vibrator runs, and the screen
        // switches to rest with its 5-minute length and rest buttons.
        TestSupport.idleFor(25 * 60_000);
        assertAlarmSounds();
        assertTrue(vibrating());
        assertEquals("休息一下", text(p, R.id.tvType));
        assertEquals(View.VISIBLE, p.findViewById(R.id.llRestButtons).getVisibility());
        assertEquals("05:00", text(p, R.id.tv_time));

        // Starting the rest silences tone and vibration, and the rest counts down.
        tap(p, R.id.btn_start_rest);
        assertTrue(sounding().isEmpty());
        assertFalse(vibrating());
        TestSupport.idleFor(1000);
        assertEquals("04:59", text(p, R.id.tv_time));
        // When the rest ends the alarm rings again, and the focus length returns, waiting to
        // start.
        TestSupport.idleFor(5 * 60_000);
        assertAlarmSounds();
        assertEquals("专注一下", text(p, R.id.tvType));
        assertEquals("25:00", text(p, R.id.tv_time));

        // Skipping the rest silences the alarm, hides the rest buttons and starts focus at once.
        tap(p, R.id.btn_skip_rest);
        assertTrue(sounding().isEmpty());
        assertEquals(View.GONE, p.findViewById(R.id.llRestButtons).getVisibility());
        TestSupport.idleFor(1000);
        assertEquals("24:59", text(p, R.id.tv_time));
    }

    // ---- J17 ----

    private static String lapRow(RecyclerView rv, int position) {
        // A lap row reads as lap number, interval since the previous lap, and total time,
        // space-separated.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_lap_num)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_lap_interval)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_lap_time)).getText();
    }

    @Test
    public void timerStopwatchLapsAndCountdownAlarm() throws Exception {
        TimerActivity t = openTool(R.id.item_timer, TimerActivity.class);
        // The stopwatch reads minutes:seconds:hundredths, so 5 s shows 00:05:00.
        tap(t, R.id.ivStart1);
        TestSupport.idleFor(5000);
        assertEquals("00:05:00", text(t, R.id.tvTimer));
        // Laps are taken at 5.0 s and 7.4 s.
        tap(t, R.id.ivJc);
        TestSupport.idleFor(2400);
        tap(t, R.id.ivJc);
        RecyclerView laps = t.findViewById(R.id.rvContent);
        assertEquals(View.VISIBLE, t.findViewById(R.id.llList).getVisibility());
        // The lap list appears once there are laps.
        assertEquals(2, laps.getAdapter().getItemCount());
        // Lets the rows lay out before they are read.
        TestSupport.idleFor(100);
        // Newest lap first: lap 2 took 7400 - 5000 = 2400 ms (00:02:40) and ended at 7400 ms
        // (00:07:40).
        assertEquals("02 00:02:40 00:07:40", lapRow(laps, 0));
        assertEquals("01 00:05:00 00:05:00", lapRow(laps, 1));
        tap(t, R.id.ivStart1); // pause
        // Reset after a pause zeroes the readout, empties the laps and hides the list.
        tap(t, R.id.ivCz1);
        assertEquals("00:00:00", text(t, R.id.tvTimer));
        assertEquals(0, laps.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, t.findViewById(R.id.llList).getVisibility());

        tap(t, R.id.tv_tab_solar);
        // On the countdown tab with every wheel at zero, start is refused with a toast and the
        // wheels stay.
        tap(t, R.id.ivStart2);
        assertEquals("请设置倒计时时间", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, t.findViewById(R.id.llTime).getVisibility());

        // Minute wheel up one and seconds wheel up 30 give 1:30.
        dragWheel(t, R.id.wheel_minute, 1);
        dragWheel(t, R.id.wheel_seconds, 30);
        TestSupport.screenshot(t.getWindow().getDecorView(), "timer-wheels");
        tap(t, R.id.ivStart2);
        // Starting shows the countdown display, in mm:ss under one hour.
        assertEquals(View.VISIBLE, t.findViewById(R.id.flTimer).getVisibility());
        assertEquals("01:30", text(t, R.id.tv_time));
        TestSupport.idleFor(10_000);
        assertEquals("01:20", text(t, R.id.tv_time));
        tap(t, R.id.ivStart2); // pause
        // Thirty paused seconds are not counted.
        TestSupport.idleFor(30_000);
        assertEquals("01:20", text(t, R.id.tv_time));
        tap(t, R.id.ivStart2); // resume
        // Resumed, 60 s take 01:20 to 00:20, and nothing sounds before zero.
        TestSupport.idleFor(60_000);
        assertEquals("00:20", text(t, R.id.tv_time));
        assertTrue(sounding().isEmpty());
        TestSupport.idleFor(20_000);
        // At zero the alarm loops and the vibrator runs.
        assertEquals("00:00", text(t, R.id.tv_time));
        assertAlarmSounds();
        assertTrue(vibrating());

        // Reset silences both and returns to the wheels.
        tap(t, R.id.ivCz2);
        assertTrue(sounding().isEmpty());
        assertFalse(vibrating());
        assertEquals(View.VISIBLE, t.findViewById(R.id.llTime).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.flTimer).getVisibility());
    }

    // ---- rules ----

    @Test
    public void pomodoroLengthLimitsAndEndWithoutRestFollowSettings() throws Exception {
        PomodoroActivity p = openTool(R.id.item_pomodoro, PomodoroActivity.class);
        tap(p, R.id.tv_time);
        Dialog d = dialog();
        // 181 is one above the 180-minute ceiling.
        typeDuration(d, "181");
        assertEquals("请输入5-180之间的整数", ShadowToast.getTextOfLatestToast());
        typeDuration(d, "180");
        assertEquals("180:00", text(p, R.id.tv_time)); // minutes do not wrap into hours
        tap(p, R.id.tv_time);
        // 5, the floor, is accepted.
        typeDuration(dialog(), "5");
        assertEquals("05:00", text(p, R.id.tv_time));

        // Sound off, saved; vibrate stays on; no rest (the default).
        tap(p, R.id.btn_settings);
        Dialog settings = dialog();
        // Rest defaults to 0 minutes.
        assertEquals("0分钟", ((TextView) settings.findViewById(R.id.tv_rest_duration)).getText().toString());
        settings.findViewById(R.id.iv_sound).performClick();
        // Tapping the sound switch turns it off, shown by the se icon.
        assertEquals(R.mipmap.se, bgRes(settings.findViewById(R.id.iv_sound)));
        settings.findViewById(R.id.btn_save_settings).performClick();

        tap(p, R.id.btn_start);
        // With no rest and sound off, the end of focus gives only a toast and vibration.
        TestSupport.idleFor(5 * 60_000);
        assertEquals("专注结束！", ShadowToast.getTextOfLatestToast());
        assertTrue(vibrating());
        assertTrue(sounding().isEmpty());
        // The length resets for the next round, and the controls return to idle.
        assertEquals("05:00", text(p, R.id.tv_time));
        assertEquals(View.GONE, p.findViewById(R.id.llRestButtons).getVisibility());
        assertEquals(View.INVISIBLE, p.findViewById(R.id.btn_reset).getVisibility());
        assertEquals(R.mipmap.start, bgRes(p.findViewById(R.id.btn_start)));

        // Starting again silences the alarm and runs a new focus phase.
        tap(p, R.id.btn_start);
        assertFalse(vibrating());
        assertEquals(R.mipmap.pause, bgRes(p.findViewById(R.id.btn_start)));
        // The new round counts down from 05:00.
        TestSupport.idleFor(1000);
        assertEquals("04:59", text(p, R.id.tv_time));
    }

    @Test
    public void timerLapAcrossPauseHourFormatAndRestartAfterEnd() throws Exception {
        TimerActivity t = openTool(R.id.item_timer, TimerActivity.class);
        tap(t, R.id.ivStart1);
        // The first lap falls at 1230 ms, which reads 00:01:23 because hundredths are cut, not
        // rounded.
        TestSupport.idleFor(1230);
        tap(t, R.id.ivJc);
        tap(t, R.id.ivStart1); // pause: the paused time is not counted
        TestSupport.idleFor(5000);
        // The readout stays frozen while paused.
        assertEquals("00:01:23", text(t, R.id.tvTimer));
        tap(t, R.id.ivStart1);
        TestSupport.idleFor(2000);
        // The second lap comes after 2 more running seconds: interval 2000 ms (00:02:00), total
        // 1230 + 2000 = 3230 ms (00:03:23). The 5 paused seconds are excluded.
        tap(t, R.id.ivJc);
        TestSupport.idleFor(100);
        assertEquals("02 00:02:00 00:03:23", lapRow(t.findViewById(R.id.rvContent), 0));

        tap(t, R.id.tv_tab_solar);
        TestSupport.idleFor(100);
        // Hour wheel up one gives a one-hour countdown.
        dragWheel(t, R.id.wheel_hour, 1);
        tap(t, R.id.ivStart2);
        // From one hour up, the display adds an hours field.
        assertEquals("01:00:00", text(t, R.id.tv_time));
        TestSupport.idleFor(1000);
        assertEquals("59:59", text(t, R.id.tv_time)); // hours only from one hour up
        // Reset returns to the wheels with their positions kept, which is why the hour wheel is
        // moved back next.
        tap(t, R.id.ivCz2);

        // 5 s with vibration switched off: the switch applies at once.
        dragWheel(t, R.id.wheel_hour, -1);
        dragWheel(t, R.id.wheel_seconds, 5);
        // ivTx opens the same settings dialog, but without the rest row.
        tap(t, R.id.ivTx);
        Dialog settings = dialog();
        assertEquals(View.GONE, settings.findViewById(R.id.row_rest).getVisibility());
        // Vibration is switched off before saving.
        settings.findViewById(R.id.iv_vibrate).performClick();
        settings.findViewById(R.id.btn_save_settings).performClick();
        tap(t, R.id.ivStart2);
        TestSupport.idleFor(5000);
        assertEquals("00:00", text(t, R.id.tv_time));
        assertAlarmSounds();
        // The tone still rings; only vibration is off.
        assertFalse(vibrating());
        // After the end, the button shows the start icon again.
        assertEquals(R.mipmap.start, bgRes(t.findViewById(R.id.ivStart2)));

        // Start after the end silences the alarm and runs the same length again.
        tap(t, R.id.ivStart2);
        assertTrue(sounding().isEmpty());
        assertEquals(R.mipmap.pause, bgRes(t.findViewById(R.id.ivStart2)));
        TestSupport.idleFor(1000);
        // Starting again runs the same 5 s, so 1 s later it reads 00:04.
        assertEquals("00:04", text(t, R.id.tv_time));
    }
}
