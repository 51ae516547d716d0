/*
 * Forwards two reward video events to an AdCallback: on show it hands over the ecpm text, and on
 * close it reports the end of the flow with success set to true. A null callback makes both do
 * nothing.
 */
package app.ad;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import callback.AdCallback;

/**
 * Passes the reward video's show and close on to the callback.
 */
public final class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {

    private final AdCallback callback;

    public RewardAdListener(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdShow() {
        if (callback != null) {
            // The ad is read from RewardAdManager's static rewardVideoAd rather than passed in, so
            // that field must hold the showing ad; a missing manager or ecpm gives an empty
            // string.
            MediationBaseManager manager = RewardAdManager.rewardVideoAd.getMediationManager();
            callback.onAdShow(manager != null && manager.getShowEcpm() != null ? manager.getShowEcpm().getEcpm() : "");
        }
    }

    @Override
    public void onAdClose() {
        if (callback != null) {
            callback.onJustEnd(true);
        }
    }
}
