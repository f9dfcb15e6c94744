package com.valdador.dev;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class AppStartsTest extends AppHost {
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
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("valdador.netprobe.port", String.valueOf(closed.getLocalPort()));
        }
        launch();
        await(() -> ((AppCompatActivity) current).getSupportFragmentManager().findFragmentByTag("no_net_dialog") != null);
    }

    @Test
    public void startWithoutTheSharedKeyInTheDatabaseMovesOnToTheLoginScreen() {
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
    public void savedMemberReachesTheMemberArea() {
        saveMember();
        launch();
        assertTrue(current instanceof userSide);
    }

    @Test
    public void savedMemberSeesTheAdFirstWhenOneIsSet() {
        FirebaseDatabase.getInstance().getReference().child("AIS/ad/m")
                .setValue("android.resource://com.valdador.dev/" + R.drawable.active);
        saveMember();
        launch();
        assertTrue(current instanceof ads);
    }

    @Test
    public void savedMemberGoesOnWhenTheAdImageFailsToLoad() {
        FirebaseDatabase.getInstance().getReference().child("AIS/ad/m")
                .setValue("android.resource://com.valdador.dev/0");
        saveMember();
        launch();
        await(() -> current instanceof userSide);
    }
}
