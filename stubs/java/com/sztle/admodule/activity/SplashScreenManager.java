package com.sztle.admodule.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad module's SplashScreenManager (com.sztle.admodule); not a rebuild. Asks for
 * consent on first launch, runs the progress to 100 and opens the home screen. It shows no splash
 * ad.
 */
public class SplashScreenManager {

    public interface SplashScreenCallback {
        void onProgressUpdate(int progress);

        void onComplete();
    }

    public interface PolicyClickListener {
        void onClickUserPolicy();

        void onClickPrivacyPolicy();
    }

    private static final String KEY_AGREED = "policy_agreed";

    private final Builder builder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int progress;

    private SplashScreenManager(Builder builder) {
        this.builder = builder;
    }

    public void start() {
        final Activity activity = builder.activity;
        final SharedPreferences prefs = activity.getSharedPreferences("admodule", Context.MODE_PRIVATE);
        // The consent flag lives in the "admodule" preferences, so once agreed, later launches
        // skip the dialog and go straight to the progress.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            runProgress();
            return;
        }
        SpannableStringBuilder message = new SpannableStringBuilder("欢迎使用！请阅读并同意");
        appendLink(message, "《用户协议》", () -> builder.policyClickListener.onClickUserPolicy());
        message.append("和");
        appendLink(message, "《隐私政策》", () -> builder.policyClickListener.onClickPrivacyPolicy());
        message.append("，同意后开始使用。");
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    runProgress();
                })
                .setNegativeButton("不同意", (d, which) -> activity.finish())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void appendLink(SpannableStringBuilder text, String link, Runnable onClick) {
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Steps of 5 every 50 ms reach 100 after 20 ticks, about one second; then onComplete runs,
     * homeClass starts and the splash activity finishes, so setHomeClass and setCallback must be
     * called before start.
     */
    private void runProgress() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Leaving the splash screen stops the run, so the home screen does not open behind it.
                if (builder.activity.isFinishing()) return;
                progress += 5;
                builder.callback.onProgressUpdate(progress);
                if (progress < 100) {
                    handler.postDelayed(this, 50);
                    return;
                }
                builder.callback.onComplete();
                builder.activity.startActivity(new Intent(builder.activity, builder.homeClass));
                builder.activity.finish();
            }
        }, 50);
    }

    public static class Builder {
        private final Activity activity;
        private Class<?> homeClass;
        private SplashScreenCallback callback;
        private PolicyClickListener policyClickListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Where the splash ad would go; the stand-in has none to show.
         */
        public Builder setAdContainer(ViewGroup adContainer) {
            return this;
        }

        public Builder setHomeClass(Class<?> homeClass) {
            this.homeClass = homeClass;
            return this;
        }

        public Builder setCallback(SplashScreenCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setPolicyClickListener(PolicyClickListener policyClickListener) {
            this.policyClickListener = policyClickListener;
            return this;
        }

        public SplashScreenManager build() {
            return new SplashScreenManager(this);
        }
    }
}
