package com.sztle.admodule.activity;

import android.app.Activity;

import com.sztle.admodule.apiprocessor.listener.IOutDataCallback;

/**
 * Stand-in for the ad module's DataManager (com.sztle.admodule); not a rebuild. The real one may
 * show an ad for the named place first; this one shows none and ends at once.
 */
public class DataManager {

    public static void processName(Activity activity, String name) {
    }

    public static void processName(Activity activity, String name, IOutDataCallback callback) {
        callback.onEnd();
    }
}
