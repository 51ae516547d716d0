package app.ad;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * Empties and hides the ad container once the user dislikes the ad in it.
 */
public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    private final FrameLayout container;

    public DislikeCallback(FrameLayout container) {
        this.container = container;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
