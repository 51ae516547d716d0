package com.sztle.admodule.apiprocessor.listener;

/**
 * Stand-in for the ad module's IOutDataCallback (com.sztle.admodule); not a rebuild.
 */
public interface IOutDataCallback {

    void onEnd();
}
