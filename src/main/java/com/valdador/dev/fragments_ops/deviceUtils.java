/*
 * Derives device identifiers from the Android secure ID, either raw, or combined with build
 * properties and hashed with SHA-256 into a hex string.
 */
package com.valdador.dev.fragments_ops;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class deviceUtils {


    public String getDeviceNormalIP(Context context) {

        String rawID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("rawID", "rawID : " + rawID);
        Log.d("hashSHA256", "hashSHA256 : " + hashSHA256(rawID));

        // Returns the ANDROID_ID unchanged; its hash is only logged.
        return rawID;
    }

    public String getDeviceUniqueID(Context context) {

        String androidId = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String device = Build.DEVICE;
        String fingerprint = Build.FINGERPRINT;

        // The parts are joined with no separators; an ANDROID_ID of null becomes the text "null"
        // in the string.
        String rawID = androidId + manufacturer + model + device + fingerprint;
        Log.d("rawID", "rawID : " + rawID);
        Log.d("hashSHA256", "hashSHA256 : " + hashSHA256(rawID));

        return hashSHA256(rawID);
    }

    private static String hashSHA256(String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(data.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // %02x gives two lowercase hex digits per byte, negative bytes included, so the
                // 32-byte digest yields 64 characters.
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // This fallback is random on every call, so the ID would not stay the same from one
            // call to the next.
            return UUID.randomUUID().toString();
        }
    }

}
