package com.valdador.dev.secure_password;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.scottyab.rootbeer.RootBeer;
import com.valdador.dev.server_ops.DB_References;

public class SecurityChecks {

    DatabaseReference myRef;
    FirebaseDatabase database;
    DB_References ref;
    /**
     * Checks if the device is a secure device environment.
     *
     * @return true if the device is secure, false otherwise.
     */
    public static boolean isDeviceSecure(Context context) {

        // Get an instance of RootBeer
        RootBeer rootBeer = new RootBeer(context);
        // Check if the device is rooted
        if (rootBeer.isRooted()) {

            // Only the RootBeer root check decides the result. True means no root was detected,
            // nothing more.
            return false; // Device is rooted
        }

        return true;
    }

}
