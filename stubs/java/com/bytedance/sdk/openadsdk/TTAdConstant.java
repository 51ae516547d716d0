package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's TTAdConstant (com.bytedance.sdk.openadsdk); not a rebuild.
 */
public class TTAdConstant {

    public static final int VERTICAL = 1;
}
