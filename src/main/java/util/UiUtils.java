package util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small view helpers.
 */
public final class UiUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Removes the view from its parent, if it has one.
     */
    public static void detachFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
