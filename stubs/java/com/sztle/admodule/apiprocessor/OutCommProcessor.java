package com.sztle.admodule.apiprocessor;

/**
 * Stand-in for the ad module's OutCommProcessor (com.sztle.admodule); not a rebuild.
 */
public class OutCommProcessor {

    /**
     * The session id the ad service hands out; with no ad service there is none.
     */
    public static String getSsid() {
        return null;
    }
}
