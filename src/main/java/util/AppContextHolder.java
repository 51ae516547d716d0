package util;

import android.content.Context;

/**
 * The application context, set by the Application before any screen opens.
 */
public final class AppContextHolder {

    public static Context context;
}
