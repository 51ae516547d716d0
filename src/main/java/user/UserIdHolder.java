package user;

import java.util.UUID;

/**
 * The user id, kept in memory and stored under KEY_USER_ID.
 */
public final class UserIdHolder {

    public static String userId;

    /**
     * Makes a new id, stores it and returns it.
     */
    public static String generateUserId() {
        String id = UUID.randomUUID().toString();
        PrefsHolder.getInstance().prefs.edit().putString("KEY_USER_ID", id).apply();
        userId = id;
        return id;
    }
}
