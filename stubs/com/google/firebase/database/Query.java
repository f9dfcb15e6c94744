// Stand-in for Firebase Realtime Database's Query, for this project's build and tests.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    private static final Object UNSET = new Object();
    final List<String> path;
    private String orderChild;       // orderByChild key; null orders by key
    private String startAfter, endBefore;
    private Object equalTo;
    private int limitFirst, limitLast; // 0 = no limit

    Query(List<String> path) {
        this.path = path;
    }

    /**
     * Neither listener kind ever gets onCancelled here; the real client calls it when the server
     * denies the read.
     */
    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        FirebaseDatabase.post(() -> listener.onDataChange(snapshot()));
    }

    /** Fires once with the current data, then after every change of the result, until removed. */
    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        Registration r = new Registration(this, listener);
        synchronized (FirebaseDatabase.LOCK) {
            FirebaseDatabase.registrations.add(r);
        }
        FirebaseDatabase.post(() -> {
            DataSnapshot s;
            synchronized (FirebaseDatabase.LOCK) {
                s = snapshot();
                r.last = s.value;
            }
            if (r.active) listener.onDataChange(s);
        });
        return listener;
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        synchronized (FirebaseDatabase.LOCK) {
            FirebaseDatabase.registrations.removeIf(r -> {
                boolean match = r.listener == listener && r.query.path.equals(path);
                if (match) r.active = false;
                return match;
            });
        }
    }

    @NonNull
    public Query orderByChild(@NonNull String key) {
        Query q = copy();
        q.orderChild = key;
        return q;
    }

    @NonNull
    public Query orderByKey() {
        Query q = copy();
        q.orderChild = null;
        return q;
    }

    @NonNull
    public Query equalTo(String value) {
        Query q = copy();
        q.equalTo = value;
        return q;
    }

    @NonNull
    public Query equalTo(double value) {
        Query q = copy();
        q.equalTo = value;
        return q;
    }

    @NonNull
    public Query startAfter(String value) {
        Query q = copy();
        q.startAfter = value;
        return q;
    }

    @NonNull
    public Query endBefore(String value) {
        Query q = copy();
        q.endBefore = value;
        return q;
    }

    @NonNull
    public Query limitToFirst(int limit) {
        // Zero or a negative limit means no limit here, and setting a limit twice is accepted; the
        // real Query throws for both.
        Query q = copy();
        q.limitFirst = limit;
        return q;
    }

    @NonNull
    public Query limitToLast(int limit) {
        Query q = copy();
        q.limitLast = limit;
        return q;
    }

    private Query copy() {
        Query q = new Query(path);
        q.orderChild = orderChild;
        q.startAfter = startAfter;
        q.endBefore = endBefore;
        q.equalTo = equalTo;
        q.limitFirst = limitFirst;
        q.limitLast = limitLast;
        return q;
    }

    /** The node, or for a query its matching children in query order. */
    DataSnapshot snapshot() {
        synchronized (FirebaseDatabase.LOCK) {
            String key = path.isEmpty() ? null : path.get(path.size() - 1);
            Object node = FirebaseDatabase.get(path);
            boolean plain = orderChild == null && startAfter == null && endBefore == null
                    && equalTo == null && limitFirst == 0 && limitLast == 0;
            if (plain) return new DataSnapshot(key, DataSnapshot.copy(node));
            List<Map.Entry<String, Object>> items = new ArrayList<>();
            if (node instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                    Map.Entry<String, Object> item = Map.entry((String) e.getKey(), e.getValue());
                    Object v = sortValue(item);
                    if ((startAfter == null || compare(v, startAfter) > 0)
                            && (endBefore == null || compare(v, endBefore) < 0)
                            && (equalTo == null || compare(v, equalTo) == 0)) items.add(item);
                }
            }
            Comparator<Map.Entry<String, Object>> order = (a, b) -> compare(sortValue(a), sortValue(b));
            items.sort(order.thenComparing((a, b) -> DataSnapshot.KEY_ORDER.compare(a.getKey(), b.getKey())));
            if (limitFirst > 0 && items.size() > limitFirst) items = items.subList(0, limitFirst);
            if (limitLast > 0 && items.size() > limitLast) items = items.subList(items.size() - limitLast, items.size());
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : items) result.put(e.getKey(), DataSnapshot.copy(e.getValue()));
            return new DataSnapshot(key, result.isEmpty() ? null : result);
        }
    }

    private Object sortValue(Map.Entry<String, Object> e) {
        return orderChild == null ? e.getKey() : FirebaseDatabase.navigate(e.getValue(), FirebaseDatabase.path(List.of(), orderChild));
    }

    /** Firebase's ordering: keys by KEY_ORDER; child values null, false, true, numbers, strings, maps. */
    private int compare(Object a, Object b) {
        if (orderChild == null) return DataSnapshot.KEY_ORDER.compare((String) a, (String) b);
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (ra == 3) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (ra == 4) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    /** A continuous listener; last is the data it was last given. */
    static class Registration {
        final Query query;
        final ValueEventListener listener;
        volatile boolean active = true;
        Object last = UNSET;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }

        /** Called under LOCK after every write: posts the new data if this listener's result changed. */
        void changed() {
            if (last == UNSET) return; // the first delivery is still queued and will read fresh data
            DataSnapshot s = query.snapshot();
            if (Objects.equals(s.value, last)) return;
            last = s.value;
            FirebaseDatabase.post(() -> {
                if (active) listener.onDataChange(s);
            });
        }
    }
}
