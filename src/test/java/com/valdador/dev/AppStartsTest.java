/*
 * Checks where the app goes when it starts under different conditions. With no saved member it
 * reaches the login screen, even without the skb node or a network. With a saved member it reaches
 * userSide, or ads first when AIS/ad/m holds an image. Other tests point the net probe at closed
 * or counting sockets to check three things: the no-net dialog, that leaving the login screen
 * stops probing, and that a failing check after leaving crashes nothing. Two more cover
 * FragmentStackNavigator's back handling and empty pops.
 */
package com.valdador.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.database.FirebaseDatabase;
import com.valdador.dev.fragments_ops.FragmentStackNavigator;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.check_InternetAccess;
import com.valdador.dev.pojos.users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppStartsTest extends AppHost {
    /**
     * A saved member with i set to FOUNDER and t set to U is enough for the start to go to the
     * member area instead of the login screen.
     */
    private void saveMember() {
        users member = new users();
        member.setI(FOUNDER);
        member.setT("U");
        SecureUserManager.getInstance(app()).saveUser(member);
    }

    @Test
    public void launcherReachesTheLoginScreen() {
        launch();
        assertTrue(current instanceof MainActivity);
        assertTrue(texts(current.getWindow().getDecorView()).contains("Login"));
    }

    @Test
    public void loginScreenWarnsWhenTheNetIsUnreachable() throws Exception {
        // The socket is closed on leaving the block, so its port has no listener and the probe's
        // connect fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("valdador.netprobe.port", String.valueOf(closed.getLocalPort()));
        }
        launch();
        // Uses await rather than a fixed idle, because the probe fails on a background thread.
        await(() -> ((AppCompatActivity) current).getSupportFragmentManager().findFragmentByTag("no_net_dialog") != null);
    }

    @Test
    public void startWithoutTheSharedKeyInTheDatabaseMovesOnToTheLoginScreen() {
        // skb is removed before launch, and the start must still end on MainActivity.
        FirebaseDatabase.getInstance().getReference().child("skb").removeValue();
        launch();
        assertTrue(current instanceof MainActivity);
    }

    @Test
    public void startWithoutANetworkMovesOnToTheLoginScreen() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        launch();
        assertTrue(current instanceof MainActivity);
    }

    @Test
    public void loginScreenLeftStopsProbingTheNet() throws Exception {
        AtomicInteger probes = new AtomicInteger();
        try (ServerSocket counting = new ServerSocket(0)) {
            // Counts each accepted connection; closing the socket at the end of the try makes
            // accept throw, which ends the thread.
            new Thread(() -> {
                try {
                    while (true) {
                        counting.accept().close();
                        probes.incrementAndGet();
                    }
                } catch (IOException e) {
                    // closed at the end of the test
                }
            }).start();
            launch();
            // Set after launch, so only probes begun after this line reach the counting socket.
            System.setProperty("valdador.netprobe.port", String.valueOf(counting.getLocalPort()));
            // The screen is left while a probe's answer is still on its way.
            for (int i = 0; i < 100 && probes.get() == 0; i++) {
                // Waits up to 100 rounds for the first counted probe, then leaves at once.
                idleFor(100);
                Thread.sleep(20);
            }
            leave();
            // Forty rounds of 300 ms looper time, twelve seconds in all, give any further probe
            // time to arrive; exactly one probe must have been counted.
            for (int i = 0; i < 40; i++) {
                idleFor(300);
                Thread.sleep(20);
            }
            assertEquals(1, probes.get());
        }
    }

    @Test
    public void oneNetCheckFailingAfterTheAppIsLeftDoesNotCrashIt() throws Exception {
        // The screen is left before the probe port is closed, so the failing check runs against a
        // stopped activity.
        launch();
        leave();
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("valdador.netprobe.port", String.valueOf(closed.getLocalPort()));
        }
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // An exception thrown on the check's background thread lands here instead of ending the
        // run.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            new check_InternetAccess(current).isOnline();
            // A real sleep, not looper time, since the check runs on its own thread.
            Thread.sleep(2000);
        } finally {
            // Restored in finally, so the handler does not carry over into later tests.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(crash.get());
    }

    /** Two plain screens for FragmentStackNavigator. */
    public static class First extends Fragment {
    }

    /**
     * Public and static with a no-argument constructor, so the FragmentManager can recreate it.
     */
    public static class Second extends Fragment {
    }

    @Test
    public void fragmentStackFollowsTheBackKey() {
        launch();
        FragmentManager fm = ((AppCompatActivity) current).getSupportFragmentManager();
        FragmentStackNavigator navigator = new FragmentStackNavigator(fm, R.id.fragment_container);
        // The stack holds First and then Second; back pops Second, and pushing Second again must
        // leave a Second in the container.
        navigator.pushFragment(new First());
        navigator.pushFragment(new Second());
        idleFor(100);
        ((AppCompatActivity) current).getOnBackPressedDispatcher().onBackPressed();
        idleFor(100);
        navigator.pushFragment(new Second());
        idleFor(100);
        assertTrue(fm.findFragmentById(R.id.fragment_container) instanceof Second);
    }

    @Test
    public void poppingAnEmptyFragmentStackFinishesTheScreen() {
        launch();
        ((FragmentNavigationProvider) current).getFragmentNavigator().popFragment();
        assertTrue(current.isFinishing());
        // A fresh launch, since the first screen is already finishing; it covers popFragmentInto
        // on an empty stack.
        launch();
        ((FragmentNavigationProvider) current).getFragmentNavigator().popFragmentInto(R.id.fragment_container);
        assertTrue(current.isFinishing());
    }

    @Test
    public void savedMemberReachesTheMemberArea() {
        saveMember();
        launch();
        assertTrue(current instanceof userSide);
    }

    @Test
    public void savedMemberSeesTheAdFirstWhenOneIsSet() {
        // The image is a drawable of the app itself, so it loads without a network.
        FirebaseDatabase.getInstance().getReference().child("AIS/ad/m")
                .setValue("android.resource://com.valdador.dev/" + R.drawable.active);
        saveMember();
        launch();
        assertTrue(current instanceof ads);
    }

    @Test
    public void savedMemberGoesOnWhenTheAdImageFailsToLoad() {
        // Resource id 0 names no drawable, so the image load fails and the app must move on to
        // userSide by itself; await gives it the time.
        FirebaseDatabase.getInstance().getReference().child("AIS/ad/m")
                .setValue("android.resource://com.valdador.dev/0");
        saveMember();
        launch();
        await(() -> current instanceof userSide);
    }
}
