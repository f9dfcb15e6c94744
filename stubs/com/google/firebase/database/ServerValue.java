// Stand-in for Firebase Realtime Database's ServerValue, for this project's build and tests.
// The markers are maps; writes replace them with the clock's time or the stored number plus delta.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    @NonNull
    public static Object increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
