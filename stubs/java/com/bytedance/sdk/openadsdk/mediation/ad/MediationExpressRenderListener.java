package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

/**
 * Stand-in for the ad SDK's MediationExpressRenderListener (com.bytedance.sdk.openadsdk); not a
 * rebuild.
 */
public interface MediationExpressRenderListener {

    void onRenderFail(View view, String message, int code);

    void onRenderSuccess(View view, float width, float height, boolean isExpress);

    void onAdShow();

    void onAdClick();
}
