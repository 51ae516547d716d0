package com.bytedance.sdk.openadsdk;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the ad SDK's TTAdDislike (com.bytedance.sdk.openadsdk); not a rebuild. A list of
 * reasons; the chosen one goes to the callback.
 */
public class TTAdDislike {

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
    }

    private static final String[] REASONS = {"不感兴趣", "内容质量差"};

    private final Context context;
    private DislikeInteractionCallback callback;

    TTAdDislike(Context context) {
        this.context = context;
    }

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        new AlertDialog.Builder(context)
                .setItems(REASONS, (dialog, which) -> {
                    if (callback != null) callback.onSelected(which, REASONS[which], false);
                })
                .show();
    }
}
