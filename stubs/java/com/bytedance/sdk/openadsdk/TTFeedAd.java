/*
 * getDislikeDialog ignores its activity and returns the one dislike dialog built with the loading
 * context, and render always reports success with the slot's width and height, then calls onAdShow
 * at once; onRenderFail is never called.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * Stand-in for the ad SDK's TTFeedAd (com.bytedance.sdk.openadsdk); not a rebuild. An express ad
 * whose view is a solid block with the word 广告 and a × that opens the dislike dialog.
 */
public class TTFeedAd {

    private final AdSlot adSlot;
    private final FrameLayout adView;
    private final TTAdDislike dislike;
    private final MediationNativeManager mediationManager;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        dislike = new TTAdDislike(context);
        mediationManager = new MediationNativeManager(new MediationAdEcpmInfo(adSlot.getCodeId()));

        adView = new FrameLayout(context);
        adView.setBackgroundColor(Color.parseColor("#FFD8E2F0"));
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                adSlot.getImgAcceptedHeight()));
        adView.setOnClickListener(v -> renderListener.onAdClick());

        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextSize(24);
        label.setTextColor(Color.parseColor("#FF5A6478"));
        adView.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(20);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> dislike.showDislikeDialog());
        adView.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void uploadDislikeEvent(String event) {
        // The real SDK reports the event to the ad service; there is none here, so it goes to the log.
        Log.i("TTFeedAd", "uploadDislikeEvent " + event + " " + adSlot.getCodeId());
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return dislike;
    }

    /**
     * setExpressRenderListener must come before render and before any tap on the view, since both
     * call the listener without a null check.
     */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            renderListener.onRenderSuccess(adView, adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight(), true);
            renderListener.onAdShow();
        });
    }
}
