package com.sztle.admodule;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.sztle.admodule.bean.RequestAdEntity;

/**
 * Stand-in for the ad module's GmAdManager (com.sztle.admodule); not a rebuild. Ads are always on
 * and are loaded through the ad SDK stand-in.
 */
public class GmAdManager {

    private static final GmAdManager INSTANCE = new GmAdManager();

    public static GmAdManager get() {
        return INSTANCE;
    }

    public static boolean isUseAdExp() {
        return true;
    }

    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative(activity);
    }

    public static void enterRequestAdQueue(RequestAdEntity entity) {
        // The real module reports the request to its ad service; there is none here.
    }
}
