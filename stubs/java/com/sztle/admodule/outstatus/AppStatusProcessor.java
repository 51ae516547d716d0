package com.sztle.admodule.outstatus;

import android.webkit.WebView;

/**
 * Stand-in for the ad module's AppStatusProcessor (com.sztle.admodule); not a rebuild. Holds the
 * app's ad ids and channel.
 */
public class AppStatusProcessor {

    /**
     * The app parameters the ad module is started with.
     */
    public static class AppParam {
        public String nativeAdId = "stand_in_native";
        public String rewardedVideoAdId = "stand_in_reward";
        public String channel = "official";
    }

    private static final AppParam APP_PARAM = new AppParam();

    public static AppParam getAppParam() {
        return APP_PARAM;
    }

    public static String getChannel() {
        return APP_PARAM.channel;
    }

    public static boolean isDebug() {
        return false;
    }

    public static void statusEnterPrivacyWebPage(WebView webView) {
        // The real module reports the visit to its ad service; there is none here.
    }
}
