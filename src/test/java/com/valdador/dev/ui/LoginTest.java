/*
 * Drives the login screen and the password-restore flow through Robolectric, then checks which
 * activity is current, what the status fields show and what the stored records hold. Each test
 * starts from launch(), which AppHost provides along with the other helpers and the FOUNDER and
 * DEVICE_ID constants. The restore tests go through openCodeScreen, which calls startMail before
 * launch so the code mail can be received and read. Refusals are checked against the exact status
 * text, so changing any wording in the app breaks these tests.
 */
package com.valdador.dev.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.icegreen.greenmail.util.GreenMailUtil;
import com.valdador.dev.AppHost;
import com.valdador.dev.MainActivity;
import com.valdador.dev.R;
import com.valdador.dev.userSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Logging in, and restoring a forgotten password by a mailed code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppHost {
    @Test
    public void memberLogsInWithUserNameAndIsBoundToThisDevice() {
        launch();
        logIn("founder", "Password123");
        assertTrue(current instanceof userSide);
        // A successful login must write this device's id into the ip field of all three records
        // (ULG, UIP and US), not only into the login record.
        for (String node : new String[]{"ULG", "UIP", "US"}) assertEquals(DEVICE_ID, value(node + "/" + FOUNDER + "/ip"));
    }

    @Test
    public void accountWhoseLoginRecordHasNoIpLogsInAndIsBound() {
        // Only the login record loses its ip, so the login must still succeed and must write the
        // device id back into that record.
        db("ULG/" + FOUNDER + "/ip").removeValue();
        launch();
        logIn("founder", "Password123");
        assertTrue(current instanceof userSide);
        assertEquals(DEVICE_ID, value("ULG/" + FOUNDER + "/ip"));
    }

    /** Asks for a restore code for founder and waits for the code screen. */
    private void openCodeScreen() {
        startMail();
        launch();
        current.findViewById(R.id.restoreTxt).performClick();
        idleFor(500);
        type(R.id.re_email, "founder@gmail.com");
        current.findViewById(R.id.restoreBtn).performClick();
        // The code screen does not appear after a fixed delay, so the check repeats with 100 ms of
        // idle each round until secCode exists.
        await(() -> {
            idleFor(100);
            return current.findViewById(R.id.secCode) != null;
        });
    }

    @Test
    public void memberRestoresPasswordByMailedCodeAndLogsInWithIt() {
        openCodeScreen();
        // The code is the first stand-alone run of six digits in the body of the first received
        // message; the word boundaries keep a longer number from matching.
        Matcher code = Pattern.compile("\\b\\d{6}\\b").matcher(GreenMailUtil.getBody(mail.getReceivedMessages()[0]));
        assertTrue(code.find());
        type(R.id.secCode, code.group());
        current.findViewById(R.id.enterBtn).performClick();
        idleFor(500);
        type(R.id.newPass, "NewPass456");
        type(R.id.retypePass, "NewPass456");
        current.findViewById(R.id.confirmBtn).performClick();
        // 3.5 s of idle lets the new password be saved before the stored value is decrypted and
        // compared.
        idleFor(3500);
        assertEquals("NewPass456", decrypt("US/" + FOUNDER));
        logIn("founder@gmail.com", "NewPass456");
        assertTrue(current instanceof userSide);
        // The restore's three-minute windows end with their screens, not in the member area.
        Activity member = current;
        // Four minutes passes the three-minute limit with room to spare, and the member screen
        // must still be the same instance, so no restore timer may finish it.
        idleFor(4 * 60 * 1000);
        assertSame(member, current);
    }

    @Test
    public void restoreCodeMailThatCannotBeSentLeavesNoLoadingDialog() throws Exception {
        // Binding port 0 takes a free port, and the socket closes at the end of the try, so the
        // properties name a local port that nothing listens on.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("valdador.smtp.host", "127.0.0.1");
            System.setProperty("valdador.smtp.port", String.valueOf(closed.getLocalPort()));
        }
        launch();
        current.findViewById(R.id.restoreTxt).performClick();
        idleFor(500);
        type(R.id.re_email, "founder@gmail.com");
        current.findViewById(R.id.restoreBtn).performClick();
        // The failure shows as a toast starting with "Err: "; String.valueOf turns a missing toast
        // into "null", so the check stays false instead of throwing.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Err: "));
        // The latest dialog shown must have been dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void codeLeftToRunOutOnItsScreenEndsOnTheLoginScreen() {
        openCodeScreen();
        Activity restoring = current;
        // Three minutes plus 1.5 s lets the code's window run out and the screen change that
        // follows finish.
        idleFor(3 * 60 * 1000 + 1500);
        // The expiry must be recorded as CS "expired", and the app must be on a new MainActivity
        // whose login field is empty.
        assertEquals("expired", value("SCD/" + FOUNDER + "/CS"));
        assertTrue(current != restoring && current instanceof MainActivity);
        assertEquals("", text(R.id.ed_email));
    }

    @Test
    public void codeScreenWithNoStoredCodeRefusesTheCode() {
        openCodeScreen();
        // The stored code is removed after the screen opens, so any entered code must be refused,
        // with no loading dialog left behind.
        db("SCD/" + FOUNDER + "/C").removeValue();
        type(R.id.secCode, "123456");
        current.findViewById(R.id.enterBtn).performClick();
        idleFor(500);
        assertEquals("Invalid security code", text(R.id.SecCodeStatus));
        assertNull(((AppCompatActivity) current).getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }

    @Test
    public void restoreWithAnActiveCodeButNoEndTimeAsksForANewCode() {
        openCodeScreen();
        ((AppCompatActivity) current).getOnBackPressedDispatcher().onBackPressed();
        idleFor(500);
        // With ET removed, the earlier code stays active but has no end time; a new restore click
        // must mark it expired and show the address form again.
        db("SCD/" + FOUNDER + "/ET").removeValue();
        current.findViewById(R.id.restoreTxt).performClick();
        idleFor(500);
        assertEquals("expired", value("SCD/" + FOUNDER + "/CS"));
        assertTrue(current.findViewById(R.id.re_email) != null);
    }

    @Test
    public void wrongOrShortPasswordIsRefused() {
        launch();
        // A seven-character password gives no status text at all, while a full-length wrong one
        // gives the failure message.
        logIn("founder@gmail.com", "Passwor");
        assertEquals("", text(R.id.status));
        logIn("founder@gmail.com", "Password124");
        assertEquals("Login failed .. Invalid data", text(R.id.status));
    }

    @Test
    public void accountBoundToAnotherDeviceIsRefused() {
        // A different id is written into all three records, so this device matches none of them.
        for (String node : new String[]{"ULG", "UIP", "US"}) db(node + "/" + FOUNDER + "/ip").setValue("f0e1d2c3b4a59687");
        launch();
        logIn("founder@gmail.com", "Password123");
        assertEquals("Unauthorized phone\nContact support to change your IP address", text(R.id.status));
    }

    @Test
    public void suspendedAccountIsRefused() {
        for (String node : new String[]{"ULG", "US", "UFA"}) db(node + "/" + FOUNDER + "/s").setValue("1");
        launch();
        logIn("founder", "Password123");
        assertEquals("Your account is suspended\nContact support", text(R.id.status));
        // A second launch must land on the login activity with an empty field, so the refused
        // login is not remembered.
        launch();
        assertTrue(current instanceof MainActivity);
        assertEquals("", text(R.id.ed_email));
    }
}
