/*
 * Keeps app state across launches in one SharedPreferences file. saveUser turns a users object
 * into JSON through put, getUser rebuilds one through get, and clearUser deletes just that entry.
 * getString and setString read and write any other key in the same file. getInstance must run
 * before any of them. Because the instance holds only the application context, it can outlive
 * every activity.
 */
package com.valdador.dev.fragments_ops;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.AppContextHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One store, shared by the whole app, for the logged-in member and for string values the app
 * keeps, such as "skb" (the shared AES data key, Base64, that CryptoHelper reads). Everything
 * lives in the app's private SharedPreferences file "secure_user_prefs".
 * <p>
 * The member is kept as one JSON text under USER_KEY: one entry per users field, named after its
 * accessor (i, ip, c, e, f, l, u, b, g, r, rp, s, a, sd, sp, t, dr, iv, ct, tg, spt). A field set to
 * null is written as JSON null and read back as null; an entry that is missing keeps the users
 * default.
 */
public class SecureUserManager {

    /**
     * Changing this name starts from an empty file, losing the saved member and every string.
     */
    private static final String PREFS_NAME = "secure_user_prefs";
    /**
     * Other keys given to setString must differ from this one, or they overwrite the stored
     * member.
     */
    private static final String USER_KEY = "logged_user";

    /**
     * Written only inside the synchronized getInstance, so two threads cannot build two instances.
     */
    private static SecureUserManager instance;

    private final SharedPreferences prefs;

    private SecureUserManager(Context context) {
        // Takes the application context, so the singleton never keeps an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds the single instance on the first call and returns it afterwards, whatever context is
     * passed. A null context (usersOps and totalUserTransaction pass one) is fine once the
     * instance exists; before that the application context from AppContextHolder is used.
     */
    public static synchronized SecureUserManager getInstance(Context context) {
        if (instance == null) {
            // The context used here must be non-null: context if given, otherwise the one from
            // AppContextHolder.
            instance = new SecureUserManager(context != null ? context : AppContextHolder.get());
        }
        return instance;
    }

    /**
     * Replaces the stored member with user.
     */
    public void saveUser(users user) {
        // user must be non-null. Each field needs a put here and a matching has line in getUser
        // under the same name, or it does not survive the round trip.
        JSONObject json = new JSONObject();
        try {
            put(json, "i", user.getI());
            put(json, "ip", user.getIP());
            put(json, "c", user.getC());
            put(json, "e", user.getE());
            put(json, "f", user.getF());
            put(json, "l", user.getL());
            put(json, "u", user.getU());
            put(json, "b", user.getB());
            put(json, "g", user.getG());
            put(json, "r", user.getR());
            put(json, "rp", user.getRp());
            put(json, "s", user.getS());
            put(json, "a", user.getA());
            put(json, "sd", user.getSd());
            put(json, "sp", user.getSp());
            put(json, "t", user.getT());
            put(json, "dr", user.getDr());
            put(json, "iv", user.getIv());
            put(json, "ct", user.getCt());
            put(json, "tg", user.getTg());
            put(json, "spt", user.getSpt());
        } catch (JSONException e) {
            // Only thrown for non-finite numbers, and every value here is a String or null.
            throw new IllegalStateException(e);
        }
        // apply writes to disk in the background, but a getUser call right after already sees the
        // new value.
        prefs.edit().putString(USER_KEY, json.toString()).apply();
    }

    /**
     * Returns a new users object built from the stored member each time, so changes to it are
     * kept only once passed back to saveUser. Null when no member is saved.
     */
    public users getUser() {
        // The null default tells "never saved" apart from any stored text.
        String stored = prefs.getString(USER_KEY, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            users user = new users();
            // For example, stored text {"i":"7","e":null} gives I "7", E null, and every other
            // field its users default.
            if (json.has("i")) user.setI(get(json, "i"));
            if (json.has("ip")) user.setIP(get(json, "ip"));
            if (json.has("c")) user.setC(get(json, "c"));
            if (json.has("e")) user.setE(get(json, "e"));
            if (json.has("f")) user.setF(get(json, "f"));
            if (json.has("l")) user.setL(get(json, "l"));
            if (json.has("u")) user.setU(get(json, "u"));
            if (json.has("b")) user.setB(get(json, "b"));
            if (json.has("g")) user.setG(get(json, "g"));
            if (json.has("r")) user.setR(get(json, "r"));
            if (json.has("rp")) user.setRp(get(json, "rp"));
            if (json.has("s")) user.setS(get(json, "s"));
            if (json.has("a")) user.setA(get(json, "a"));
            if (json.has("sd")) user.setSd(get(json, "sd"));
            if (json.has("sp")) user.setSp(get(json, "sp"));
            if (json.has("t")) user.setT(get(json, "t"));
            if (json.has("dr")) user.setDr(get(json, "dr"));
            if (json.has("iv")) user.setIv(get(json, "iv"));
            if (json.has("ct")) user.setCt(get(json, "ct"));
            if (json.has("tg")) user.setTg(get(json, "tg"));
            if (json.has("spt")) user.setSpt(get(json, "spt"));
            return user;
        } catch (JSONException e) {
            // A stored text that is not a JSON object counts as no saved member.
            Log.e("SecureUserManager", "Stored user unreadable", e);
            return null;
        }
    }

    /**
     * Logs the member out by removing only the member. "skb" and the other strings stay: they are
     * app data shared by every member, and the splash screen fetches "skb" only when it is empty.
     */
    public void clearUser() {
        // After this, getUser returns null until saveUser runs again.
        prefs.edit().remove(USER_KEY).apply();
    }

    /**
     * The stored value for key, or "" when there is none.
     */
    public String getString(String key) {
        // The "" default makes an empty stored value look the same as a missing key.
        return prefs.getString(key, "");
    }

    /**
     * Stores value under key; checkUpdate uses it for "skb".
     */
    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private static void put(JSONObject json, String name, String value) throws JSONException {
        // JSONObject.NULL keeps the name present, so getUser sets that field to null rather than
        // leaving the users default.
        json.put(name, value == null ? JSONObject.NULL : value);
    }

    private static String get(JSONObject json, String name) throws JSONException {
        // isNull is true both for JSON null and for a missing name. getUser calls this only after
        // has, so here it means the stored JSON null.
        return json.isNull(name) ? null : json.getString(name);
    }
}
