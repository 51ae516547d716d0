/*
 * Drives the app under Robolectric from its real launcher entry. The first test walks the
 * first-launch consent: the dialog's two links each open WebActivity with a "type" extra of 0 or
 * 1, and accepting it lets the splash fill its progress bar and hand over to MainActivity. A
 * second launch in the same test must show no new dialog. The second test taps each of the four
 * bottom tabs and saves a PNG of every tab; NATIVE graphics mode makes those drawings real pixels.
 */
package com.zz.timeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.zz.timeapp.fragment.AlarmFragment;
import com.zz.timeapp.fragment.MineFragment;
import com.zz.timeapp.fragment.SleepFragment;
import com.zz.timeapp.fragment.ToolsFragment;
import com.zz.timeapp.ui.SplashActivity;
import com.zz.timeapp.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J1 and J2: the launcher's splash with its first-launch consent, then the main screen's four tabs.
 * Also the README's start command: it saves a PNG of each tab under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    /**
     * Robolectric's application context, used to look up the package's launch intent from the
     * manifest.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Builds the splash from the package's own launch intent, so the test fails if the manifest's
     * launcher is not SplashActivity; setup() runs create, start and resume.
     */
    private SplashActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launcher);
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchAsksConsentThenSplashRunsToMain() throws Exception {
        // Starts the local server once per JVM and sets the API base property before the splash is
        // created.
        TestSupport.startStubServer();
        SplashActivity splash = launch();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());

        TextView message = consent.findViewById(android.R.id.message);
        // The two links are the ClickableSpans in the message text; the loop expects span order to
        // match types 0 then 1.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int type = 0; type < 2; type++) {
            links[type].onClick(message);
            // getNextStartedActivity removes the intent it returns, so each click's intent is
            // checked on its own.
            Intent web = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(type, web.getIntExtra("type", -1));
        }

        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Advances the main looper's clock by 3000 ms so the splash's timed progress can reach 100
        // before the next activity is checked.
        TestSupport.idleFor(3000);
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progress_line)).getProgress());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A later launch skips the consent.
        SplashActivity again = launch();
        // The same dialog object as before means no dialog was shown, so the acceptance must
        // persist between launches.
        assertSame(consent, ShadowAlertDialog.getLatestAlertDialog());
        TestSupport.idleFor(3000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainShowsFourTabsOneAtATime() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        int[] tabs = {R.id.ll_tab_alarm, R.id.ll_tab_sleep, R.id.ll_tab_tools, R.id.ll_tab_mine};
        int[] labels = {R.id.tv_tab_alarm, R.id.tv_tab_sleep, R.id.tv_tab_tools, R.id.tv_tab_mine};
        Class<?>[] kinds = {AlarmFragment.class, SleepFragment.class, ToolsFragment.class, MineFragment.class};
        String[] names = {"alarm", "sleep", "tools", "mine"};
        // tabs, labels, kinds and names are parallel arrays indexed by i.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Gives the fragment transaction 500 ms of looper time to run before fragments are
            // inspected.
            TestSupport.idleFor(500);
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!f.isHidden()) {
                    // Fails if a second fragment is visible; if none is, shown stays null and the
                    // next line throws.
                    assertEquals(null, shown);
                    shown = f;
                }
            }
            assertEquals(kinds[i], shown.getClass());
            assertSame(main.findViewById(R.id.fragment_container), shown.getView().getParent());
            for (int j = 0; j < labels.length; j++) {
                // Only label i is selected, e.g. on the sleep tab (i = 1) only tv_tab_sleep
                // returns true.
                assertEquals(i == j, main.findViewById(labels[j]).isSelected());
            }
            // Files are named tab-1-alarm through tab-4-mine.
            TestSupport.screenshot(main.getWindow().getDecorView(), "tab-" + (i + 1) + "-" + names[i]);
        }
        assertFalse(main.isFinishing());
    }
}
