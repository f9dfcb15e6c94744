// Stand-in for Firebase Realtime Database's MutableData, for this project's build and tests.
// A view of one place in a transaction's private copy of the data; children share that copy.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Lacks getKey, getChildren and the no-argument getValue that the real MutableData has.
 */
public class MutableData {
    private final Object[] holder; // holder[0]: the whole data of the transaction
    private final List<String> path;

    MutableData(Object[] holder, List<String> path) {
        this.holder = holder;
        this.path = path;
    }

    Object root() {
        return holder[0];
    }

    @NonNull
    public MutableData child(@NonNull String path) {
        return new MutableData(holder, FirebaseDatabase.path(this.path, path));
    }

    public boolean hasChild(@NonNull String path) {
        return FirebaseDatabase.navigate(holder[0], FirebaseDatabase.path(this.path, path)) != null;
    }

    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return DataSnapshot.convert(DataSnapshot.copy(FirebaseDatabase.navigate(holder[0], path)), valueType);
    }

    /** Server values (TIMESTAMP, increment) are resolved here, against the data in this copy. */
    public void setValue(@Nullable Object value) {
        Object stored = DataSnapshot.toStore(value, FirebaseDatabase.navigate(holder[0], path));
        holder[0] = FirebaseDatabase.setAt(holder[0], path, 0, stored);
    }
}
