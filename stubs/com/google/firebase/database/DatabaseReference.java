// Stand-in for Firebase Realtime Database's DatabaseReference, for this project's build and tests.
// Writes apply at once to the in-memory tree and return already completed tasks.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static final int[] pushTail = new int[12];
    private static long lastPushTime;

    public interface CompletionListener {
        void onComplete(@Nullable DatabaseError error, @NonNull DatabaseReference ref);
    }

    DatabaseReference(List<String> path) {
        super(path);
    }

    /** path may hold several levels, as "a/b". */
    @NonNull
    public DatabaseReference child(@NonNull String path) {
        return new DatabaseReference(FirebaseDatabase.path(this.path, path));
    }

    /**
     * A child with a new key: 8 characters of time then 12 random ones, from an alphabet in ASCII
     * order; within one millisecond the random part counts up, so keys sort in creation order.
     */
    @NonNull
    public DatabaseReference push() {
        char[] id = new char[20];
        synchronized (pushTail) {
            long now = Math.max(System.currentTimeMillis(), lastPushTime);
            if (now == lastPushTime) {
                int i = pushTail.length - 1;
                while (pushTail[i] == 63) pushTail[i--] = 0;
                pushTail[i]++;
            } else {
                for (int i = 0; i < pushTail.length; i++) pushTail[i] = RANDOM.nextInt(64);
            }
            lastPushTime = now;
            for (int i = 7; i >= 0; i--, now /= 64) id[i] = PUSH_CHARS.charAt((int) (now % 64));
            for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(pushTail[i]);
        }
        return child(new String(id));
    }

    @Nullable
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        synchronized (FirebaseDatabase.LOCK) {
            FirebaseDatabase.put(path, DataSnapshot.toStore(value, FirebaseDatabase.get(path)));
        }
        return Tasks.forResult(null);
    }

    public void setValue(@Nullable Object value, @Nullable CompletionListener listener) {
        setValue(value);
        if (listener != null) FirebaseDatabase.post(() -> listener.onComplete(null, this));
    }

    /** Keys are paths relative to this reference; a null value deletes that node. */
    @NonNull
    public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        synchronized (FirebaseDatabase.LOCK) {
            for (Map.Entry<String, Object> e : update.entrySet()) {
                List<String> p = FirebaseDatabase.path(path, e.getKey());
                FirebaseDatabase.store(p, DataSnapshot.toStore(e.getValue(), FirebaseDatabase.get(p)));
            }
            FirebaseDatabase.notifyListeners();
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> removeValue() {
        return setValue(null);
    }

    @NonNull
    public Task<DataSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /**
     * doTransaction gets a copy of the node; success writes the data back unless the node changed
     * meanwhile (then it runs again), abort writes nothing. onComplete is posted to the main looper.
     */
    public void runTransaction(@NonNull Transaction.Handler handler) {
        boolean committed = false;
        // After 25 tries without a commit, onComplete gets a null error and committed false; the
        // real client reports a DatabaseError instead.
        for (int attempt = 0; attempt < 25 && !committed; attempt++) {
            Object before;
            synchronized (FirebaseDatabase.LOCK) {
                before = DataSnapshot.copy(FirebaseDatabase.get(path));
            }
            Transaction.Result result = handler.doTransaction(new MutableData(new Object[]{DataSnapshot.copy(before)}, List.of()));
            if (!result.success) break;
            synchronized (FirebaseDatabase.LOCK) {
                if (Objects.equals(before, FirebaseDatabase.get(path))) {
                    FirebaseDatabase.put(path, result.data.root());
                    committed = true;
                }
            }
        }
        boolean done = committed;
        DataSnapshot after = snapshot();
        FirebaseDatabase.post(() -> handler.onComplete(null, done, after));
    }
}
