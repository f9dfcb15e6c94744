/*
 * Reads and writes plain strings in one private preferences file that every caller reaches through
 * the application context. getString never returns null, so callers can test its result with
 * isEmpty.
 */
package com.valdador.dev.fragments_ops;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to small string values kept between runs, such as the ids of the request that a
 * list screen keeps pinned ("req_id", "with_req_id", "indebted_id"). They live in the app's
 * private SharedPreferences file "shared_pref_values".
 */
public class SharedPrefEncryptedManager {

    private static final String PREFS_NAME = "shared_pref_values";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value for key, or "" when there is none; never null.
     */
    public static String getString(Context context, String key) {
        String value = prefs(context).getString(key, "");
        return value == null ? "" : value;
    }

    public static void setString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getString straight after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }
}
