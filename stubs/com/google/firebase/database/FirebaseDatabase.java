// Stand-in for Firebase Realtime Database's FirebaseDatabase, for this project's build and tests.
// One in-memory tree per process, first read from the class-path resource firebase-seed.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class FirebaseDatabase {
    static final Object LOCK = new Object();
    static final List<Query.Registration> registrations = new ArrayList<>();
    private static volatile int generation;
    private static FirebaseDatabase instance;
    private static boolean loaded;
    private static Object root; // String, Long, Double, Boolean or Map<String, Object>; null when empty

    private FirebaseDatabase() {
    }

    /**
     * Works without an initialized FirebaseApp; the real getInstance throws when no default app
     * exists.
     */
    public static FirebaseDatabase getInstance() {
        synchronized (LOCK) {
            if (instance == null) instance = new FirebaseDatabase();
            ensureLoaded();
            return instance;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }

    /**
     * For tests: drops the instance, the tree and every listener, and stops callbacks that are
     * still queued from firing, so the next use starts again from firebase-seed.json.
     */
    public static void reset() {
        synchronized (LOCK) {
            instance = null;
            loaded = false;
            root = null;
            for (Query.Registration r : registrations) r.active = false;
            registrations.clear();
            generation++;
        }
    }

    private static void ensureLoaded() {
        if (loaded) return;
        loaded = true;
        root = null;
        InputStream in = FirebaseDatabase.class.getClassLoader().getResourceAsStream("firebase-seed.json");
        if (in == null) return;
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            root = DataSnapshot.toStore(fromJson(new JSONTokener(s.hasNext() ? s.next() : "null").nextValue()), null);
        } catch (Exception e) {
            throw new DatabaseException("Cannot read firebase-seed.json: " + e);
        }
    }

    private static Object fromJson(Object j) throws Exception {
        Map<String, Object> m = new HashMap<>();
        if (j instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) j).keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, fromJson(((JSONObject) j).get(k)));
            }
            return m;
        }
        if (j instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) j).length(); i++) m.put(String.valueOf(i), fromJson(((JSONArray) j).get(i)));
            return m;
        }
        return j == JSONObject.NULL ? null : j;
    }

    /** The live node at path (not a copy); call while holding LOCK. */
    static Object get(List<String> path) {
        ensureLoaded();
        return navigate(root, path);
    }

    /** Stores an already converted value at path and notifies listeners; call while holding LOCK. */
    static void put(List<String> path, Object value) {
        store(path, value);
        notifyListeners();
    }

    /** Stores without notifying, for a multi-path update that listeners see as one change. */
    static void store(List<String> path, Object value) {
        ensureLoaded();
        root = setAt(root, path, 0, value);
    }

    static void notifyListeners() {
        for (Query.Registration r : new ArrayList<>(registrations)) r.changed();
    }

    static Object navigate(Object node, List<String> path) {
        for (String k : path) node = node instanceof Map ? ((Map<?, ?>) node).get(k) : null;
        return node;
    }

    /** Returns node with value placed at path; empty maps become null, so empty parents vanish. */
    @SuppressWarnings("unchecked")
    static Object setAt(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        if (!(node instanceof Map)) {
            if (value == null) return node;
            node = new HashMap<String, Object>();
        }
        Map<String, Object> m = (Map<String, Object>) node;
        Object child = setAt(m.get(path.get(i)), path, i + 1, value);
        if (child == null) m.remove(path.get(i));
        else m.put(path.get(i), child);
        return m.isEmpty() ? null : m;
    }

    static List<String> path(List<String> base, String relative) {
        List<String> p = new ArrayList<>(base);
        for (String s : relative.split("/")) if (!s.isEmpty()) p.add(s);
        return p;
    }

    /** Runs r on the main looper, as the real client delivers callbacks; dropped after reset(). */
    static void post(Runnable r) {
        int g = generation;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (g == generation) r.run();
        });
    }
}
