/*
 * Loads a vertical rewarded video and shows it by itself once the SDK reports the video cached, so
 * callers make no separate show call. A static flag blocks overlapping requests and is cleared by
 * either load result. The load-success callback only stores the ad and reports onAdLoadEnd(true).
 * Display happens in onRewardVideoCached(TTRewardVideoAd) after a readiness check, with a
 * RewardAdListener wrapping the caller's callback.
 */
package app.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sztle.admodule.GmAdManager;
import com.sztle.admodule.bean.AdConfigInfo;
import com.sztle.admodule.bean.RequestAdEntity;
import com.sztle.admodule.control.manager.ControlManager;
import com.sztle.admodule.outstatus.AppStatusProcessor;

import callback.AdCallback;

/**
 * 激励视频广告管理类
 */
public final class RewardAdManager {

    /**
     * True from just before loadRewardVideoAd until onError or onRewardVideoAdLoad; while it is
     * set, new calls end with onJustEnd(false).
     */
    public static boolean isRewardLoading = false;
    /**
     * ======================== 激励视频（外投直接展示） ========================
     */
    public static TTRewardVideoAd rewardVideoAd;

    /**
     * 加载激励视频广告
     * 若返回广告，会直接展示
     */
    public static void loadRewardVideo(final Activity activity, final AdCallback callback) {
        // Every early exit here reports onJustEnd(false), so the caller always hears back before
        // any request is made.
        if (activity == null) {
            callback.onJustEnd(false);
            return;
        }

        if (!GmAdManager.isUseAdExp()) {
            callback.onJustEnd(false);
            return;
        }
        if (isRewardLoading) {
            callback.onJustEnd(false);
            return;
        }

        GmAdManager.enterRequestAdQueue(new RequestAdEntity(2));

        AdConfigInfo topon = ControlManager.getAdConfig();
        // The same fallback as for feed ads: the remote rewardId is used unless the config is
        // missing or the id is blank after trimming, in which case the app parameter's
        // rewardedVideoAdId is used.
        String adId = topon == null || TextUtils.isEmpty(topon.rewardId.trim()) ? AppStatusProcessor.getAppParam().rewardedVideoAdId : topon.rewardId;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        TTAdNative mTTAdNative = GmAdManager.get().createAdNative(activity);
        isRewardLoading = true;
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                isRewardLoading = false;
                AppStatusProcessor.isDebug();
                if (callback != null) {

                    callback.onAdLoadEnd(false);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                isRewardLoading = false;
                AppStatusProcessor.isDebug();
                // Stores the ad without showing it; showing waits for the cache callback below.
                rewardVideoAd = ad;

                if (callback != null) {

                    callback.onAdLoadEnd(true);
                }
            }

            @Override
            public void onRewardVideoCached() {
                AppStatusProcessor.isDebug();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd mttRewardVideoAd) {
                AppStatusProcessor.isDebug();
                rewardVideoAd = mttRewardVideoAd;
                // If the activity or the cached ad is null, the caller gets onJustEnd(false) and
                // nothing is shown.
                if (activity == null || mttRewardVideoAd == null) {
                    if (callback != null) {
                        callback.onJustEnd(false);
                    }
                    AppStatusProcessor.isDebug();
                    return;
                }
                // The mediation manager must exist and report ready before the ad is shown;
                // otherwise the caller gets onJustEnd(false).
                if (mttRewardVideoAd.getMediationManager() == null || !rewardVideoAd.getMediationManager().isReady()) {
                    if (callback != null) {
                        callback.onJustEnd(false);
                    }
                    AppStatusProcessor.isDebug();
                    return;
                }
                // The interaction listener is set before showRewardVideoAd, so it receives the
                // ad's events from the moment playback starts.
                rewardVideoAd.setRewardAdInteractionListener(new RewardAdListener(callback));
                rewardVideoAd.showRewardVideoAd(activity);
            }
        });
    }
}
