/*
 * Robolectric tests drive MainActivity and the ad and device helpers, then check what they show
 * and report. The ad managers and the user id keep static state, and the app parameter object is
 * shared, so resetStatics clears that state before and after every test. It also puts back the
 * reward ad id and channel read when the test instance was made. Ad flows report through the
 * Events recorder, and the helpers below find a tab's ad slot and check that it holds one labelled
 * ad.
 */
package com.zz.timeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.sztle.admodule.outstatus.AppStatusProcessor;
import com.zz.timeapp.fragment.MineFragment;
import com.zz.timeapp.fragment.ToolsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.ad.FeedAdManager;
import app.ad.RewardAdManager;
import app.device.DeviceUtil;
import callback.AdCallback;
import user.PrefsHolder;
import user.UserIdHolder;

/**
 * J21 native ad slot on the mine and tools tabs, J22 reward video, J23 device facts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdDeviceTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The tests change fields on this shared AppParam object and expect DeviceUtil and
     * RewardAdManager to see the change, so its original reward ad id and channel are kept in the
     * next two fields.
     */
    private final AppStatusProcessor.AppParam param = AppStatusProcessor.getAppParam();
    private final String rewardId = param.rewardedVideoAdId;
    private final String channel = param.channel;

    @Before
    @After
    public void resetStatics() {
        FeedAdManager.isFeedLoading = false;
        FeedAdManager.feedAdQueue.clear();
        RewardAdManager.isRewardLoading = false;
        RewardAdManager.rewardVideoAd = null;
        UserIdHolder.userId = null;
        param.rewardedVideoAdId = rewardId;
        param.channel = channel;
    }

    /** Records what an ad flow reports, in order. */
    private static final class Events implements AdCallback {
        /**
         * Entries read "load <bool>", "show <ecpm>" and "end <bool>" in call order, so a test can
         * assert the whole sequence at once.
         */
        final List<String> list = new ArrayList<>();

        @Override
        public void onJustEnd(boolean success) {
            list.add("end " + success);
        }

        @Override
        public void onAdLoadEnd(boolean success) {
            list.add("load " + success);
        }

        @Override
        public void onAdShow(String ecpm) {
            list.add("show " + ecpm);
        }
    }

    private static TextView findText(View view, String text) {
        // Searches depth-first and returns the first TextView, in child order, whose text equals
        // the string; contentEquals compares any CharSequence, styled or not. Returns null when
        // nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static FrameLayout adSlot(MainActivity main, int tab, Class<?> kind) {
        // Clicks the tab, lets time pass, then returns the ad_container of the first attached
        // fragment of the given class. An AssertionError naming the class means no such fragment
        // was found.
        main.findViewById(tab).performClick();
        TestSupport.idleFor(500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f.getView().findViewById(R.id.ad_container);
        }
        throw new AssertionError(kind);
    }

    private static View shownAd(FrameLayout container) {
        // A shown ad means a visible container with exactly one child and the ad label somewhere
        // inside it. The child is returned so tests can compare identities.
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertNotNull(findText(container, "广告"));
        return container.getChildAt(0);
    }

    // ---- J21 ----

    @Test
    public void mineAndToolsTabsShowNativeAdAndDislikeRemovesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout tools = adSlot(main, R.id.ll_tab_tools, ToolsFragment.class);
        View toolsAd = shownAd(tools);
        FrameLayout mine = adSlot(main, R.id.ll_tab_mine, MineFragment.class);
        // Each tab's slot holds its own ad view.
        assertNotSame(toolsAd, shownAd(mine));
        TestSupport.screenshot(main.getWindow().getDecorView(), "ad-mine-tab");
        // No TTFeedAd log is written while the ads are only shown.
        assertTrue(ShadowLog.getLogsForTag("TTFeedAd").isEmpty());

        // The close mark opens a dislike dialog. Choosing its first item must empty and hide only
        // the mine slot, leave the tools ad in place and write exactly one TTFeedAd log.
        findText(mine, "×").performClick();
        AlertDialog dislike = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dislike.isShowing());
        shadowOf(dislike).clickOnItem(0);
        TestSupport.idleFor(100);
        assertEquals(0, mine.getChildCount());
        assertEquals(View.GONE, mine.getVisibility());
        assertSame(toolsAd, shownAd(tools));
        assertEquals(1, ShadowLog.getLogsForTag("TTFeedAd").size());
    }

    @Test
    public void secondResumeShowsQueuedAdWithoutNewLoad() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FrameLayout mine = adSlot(controller.get(), R.id.ll_tab_mine, MineFragment.class);
        View first = shownAd(mine);
        // After one ad is shown, one more ad waits in the queue.
        assertEquals(1, FeedAdManager.feedAdQueue.size());
        // The queued ad has no show eCPM info yet.
        Field manager = TTFeedAd.class.getDeclaredField("mediationManager");
        manager.setAccessible(true);
        manager.set(FeedAdManager.feedAdQueue.peek(), new MediationNativeManager(null));

        // isFeedLoading is still false right after the resume, so the resume used the queued ad
        // instead of starting a load. After idling, a new view shows and the queue is empty.
        controller.pause().resume();
        assertFalse(FeedAdManager.isFeedLoading);
        TestSupport.idleFor(100);
        assertNotSame(first, shownAd(mine));
        assertTrue(FeedAdManager.feedAdQueue.isEmpty());
    }

    // ---- J22 ----

    @Test
    public void rewardVideoLoadsShowsAndEnds() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Events events = new Events();
        RewardAdManager.loadRewardVideo(activity, events);
        TestSupport.idleFor(100);
        // Within 100 ms the load succeeds and the ad reports an eCPM of "0". The video is a dialog
        // that carries the ad label.
        assertEquals(List.of("load true", "show 0"), events.list);
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        assertNotNull(findText(video.getWindow().getDecorView(), "广告"));

        // After 3000 ms more the dialog has closed and the flow ends with success.
        TestSupport.idleFor(3000);
        assertFalse(video.isShowing());
        assertEquals(List.of("load true", "show 0", "end true"), events.list);
    }

    @Test
    public void rewardVideoGuardsAndLoadError() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Events noActivity = new Events();
        // A null activity ends with false at once, before any idling, and reports no load.
        RewardAdManager.loadRewardVideo(null, noActivity);
        assertEquals(List.of("end false"), noActivity.list);

        // A second request while the first loads ends at once; the first goes on.
        Events first = new Events();
        Events second = new Events();
        RewardAdManager.loadRewardVideo(activity, first);
        RewardAdManager.loadRewardVideo(activity, second);
        assertEquals(List.of("end false"), second.list);
        // 3100 ms covers the 100 ms to show plus the 3000 ms to end seen in the previous test.
        TestSupport.idleFor(3100);
        assertEquals(List.of("load true", "show 0", "end true"), first.list);

        // A blank ad id fails the load, which frees the manager for the next request.
        param.rewardedVideoAdId = " ";
        Events failed = new Events();
        RewardAdManager.loadRewardVideo(activity, failed);
        TestSupport.idleFor(100);
        // The failure reports only "load false", with no end event.
        assertEquals(List.of("load false"), failed.list);
        assertFalse(RewardAdManager.isRewardLoading);
    }

    // ---- J23 ----

    @Test
    public void deviceFactsAnswerFromTheDevice() {
        String id = DeviceUtil.getUserId();
        assertNotNull(id);
        // The id stays the same across calls. With the in-memory copy cleared, it is read back
        // from the stored prefs.
        assertEquals(id, DeviceUtil.getUserId());
        UserIdHolder.userId = null; // the app restarts; its prefs stay
        assertEquals(id, DeviceUtil.getUserId());
        assertEquals(id, PrefsHolder.getInstance().prefs.getString("KEY_USER_ID", null));

        shadowOf(context.getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Adding an accelerometer to the shadow sensor manager is enough for hasAccelerometer to
        // return true.
        assertTrue(DeviceUtil.hasAccelerometer());

        ShadowTelephonyManager telephony = shadowOf(context.getSystemService(TelephonyManager.class));
        telephony.setPhoneCount(1);
        telephony.setSimState(0, TelephonyManager.SIM_STATE_READY);
        // One slot with a READY SIM means a SIM is present.
        assertFalse(DeviceUtil.isSimAbsent());

        // With the default channel, isGremoreChannel returns false.
        assertFalse(DeviceUtil.isGremoreChannel());

        // Robolectric's device has the host's file system, so su there counts.
        boolean su = false;
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su",
                "/system/sbin/su", "/usr/bin/su", "/vendor/bin/su"}) {
            su |= new File(path).exists();
        }
        // The expected value is built from the same eleven paths on the host file system. The test
        // holds on any host only if isRooted equals whether any of those paths exists.
        assertEquals(su, DeviceUtil.isRooted());
    }

    @Test
    public void deviceFactBranches() {
        // An empty stored id counts as none: a new one is made and stored.
        PrefsHolder.getInstance().prefs.edit().putString("KEY_USER_ID", "").commit();
        String id = DeviceUtil.getUserId();
        assertNotEquals("", id);
        assertEquals(id, PrefsHolder.getInstance().prefs.getString("KEY_USER_ID", null));

        SensorManager sensors = context.getSystemService(SensorManager.class);
        // The shadow sensor manager starts empty in each test, and a gyroscope alone still gives
        // false.
        assertFalse(DeviceUtil.hasAccelerometer());
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        assertFalse(DeviceUtil.hasAccelerometer());

        // Any slot with a SIM that is neither absent nor unknown means a SIM is there, locked or not.
        ShadowTelephonyManager telephony = shadowOf(context.getSystemService(TelephonyManager.class));
        telephony.setPhoneCount(2);
        telephony.setSimState(0, TelephonyManager.SIM_STATE_ABSENT);
        telephony.setSimState(1, TelephonyManager.SIM_STATE_UNKNOWN);
        // Two slots, one absent and one unknown, count as no SIM. Changing slot 1 to PIN_REQUIRED
        // flips the answer.
        assertTrue(DeviceUtil.isSimAbsent());
        telephony.setSimState(1, TelephonyManager.SIM_STATE_PIN_REQUIRED);
        assertFalse(DeviceUtil.isSimAbsent());

        param.channel = "GreMore--NO";
        // The channel check accepts "GreMore--NO" and rejects "gremore--no2".
        assertTrue(DeviceUtil.isGremoreChannel());
        param.channel = "gremore--no2";
        assertFalse(DeviceUtil.isGremoreChannel());
    }
}
