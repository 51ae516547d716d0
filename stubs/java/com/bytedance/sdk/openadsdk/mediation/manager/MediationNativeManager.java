package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the ad SDK's MediationNativeManager (com.bytedance.sdk.openadsdk); not a rebuild.
 * The stand-in's feed ads are express (template) ads.
 */
public class MediationNativeManager extends MediationBaseManager {

    public MediationNativeManager(MediationAdEcpmInfo showEcpm) {
        super(showEcpm);
    }

    public boolean isExpress() {
        return true;
    }
}
