/*
 * Loads template-rendered feed ads through the ad SDK and shows one at a time inside a caller's
 * FrameLayout. loadFeedAd serves from the shared static queue first, and it requests a batch of
 * two ads only when that queue is empty. The success callback replaces the queue and shows one ad
 * at once. showFeedAd polls the queue head, attaches render, show and dislike listeners, then
 * triggers rendering; the ad view enters the container only in onRenderSuccess. isFeedLoading and
 * feedAdQueue are static, shared by every caller and have no locking.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.sztle.admodule.GmAdManager;
import com.sztle.admodule.bean.AdConfigInfo;
import com.sztle.admodule.bean.RequestAdEntity;
import com.sztle.admodule.control.manager.ControlManager;
import com.sztle.admodule.outstatus.AppStatusProcessor;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import callback.AdCallback;
import util.AppContextHolder;
import util.UiUtils;

/**
 * Native/Feed 信息流广告管理类
 */
public final class FeedAdManager {

    /**
     * Set just before a request and cleared in both result callbacks; while it is true, loadFeedAd
     * answers with onJustEnd(false) rather than starting a second request.
     */
    public static boolean isFeedLoading = false;
    /**
     * Holds ads that are loaded but not yet shown. A load result fills it and each showFeedAd call
     * takes one ad with poll, so a batch of two serves this call and the next without a new
     * request.
     */
    public static LinkedList<TTFeedAd> feedAdQueue = new LinkedList<>();

    /**
     * 加载 Native 广告
     */
    public static void loadFeedAd(final Activity activity, final FrameLayout container, final AdCallback callback) {
        if (container == null || activity == null) return;
        if (!GmAdManager.isUseAdExp()) return;

        // A queued ad is shown at once, with no network request and no change to the loading flag.
        if (feedAdQueue.size() > 0) {
            showFeedAd(activity, container, callback);
            return;
        }

        // Reached only with an empty queue, so a request already in flight leaves this call
        // without an ad.
        if (isFeedLoading) {
            callback.onJustEnd(false);
            return;
        }

        final Context context = AppContextHolder.context.getApplicationContext();
        float expectExpressHeightDp = 340; // 期望的高度，单位 dp
        // The requested image size is the full screen width in pixels by 340 dp converted to
        // pixels.
        int widthPx = context.getResources().getDisplayMetrics().widthPixels;
        int heightPx = UiUtils.dpToPx(AppContextHolder.context, expectExpressHeightDp); // dp 转 px

        AdConfigInfo topon = ControlManager.getAdConfig();
        // The remote config's nativeId is used unless the config is missing or that id is blank
        // after trimming; in either case the app parameter's nativeAdId is used. Trimming applies
        // only to the test, and the untrimmed value is what gets passed on.
        String adId = topon == null || TextUtils.isEmpty(topon.nativeId.trim()) ? AppStatusProcessor.getAppParam().nativeAdId : topon.nativeId;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setImageAcceptedSize(widthPx, heightPx)
                .setAdCount(2) // 设置广告个数
                .build();

        TTAdNative mTTAdNative = GmAdManager.get().createAdNative(activity);
        GmAdManager.enterRequestAdQueue(new RequestAdEntity(3));
        // Set before loadFeedAd is called, so a call that arrives while the request is pending
        // sees it.
        isFeedLoading = true;
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                isFeedLoading = false;
                AppStatusProcessor.isDebug();

                if (callback != null) {

                    callback.onAdLoadEnd(false);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                isFeedLoading = false;
                AppStatusProcessor.isDebug();

                if (callback != null) {

                    callback.onAdLoadEnd(true);
                }

                // Replaces the queue contents with the new batch and shows the first ad in this
                // call's container; the rest waits for a later call.
                feedAdQueue.clear();
                feedAdQueue.addAll(ads);
                showFeedAd(activity, container, callback);
            }
        });
    }

    /**
     * 展示加载Feed广告
     */
    public static void showFeedAd(final Activity activity, final FrameLayout container, final AdCallback callback) {
        // An empty queue returns without any callback to the caller.
        if (container == null || feedAdQueue.isEmpty()) {
            return;
        }

        if (!GmAdManager.isUseAdExp()) {
            return;
        }
        // poll removes the ad before the express check, so an ad that fails the check is dropped
        // rather than put back.
        final TTFeedAd feedAd = feedAdQueue.poll();
        MediationNativeManager nativeManager = feedAd.getMediationManager();
        // Only template-rendered ads are handled, because the view shown comes from the SDK's
        // render step.
        if (nativeManager == null || !nativeManager.isExpress()) return;

        // 模板渲染回调
        feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String message, int code) {
                AppStatusProcessor.isDebug();
            }

            @Override
            public void onRenderSuccess(View expressView, float width, float height, boolean isExpress) {
                if (container != null && feedAd != null) {
                    if (container.getVisibility() != View.VISIBLE) {
                        container.setVisibility(View.VISIBLE);
                    }

                    View adView = feedAd.getAdView();

                    // A View that still has a parent cannot be added to another one (Android
                    // throws IllegalStateException), so it is detached first. removeAllViews
                    // clears any earlier ad, so the container holds only this one.
                    UiUtils.detachFromParent(adView);
                    container.removeAllViews();
                    container.addView(adView);
                }
            }

            @Override
            public void onAdShow() {
                if (callback != null) {
                    // An empty string is passed on when the ad has no mediation manager or no show
                    // eCPM info yet.
                    String ecpmStr = "";
                    if (feedAd != null) {
                        MediationBaseManager manager = feedAd.getMediationManager();
                        if (manager != null && manager.getShowEcpm() != null) {
                            ecpmStr = manager.getShowEcpm().getEcpm();
                        }
                    }
                    callback.onAdShow(ecpmStr);
                }
                AppStatusProcessor.isDebug();

                //外投信息 ecpm
                if (feedAd != null) {
                    MediationBaseManager manager = feedAd.getMediationManager();
                    if (manager != null) {
                        MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                        if (showEcpm != null) {
                            // 读取展示信息明细
                            showEcpm.getSdkName();
                            showEcpm.getCustomSdkName();
                            showEcpm.getSlotId();
                            showEcpm.getEcpm();
                            showEcpm.getReqBiddingType();
                            showEcpm.getErrorMsg();
                            showEcpm.getRequestId();
                            showEcpm.getRitType();
                            showEcpm.getAbTestId();
                            showEcpm.getScenarioId();
                            showEcpm.getSegmentId();
                            showEcpm.getChannel();
                            showEcpm.getSubChannel();
                            Objects.toString(showEcpm.getCustomData());
                            AppStatusProcessor.isDebug();
                        }
                    }
                }

            }

            @Override
            public void onAdClick() {
                AppStatusProcessor.isDebug();
            }
        });

        //dislike设置
        if (feedAd.getDislikeDialog(activity) != null) {

            // The dislike callback receives the container, so it can act on the slot this ad
            // fills, and the ad, so the user's dislike is reported for it.
            feedAd.getDislikeDialog(activity).setDislikeInteractionCallback(new DislikeCallback(container, feedAd));
        }
        // 触发渲染
        feedAd.render();
    }
}
