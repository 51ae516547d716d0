package com.sztle.admodule.apiprocessor;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ad.FeedAdManager;
import callback.AdCallback;

/**
 * Stand-in for the ad module's OutNativeApi (com.sztle.admodule); not a rebuild. Hands the native
 * ad slot on to the app's FeedAdManager.
 */
public class OutNativeApi {

    public static void showNativeAd(Activity activity, FrameLayout container, String name) {
        FeedAdManager.loadFeedAd(activity, container, new AdCallback() {
            @Override
            public void onJustEnd(boolean success) {
            }

            @Override
            public void onAdLoadEnd(boolean success) {
            }

            @Override
            public void onAdShow(String ecpm) {
            }
        });
    }
}
