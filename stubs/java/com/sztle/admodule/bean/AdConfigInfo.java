package com.sztle.admodule.bean;

/**
 * Stand-in for the ad module's AdConfigInfo (com.sztle.admodule); not a rebuild. Ad ids from the
 * remote config.
 */
public class AdConfigInfo {

    public String nativeId;
    public String rewardId;
}
