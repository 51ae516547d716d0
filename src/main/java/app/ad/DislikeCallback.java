/*
 * When the user picks a dislike option, reports a dislike event on the feed ad given at
 * construction, then clears and collapses the container that showed it; both fields are fixed once
 * set.
 */
package app.ad;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * Reports the user's dislike of the ad, then empties and hides its container.
 */
public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    private final FrameLayout container;
    private final TTFeedAd feedAd;

    public DislikeCallback(FrameLayout container, TTFeedAd feedAd) {
        this.container = container;
        this.feedAd = feedAd;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The position, value and enforce arguments are ignored, so every choice leads to the same
        // three steps.
        feedAd.uploadDislikeEvent("mediation_dislike_event");
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
