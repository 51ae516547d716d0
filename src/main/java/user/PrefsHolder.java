package user;

import android.content.Context;
import android.content.SharedPreferences;

import util.AppContextHolder;

/**
 * The app's own SharedPreferences.
 */
public final class PrefsHolder {

    public final SharedPreferences prefs;

    private PrefsHolder(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static PrefsHolder getInstance() {
        // Made from the current context on each call; the context itself caches the preferences.
        return new PrefsHolder(AppContextHolder.context);
    }
}
