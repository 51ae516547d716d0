package com.zz.timeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zz.timeapp.view.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: runs the holiday/feedback stand-in server (stubs/server.js) on a free local port,
 * waits on the main looper for network answers, saves screenshots, and walks the app's screens.
 */
public final class TestSupport {

    private static Process server;
    public static File feedbackFile = new File("target/feedback-test.jsonl");

    private TestSupport() {
    }

    /** Starts the stand-in server once per JVM and points the app's URLs at it. */
    public static synchronized void startStubServer() throws Exception {
        if (server == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            feedbackFile.getParentFile().mkdirs();
            feedbackFile.delete();
            ProcessBuilder builder = new ProcessBuilder("node", "stubs/server.js");
            builder.environment().put("PORT", String.valueOf(port));
            builder.environment().put("FEEDBACK_FILE", feedbackFile.getAbsolutePath());
            builder.redirectErrorStream(true).redirectOutput(new File("target/stub-server.log"));
            server = builder.start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            long deadline = System.currentTimeMillis() + 15000;
            while (true) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (IOException e) {
                    if (System.currentTimeMillis() > deadline) throw e;
                    Thread.sleep(100);
                }
            }
            System.setProperty("timeapp.api.base", "http://127.0.0.1:" + port);
        }
    }

    /** Points the app's URLs at a local port where nothing listens. */
    public static void pointAtDeadServer() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("timeapp.api.base", "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    /** Runs the main looper until the condition holds, for answers that arrive from other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Draws the view into target/screens/name.png (real pixels under GraphicsMode NATIVE). */
    public static void screenshot(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Main screen, set up, with the given bottom tab tapped; the controller for pause/resume/destroy. */
    public static ActivityController<MainActivity> openTab(int tabId) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(controller.get().findViewById(tabId).performClick());
        idleFor(500);
        return controller;
    }

    /** Main screen on the tools tab, then the entry's screen. */
    public static <T extends Activity> T openTool(int item, Class<T> cls) {
        MainActivity main = openTab(R.id.ll_tab_tools).get();
        assertTrue(main.findViewById(item).performClick());
        return follow(main, cls);
    }

    /** Asserts the next activity started (by an Activity or the Application) is cls, sets it up, idles 300 ms. */
    public static <T extends Activity> T follow(Context from, Class<T> cls) {
        Intent next = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        idleFor(300);
        return activity;
    }

    /** Drags the wheel slowly, as a finger would (no fling), until the target row is centred; asserts it. */
    public static void spin(WheelView wheel, int targetIndex) {
        long start = SystemClock.uptimeMillis();
        long t = start;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        float step = wheel.getCurrentIndex() < targetIndex ? -4 : 4;
        wheel.dispatchTouchEvent(MotionEvent.obtain(start, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < 20000 && wheel.getCurrentIndex() != targetIndex; i++) {
            y += step;
            t += 1000;
            wheel.dispatchTouchEvent(MotionEvent.obtain(start, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(start, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(targetIndex, wheel.getCurrentIndex());
    }

    /** The text of a TextView (or EditText) on the activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
