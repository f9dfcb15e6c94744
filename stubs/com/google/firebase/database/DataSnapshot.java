// Stand-in for Firebase Realtime Database's DataSnapshot, for this project's build and tests.
// Also holds the conversions between Java objects and stored values (String, Long, Double,
// Boolean, Map) that the other stand-in classes share.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    /** Keys that read as 32-bit integers come first, in numeric order; then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    private final String key;
    final Object value; // a copy, its maps in the order getChildren gives

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @NonNull
    public DataSnapshot child(@NonNull String path) {
        List<String> p = FirebaseDatabase.path(List.of(), path);
        return new DataSnapshot(p.isEmpty() ? key : p.get(p.size() - 1), FirebaseDatabase.navigate(value, p));
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChild(@NonNull String path) {
        return child(path).exists();
    }

    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    /** String, Long, Double, Boolean or Map<String, Object>; null when there is no data. */
    @Nullable
    public Object getValue() {
        // This stub never gives a List, whereas Firebase returns one for children with array-like
        // integer keys.
        return copy(value);
    }

    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return convert(copy(value), valueType);
    }

    private static Integer asInt(String s) {
        if (!s.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long n = Long.parseLong(s);
        return n == (int) n ? (int) n : null;
    }

    /** Deep copy of a stored value, maps ordered by KEY_ORDER. */
    static Object copy(Object v) {
        if (!(v instanceof Map)) return v;
        Map<String, Object> sorted = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) sorted.put((String) e.getKey(), copy(e.getValue()));
        return new LinkedHashMap<>(sorted);
    }

    /**
     * Converts a value being written into stored form: whole numbers become Long, other numbers
     * Double, maps and bean objects (public getX/isX getters and public fields) become maps, and
     * null or empty maps become null. existing is the stored value there, for server values.
     */
    static Object toStore(Object v, Object existing) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9e18 ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) v;
            if (m.containsKey(".sv")) return serverValue(m.get(".sv"), existing);
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : m.entrySet()) {
                String k = String.valueOf(e.getKey());
                Object c = toStore(e.getValue(), existing instanceof Map ? ((Map<?, ?>) existing).get(k) : null);
                if (c != null) out.put(k, c);
            }
            return out.isEmpty() ? null : out;
        }
        Map<String, Object> bean = new HashMap<>();
        try {
            // Annotations are not read here, whereas Firebase's mapper skips members marked
            // @Exclude and renames those marked @PropertyName.
            for (Method m : v.getClass().getMethods()) {
                String n = m.getName();
                int prefix = n.startsWith("get") && n.length() > 3 ? 3
                        : n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class) ? 2 : 0;
                if (prefix == 0 || m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers())
                        || m.getDeclaringClass() == Object.class) continue;
                bean.put(propertyName(n.substring(prefix)), m.invoke(v));
            }
            for (Field f : v.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) bean.put(f.getName(), f.get(v));
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot serialize " + v.getClass().getName() + ": " + e);
        }
        return toStore(bean, existing);
    }

    private static Object serverValue(Object marker, Object existing) {
        if ("timestamp".equals(marker)) return System.currentTimeMillis();
        Object delta = marker instanceof Map ? ((Map<?, ?>) marker).get("increment") : null;
        if (!(delta instanceof Number)) throw new DatabaseException("Invalid server value: " + marker);
        Number base = existing instanceof Number ? (Number) existing : 0L;
        if (base instanceof Long && delta instanceof Long) return (Long) base + (Long) delta;
        return toStore(base.doubleValue() + ((Number) delta).doubleValue(), null);
    }

    /** getIv -> "iv", getSd -> "sd", getIP -> "ip": the leading capitals lower-cased. */
    private static String propertyName(String s) {
        int i = 0;
        while (i < s.length() && Character.isUpperCase(s.charAt(i))) i++;
        return s.substring(0, i).toLowerCase(Locale.US) + s.substring(i);
    }

    /** Reads a stored value (already a private copy) as the given type, as Firebase would. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object v, Class<T> type) {
        if (v == null) return null;
        Class<?> t = type;
        if (t == int.class || t == Integer.class) t = Integer.class;
        else if (t == long.class) t = Long.class;
        else if (t == double.class) t = Double.class;
        else if (t == boolean.class) t = Boolean.class;
        if (t == Object.class || t.isInstance(v)) return (T) v;
        if (v instanceof Number) {
            Number n = (Number) v;
            // A number outside the 32-bit range wraps here, whereas Firebase throws for it.
            if (t == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (t == Long.class) return (T) Long.valueOf(n.longValue());
            if (t == Double.class) return (T) Double.valueOf(n.doubleValue());
        }
        if (!(v instanceof Map) || t.isPrimitive() || t.getName().startsWith("java.")) {
            throw new DatabaseException("Failed to convert value of type " + v.getClass().getName() + " to " + type.getName());
        }
        try {
            Constructor<?> c = t.getDeclaredConstructor();
            c.setAccessible(true);
            Object bean = c.newInstance();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) setProperty(bean, (String) e.getKey(), e.getValue());
            return (T) bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot create " + t.getName() + " (it needs a no-argument constructor): " + e);
        }
    }

    /** Sets a bean property by its setter (setX) or else a public field of that name; others are ignored. */
    private static void setProperty(Object bean, String name, Object value) throws ReflectiveOperationException {
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().startsWith("set") && m.getName().length() > 3 && m.getParameterCount() == 1
                    && !Modifier.isStatic(m.getModifiers()) && propertyName(m.getName().substring(3)).equals(name)) {
                m.invoke(bean, convert(value, m.getParameterTypes()[0]));
                return;
            }
        }
        try {
            Field f = bean.getClass().getField(name);
            if (!Modifier.isStatic(f.getModifiers())) f.set(bean, convert(value, f.getType()));
        } catch (NoSuchFieldException ignored) {
            // Firebase only logs a warning for data with no matching property
        }
    }
}
