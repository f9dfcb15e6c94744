/*
 * Looks up a country name from the device's last known position without blocking the caller. A
 * worker thread reads the location and asks Geocoder, and a Handler on the main looper delivers
 * the single result to CountryCallback. Success and every caught failure each give the callback
 * one answer, with failures all ending in "UNKNOWN".
 */
package com.valdador.dev.fragments_ops;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.Locale;

/**
 * Turns the device's last known location into a country name. The caller must already hold the
 * location permission.
 */
public class locationUtils {

    /**
     * The one value that stands for every failure; callers compare the result with this string.
     */
    private static final String UNKNOWN = "UNKNOWN";

    /**
     * Reads the last known GPS location, or the network one when GPS has none, and asks Geocoder
     * for its country. The lookup runs on a background thread because Geocoder may block on the
     * network. The callback runs on the main thread with the country name in English, or
     * "UNKNOWN" when there is no location, no address or any error.
     */
    @SuppressLint("MissingPermission")
    public static void getCountryFromGPS(Activity activity, CountryCallback callback) {
        // The application context outlives the activity, so the worker thread does not keep a
        // closed screen alive.
        Context context = activity.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String country = UNKNOWN;
                try {
                    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    Location location = null;
                    if (locationManager != null) {
                        // No fresh fix is requested: a cached position is used, or none when no
                        // provider has one.
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location == null) {
                            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        }
                    }
                    if (location != null) {
                        // English names, so the stored country reads the same whatever the device
                        // language.
                        Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
                        // Only the closest address is asked for.
                        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            String name = addresses.get(0).getCountryName();
                            // A blank country name keeps "UNKNOWN".
                            if (name != null && !name.trim().isEmpty()) {
                                country = name;
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("locationUtils", "Country lookup failed: " + e.getMessage());
                }

                // A final copy, since the inner Runnable cannot capture the reassigned country.
                String result = country;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Delivered even if the activity has finished meanwhile, so the callback
                        // must allow for that.
                        callback.onCountryReceived(result);
                    }
                });
            }
        }).start();
    }

    public interface CountryCallback {
        void onCountryReceived(String country);
    }
}
