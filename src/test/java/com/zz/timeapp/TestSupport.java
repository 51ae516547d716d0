package com.zz.timeapp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: runs the holiday/feedback stand-in server (stubs/server.js) on a free local port,
 * waits on the main looper for network answers, and saves screenshots.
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
}
