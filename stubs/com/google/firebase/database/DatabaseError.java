// Stand-in for Firebase Realtime Database's DatabaseError, for this project's build and tests.
// The in-memory database never fails, so nothing here creates one; it exists for the callbacks' types.
package com.google.firebase.database;

import androidx.annotation.NonNull;

/**
 * Message only; the real class also has a code.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
