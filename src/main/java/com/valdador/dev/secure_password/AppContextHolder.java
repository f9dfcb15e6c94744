package com.valdador.dev.secure_password;

import android.content.Context;

/**
 * Keeps the application context for code that has no context of its own, such as the static
 * helpers in CryptoHelper. MyApp.onCreate calls init before any activity starts.
 */
public class AppContextHolder {

    private static Context appContext;

    /**
     * Keeps the application context, never the given activity or service, so holding it in a
     * static field leaks nothing.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Null until init has run.
     */
    public static Context get() {
        return appContext;
    }
}
