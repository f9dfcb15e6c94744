// Stand-in for Firebase Realtime Database's DatabaseException, for this project's build and tests.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
