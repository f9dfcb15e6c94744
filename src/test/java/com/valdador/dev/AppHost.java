/*
 * Base class for the Robolectric tests of the app, holding what every test shares. Before each
 * test it points the app's net probe at a socket on this machine that accepts and closes every
 * connection, and it sets the device id. After each test it stops any mail server and clears the
 * static singletons that outlive the application. launch() starts the launcher activity. idleFor()
 * then advances the main looper in 100 ms steps, starting each activity the app asks for and
 * destroying each one that finishes, with current naming the latest one started. Static helpers
 * read and write database nodes, including the encrypted {iv, ct, tg} form, and instance helpers
 * type into and read the views of current.
 */
package com.valdador.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cloudinary.android.MediaManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.checkUpdate;
import com.valdador.dev.secure_password.CryptoHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Plays the phone's part for the app under Robolectric: a device id, a reachable net probe on this
 * machine, the stand-in database from its seed, and the app started from its launch intent with
 * every activity it starts followed.
 */
public abstract class AppHost {
    /**
     * Written as the secure ANDROID_ID before every test, so the app reads this same device id
     * each time.
     */
    public static final String DEVICE_ID = "a1b2c3d4e5f60718";
    /** The seed's first member. */
    public static final String FOUNDER = "-OFU9Mk-founder00001";
    /**
     * Static, so one listening socket on a free port serves every test in the JVM; only the first
     * setUp creates it.
     */
    private static ServerSocket probe;
    /**
     * The activity most recently started by launch() or idleFor(); tests read and click the screen
     * through it.
     */
    protected Activity current;
    /**
     * Controllers of every activity started, kept so that idleFor can destroy those that finish
     * and leave() can pause the one in front.
     */
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    /** The SMTP server of this test once startMail() ran; it receives every mail the app sends. */
    protected GreenMail mail;

    /**
     * Runs before each test; the properties are set again every time because single tests repoint
     * the probe port at a closed or counting socket.
     */
    @Before
    public void setUpHost() throws IOException {
        if (probe == null) {
            // The net checkers only connect; a listening socket on this machine answers them.
            probe = new ServerSocket(0);
            // Accepts connections and closes them one after another; the loop ends only when
            // accept throws.
            Thread accept = new Thread(() -> {
                while (true) {
                    try {
                        probe.accept().close();
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            // Daemon, so the endless accept loop does not keep the JVM alive after the tests end.
            accept.setDaemon(true);
            accept.start();
        }
        System.setProperty("valdador.netprobe.host", "127.0.0.1");
        System.setProperty("valdador.netprobe.port", String.valueOf(probe.getLocalPort()));
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
    }

    /** Singletons of the app and its libraries outlive Robolectric's application between tests. */
    @After
    public void tearDownHost() throws Exception {
        // Null when the test never called startMail().
        if (mail != null) mail.stop();
        FirebaseDatabase.reset();
        // Each reflective write puts the named static back to its starting value, so the next test
        // does not see this test's instance or flag.
        setStatic(MediaManager.class, "_instance", null);
        setStatic(SecureUserManager.class, "instance", null);
        setStatic(checkUpdate.class, "isUpToDate", false);
    }

    /**
     * getDeclaredField throws if the name is missing, so a renamed field fails the teardown;
     * setAccessible lets the write reach private fields, and the null target means a static field.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Starts a GreenMail SMTP server on a free port of this machine and points the app's mail at it. */
    public GreenMail startMail() {
        // Port 0 with dynamicPort lets the system choose a free port, which is read back from the
        // running server below.
        mail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        mail.start();
        // Set after start(), so the property carries the port the server actually bound.
        System.setProperty("valdador.smtp.host", "127.0.0.1");
        System.setProperty("valdador.smtp.port", String.valueOf(mail.getSmtp().getPort()));
        return mail;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity as the home screen would and follows it to the next screen. */
    public Activity launch() {
        // The launch intent names the manifest's launcher activity, so start() can load its class
        // by name.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        current = start(intent);
        // Four seconds of looper time let the splash hand over to the screen it starts, which
        // idleFor then makes current.
        idleFor(4000);
        return current;
    }

    /** Starts the activity named by intent; with none, the last one the app started. */
    private Activity start(Intent intent) {
        try {
            // Needs an intent with a component; asSubclass throws ClassCastException if the named
            // class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            // As on a phone, an activity that finishes inside onCreate is never started.
            if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
            // Added even when the activity finished inside onCreate, so the next idleFor destroys
            // it.
            running.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A class the intent names but the classpath lacks is rethrown unchecked and ends the
            // test.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for ms of clock time, starting each activity the app starts and destroying each one it finishes. */
    public void idleFor(long ms) {
        // Example: ms = 4000 gives 41 rounds and 40 clock advances of 100 ms, exactly 4000 ms; ms
        // = 0 gives one round that runs pending work without moving the clock.
        long step = 100;
        for (long t = 0; t <= ms; t += step) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            // Drains every intent started since the last round, including those started by an
            // activity this loop has just created.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                // Only activities of this package are started; intents for other apps or without a
                // component are dropped.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())) {
                    current = start(next);
                }
            }
            // The predicate also does the teardown: pause, stop and destroy each return the
            // controller, so every finishing activity is destroyed and removed in one pass.
            running.removeIf(c -> c.get().isFinishing() && c.pause().stop().destroy() != null);
            // Skipped after the last round, so the clock moves by exactly ms.
            if (t < ms) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    /** Idles until condition holds, letting background threads (mail, probes) run meanwhile. */
    public void await(BooleanSupplier condition) {
        // At most 200 rounds with 50 ms real sleeps, about ten seconds of wall time; idleFor(0)
        // runs posted work each round without moving the looper clock.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idleFor(0);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller instead of dropping it.
                Thread.currentThread().interrupt();
            }
        }
        // Checked once more, so a condition met on the last round still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("condition not reached");
    }

    /** The user leaves the app, as with the home key: the screen in front pauses and stops. */
    public void leave() {
        // Throws NoSuchElementException if current is not among the running controllers; the
        // screen is paused and stopped but not destroyed.
        running.stream().filter(c -> c.get() == current).findFirst().get().pause().stop();
    }

    /**
     * The path may hold slashes; child() walks each segment from the root.
     */
    public static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    /** The node at path now: the stand-in database answers get() at once. */
    public static DataSnapshot read(String path) {
        // getResult() throws on an unfinished task, so this read needs no looper run in between.
        return db(path).get().getResult();
    }

    /**
     * The raw value, a Map for a node with children and null when the node is absent.
     */
    public static Object value(String path) {
        return read(path).getValue();
    }

    /** The plain text of an {iv, ct, tg} node. */
    public static String plain(DataSnapshot s) {
        // Reads the three children as strings and hands them to CryptoHelper; a missing child is
        // passed as null.
        return CryptoHelper.decryptInPutValues(s.child("iv").getValue(String.class),
                s.child("ct").getValue(String.class), s.child("tg").getValue(String.class));
    }

    public static String decrypt(String path) {
        return plain(read(path));
    }

    /** Writes plain as iv, ct and tg under path in one write (as a live listener must see it), keeping the other children. */
    @SuppressWarnings("unchecked")
    public static void encrypt(String path, String plain) throws Exception {
        // Copied into a HashMap so old children can be added; putIfAbsent keeps the new iv, ct and
        // tg over the old ones, so a node {iv, ct, tg, d: 3} gets new iv, ct and tg and keeps d at
        // 3.
        Map<String, Object> node = new HashMap<>(CryptoHelper.encrypt(plain));
        if (value(path) instanceof Map) ((Map<String, Object>) value(path)).forEach(node::putIfAbsent);
        // One setValue replaces the node whole, so a listener never sees a mix of old and new
        // parts.
        db(path).setValue(node);
    }

    /** Types into the login screen and waits for the next screen. */
    public void logIn(String name, String password) {
        type(R.id.ed_email, name);
        type(R.id.ed_pass, password);
        current.findViewById(R.id.loginBtn).performClick();
        // Three seconds of looper time let the login's reads return and the next activity start.
        idleFor(3000);
    }

    /**
     * setText runs any text watchers on the field, so a screen that reacts to typing updates
     * without a click.
     */
    public void type(int id, String text) {
        ((EditText) current.findViewById(id)).setText(text);
    }

    /**
     * Throws ClassCastException when the view is not a TextView, and NullPointerException when the
     * id is absent from the screen.
     */
    public String text(int id) {
        return ((TextView) current.findViewById(id)).getText().toString();
    }

    /** The texts the screen shows, top to bottom. */
    public static List<String> texts(View view) {
        // Depth first, with each parent before its children, which for plain layouts is top to
        // bottom; button labels count, since Button extends TextView.
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree, and empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
