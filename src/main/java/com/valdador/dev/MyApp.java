/*
 * Sets up process-wide state before any activity runs. It hands the application context to
 * AppContextHolder, then initializes the Cloudinary MediaManager from a map holding cloud_name,
 * api_key and api_secret.
 */
package com.valdador.dev;

import android.app.Application;

import com.cloudinary.android.MediaManager;
import com.valdador.dev.secure_password.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this); // <--- initializing context here
        Map config = new HashMap();
        config.put("cloud_name", "YOUR_CLOUD_NAME");
        config.put("api_key", "YOUR_API_KEY");
        config.put("api_secret", "YOUR_API_SECRET");
        MediaManager.init(this, config);

    }
}
