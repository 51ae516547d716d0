package com.sztle.admodule.control.manager;

import com.sztle.admodule.bean.AdConfigInfo;

/**
 * Stand-in for the ad module's ControlManager (com.sztle.admodule); not a rebuild.
 */
public class ControlManager {

    /**
     * The remote ad config; the stand-in fetches none, so callers fall back to the app parameters.
     */
    public static AdConfigInfo getAdConfig() {
        return null;
    }
}
