package com.zz.timeapp;

import android.app.Application;

import com.nlf.calendar.I18n;
import com.sztle.admodule.someutils.Utils;
import com.tencent.mmkv.MMKV;

import util.AppContextHolder;

/**
 * Sets what the screens, the ad module and storage read before any screen opens.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.context = this;
        Utils.appContext = this;
        MMKV.initialize(this);
        // lunar's texts stay raw keys (e.g. {jr.yuanDan}) when a Solar is read before I18n loads.
        I18n.getLanguage();
    }
}
