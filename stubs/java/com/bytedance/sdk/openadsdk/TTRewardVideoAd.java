package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Stand-in for the ad SDK's TTRewardVideoAd (com.bytedance.sdk.openadsdk); not a rebuild. The
 * "video" is a full-screen block with the word 广告 that closes itself after a few seconds.
 */
public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }

    private static final long VIDEO_MILLIS = 3000;

    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot adSlot) {
        mediationManager = new MediationBaseManager(new MediationAdEcpmInfo(adSlot.getCodeId()));
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TextView video = new TextView(activity);
        video.setText("广告");
        video.setTextSize(32);
        video.setTextColor(Color.WHITE);
        video.setGravity(Gravity.CENTER);
        video.setBackgroundColor(Color.parseColor("#FF3A4A66"));

        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(video);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
        listener.onAdShow();
        // The dialog ignores back and dismisses itself after three seconds; the dismiss listener
        // then calls onAdClose, and no reward callback follows.
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, VIDEO_MILLIS);
    }
}
