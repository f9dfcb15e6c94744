/*
 * Drives the member area that userSide hosts, logging in through the login screen and then
 * clicking its bottom bar and buttons. Each test seeds database nodes before or after launch. It
 * then checks both the texts shown and the nodes the app writes back, such as the RFL node of the
 * seed's first member, the US and ULG nodes, and the saved user of SecureUserManager. Refusals are
 * covered too: a stopped program, missing level counts, and wrong or mismatched passwords.
 */
package com.valdador.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;
import com.valdador.dev.ui.user.balance.balanceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The member area as userSide joins it: entry, home, the so-far claim, gradient, levels, profile. */
@RunWith(RobolectricTestRunner.class)
public class MemberAreaTest extends AppHost {
    /**
     * The first member's own node under RFL, holding GRD, sf and lvl.
     */
    private static final String RFL = "RFL/" + FOUNDER;

    /**
     * Half a second of looper time after each click lets the fragment change and its reads finish.
     */
    private void click(int id) {
        current.findViewById(id).performClick();
        idleFor(500);
    }

    /**
     * Texts of the whole window, bottom bar included.
     */
    private List<String> screen() {
        return texts(current.getWindow().getDecorView());
    }

    /**
     * Null when no fragment has that tag, which is how a test checks that a dialog never opened.
     */
    private DialogFragment dialog(String tag) {
        return (DialogFragment) ((FragmentActivity) current).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * True when any attached fragment is of that class, wherever it sits.
     */
    private boolean shown(Class<?> fragment) {
        return ((FragmentActivity) current).getSupportFragmentManager().getFragments().stream().anyMatch(fragment::isInstance);
    }

    // Job 1: entry

    @Test
    public void memberLogsInToHomeUnderTheBottomBarAndIsToldOfANewVersion() {
        launch();
        // Setting APV to 2 after launch but before login is what brings up the new-version dialog
        // after login.
        db("ASDB/APV").setValue(2);
        logIn("founder@gmail.com", "Password123");
        assertTrue(current instanceof userSide);
        assertTrue(screen().containsAll(List.of("Gradient", "Levels", "Promo", "Balance", "Deposit", "Transfer", "Withdraw")));
        // Index 1 skips the dialog's first visible text.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1).startsWith("A new version of the app"));
        // Profile and then the app icon switch fragments inside userSide; the icon brings home
        // back.
        click(R.id.profile);
        assertTrue(screen().contains("Logout"));
        click(R.id.appIcon);
        assertTrue(screen().contains("Gradient"));
    }

    @Test
    public void savedMemberTakesTheServersStopFlagAndIsLoggedOutByTheServer() {
        // The member record from the seed is saved locally with t set to U, so launch skips the
        // login screen.
        users founder = read("US/" + FOUNDER).getValue(users.class);
        founder.setT("U");
        SecureUserManager.getInstance(app()).saveUser(founder);
        // spt is set only in the database; the assert after launch shows that the start copies it
        // into the saved user.
        db("US/" + FOUNDER + "/spt").setValue("1");
        launch();
        assertTrue(current instanceof userSide);
        assertEquals("1", SecureUserManager.getInstance(app()).getUser().getSpt());
        // An rs of 1 written while the member area runs ends the session: after 2.5 s the app is
        // back at SplashActivity with no saved user, and rs is reset to 0.
        db("ULG/" + FOUNDER + "/rs").setValue("1");
        idleFor(2500);
        assertTrue(current instanceof SplashActivity);
        assertNull(SecureUserManager.getInstance(app()).getUser());
        assertEquals("0", value("ULG/" + FOUNDER + "/rs"));
    }

    // Jobs 2 and 3: home and the claim

    @Test
    public void homeShowsTargetAndLiveSoFarAndGetYouHaveOpensOnceTheyMeet() throws Exception {
        launch();
        // GRD alone, with no sf yet, so so-far starts at 0.00 and the claim button opens nothing.
        encrypt(RFL + "/GRD", "25");
        logIn("founder@gmail.com", "Password123");
        assertEquals("25", text(R.id.target));
        assertEquals("0.00", text(R.id.soFar));
        click(R.id.GetUHave);
        assertNull(dialog("gwuh"));
        // An sf of 2500 shows as 25.00, equal to the target of 25, and only then does the button
        // open the gwuh dialog.
        encrypt(RFL + "/sf", "2500");
        idleFor(500);
        assertEquals("25.00", text(R.id.soFar));
        click(R.id.GetUHave);
        assertTrue(dialog("gwuh").getDialog().isShowing());
    }

    @Test
    public void claimedSoFarGoesToTheBalanceAndStopsTheProgram() throws Exception {
        launch();
        // Both are preset, so the claim is open as soon as home shows.
        encrypt(RFL + "/GRD", "25");
        encrypt(RFL + "/sf", "2500");
        logIn("founder@gmail.com", "Password123");
        click(R.id.GetUHave);
        // The dialog has its own GetUHave button, separate from the one on home clicked above.
        dialog("gwuh").getDialog().findViewById(R.id.GetUHave).performClick();
        idleFor(500);
        // 25.00 is credited to TUB and logged as one UBLI line titled Financing Program, and sp
        // becomes 1 in both US and ULG.
        assertEquals("25.00", decrypt("TTS/" + FOUNDER + "/TUB"));
        DataSnapshot line = read("UBLI/" + FOUNDER).getChildren().iterator().next();
        assertEquals("Financing Program", line.child("t").getValue());
        assertEquals("25.00", decrypt("UBLI/" + FOUNDER + "/" + line.getKey()));
        assertEquals("1", value("US/" + FOUNDER + "/sp"));
        assertEquals("1", value("ULG/" + FOUNDER + "/sp"));
        assertTrue(dialog("gsrd").getDialog().isShowing());
        // After the gsrd dialog's wait, GRD and sf are reset to 0 and the bottom bar moves to the
        // balance tab.
        idleFor(3500);
        assertEquals("0", decrypt(RFL + "/GRD"));
        assertEquals("0", decrypt(RFL + "/sf"));
        assertEquals(R.id.navigation_balance, ((BottomNavigationView) current.findViewById(R.id.nav_user_view)).getSelectedItemId());
        assertTrue(shown(balanceFragment.class));
    }

    @Test
    public void homeLeftBeforeItsSoFarLookupsReturnStaysLeft() throws Exception {
        launch();
        encrypt(RFL + "/sf", "2500");
        logIn("founder@gmail.com", "Password123");
        click(R.id.profile);
        // Home is opened and left at once, before its first so-far read returns.
        FragmentManager fm = ((FragmentActivity) current).getSupportFragmentManager();
        // executePendingTransactions commits each switch without running the looper, so home's
        // reads are still pending when it is left.
        current.findViewById(R.id.appIcon).performClick();
        fm.executePendingTransactions();
        current.findViewById(R.id.profile).performClick();
        fm.executePendingTransactions();
        // The late answers arrive here, and the profile must stay on screen.
        idleFor(500);
        assertTrue(screen().contains("Logout"));

        // Home is left just as the live so-far reaches the target, before the target read returns.
        click(R.id.appIcon);
        // Written after home opens, so both arrive as live changes while home is still waiting on
        // its target read.
        encrypt(RFL + "/GRD", "25");
        encrypt(RFL + "/sf", "2500");
        current.findViewById(R.id.profile).performClick();
        idleFor(500);
        assertTrue(screen().contains("Logout"));
    }

    // Jobs 4 and 5: gradient and levels

    @Test
    public void gradientTintsTheDaysLevel() {
        launch();
        // Day 3 must be tinted green and day 2 left without a background.
        db(RFL + "/GRD/d").setValue(3);
        logIn("founder@gmail.com", "Password123");
        click(R.id.gradient);
        // Resolved from the app's resources, so the test follows the color value wherever it is
        // defined.
        int green = ContextCompat.getColor(app(), R.color.green);
        assertEquals(green, ((ColorDrawable) current.findViewById(R.id.d3).getBackground()).getColor());
        assertNull(current.findViewById(R.id.d2).getBackground());
    }

    @Test
    public void levelsShowTheCountsOfLevelsOneToTwenty() {
        launch();
        // Level n gets a count of n times 10, so l1 shows 10, l11 shows 110 and l20 shows 200.
        for (int n = 1; n <= 20; n++) db(RFL + "/lvl/" + n + "/c").setValue(n * 10);
        logIn("founder@gmail.com", "Password123");
        click(R.id.levels);
        assertEquals("10", text(R.id.l1));
        assertEquals("110", text(R.id.l11));
        assertEquals("200", text(R.id.l20));
        View last = current.findViewById(R.id.l20);
        // Scrolls the parents of l20 to bring it into view; getGlobalVisibleRect then reports
        // whether any part of it is on screen.
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        idleFor(100);
        assertTrue(last.getGlobalVisibleRect(new Rect()));
    }

    // Job 6: profile and log out

    @Test
    public void profileShowsAnActiveMemberWithReferralCodeAndLogOutReturnsToTheSplash() {
        launch();
        // a set to 1 shows Active and the referral code 10000001; without it the profile shows
        // InActive and no code, as the last test checks.
        db("US/" + FOUNDER + "/a").setValue("1");
        logIn("founder@gmail.com", "Password123");
        click(R.id.profile);
        assertTrue(screen().containsAll(List.of("Active", "10000001", "Founder Member", "founder@gmail.com", "founder")));
        current.findViewById(R.id.logout).performClick();
        // The splash comes at once with the saved user cleared, and four more seconds carry it on
        // to MainActivity.
        idleFor(0);
        assertTrue(current instanceof SplashActivity);
        assertNull(SecureUserManager.getInstance(app()).getUser());
        idleFor(4000);
        assertTrue(current instanceof MainActivity);
    }

    // Job 7: change password

    @Test
    public void changedPasswordIsTheOneTheMemberLogsInWith() {
        launch();
        logIn("founder@gmail.com", "Password123");
        click(R.id.profile);
        // The current password, the new one and its retype must all agree for the change to go
        // through.
        click(R.id.changePassword);
        type(R.id.confirmPass, "Password123");
        type(R.id.newPass, "NewSecret456");
        type(R.id.retype, "NewSecret456");
        click(R.id.changeBtn);
        assertEquals("The password has been changed|", text(R.id.passStatus));
        // The new password is stored encrypted under both ULG and US, and in the saved user's iv,
        // ct and tg.
        assertEquals("NewSecret456", decrypt("ULG/" + FOUNDER));
        assertEquals("NewSecret456", decrypt("US/" + FOUNDER));
        users saved = SecureUserManager.getInstance(app()).getUser();
        assertEquals("NewSecret456", CryptoHelper.decryptInPutValues(saved.getIv(), saved.getCt(), saved.getTg()));
        // Waits out the success dialog's three seconds before logging out and back in with the new
        // password.
        idleFor(3000);
        click(R.id.profile);
        click(R.id.logout);
        idleFor(4000);
        logIn("founder@gmail.com", "NewSecret456");
        assertTrue(current instanceof userSide);
    }

    @Test
    public void memberAreaEndedWithinThreeSecondsOfAPasswordChangeEndsCleanly() {
        launch();
        logIn("founder@gmail.com", "Password123");
        click(R.id.profile);
        click(R.id.changePassword);
        type(R.id.confirmPass, "Password123");
        type(R.id.newPass, "NewSecret456");
        type(R.id.retype, "NewSecret456");
        click(R.id.changeBtn);
        // The member area ends before the success dialog's three seconds are up.
        current.finish();
        // No assert: the test passes when nothing is thrown while the dialog's delayed step runs
        // after the screen has finished.
        idleFor(3000);
    }

    // What the member area refuses

    @Test
    public void stoppedProgramBlocksGradientAndLevelsButNotPromo() {
        launch();
        // With sp at 1 the target shows 0.0, and Gradient and Levels each open the bd dialog,
        // while Promo still opens.
        db("US/" + FOUNDER + "/sp").setValue("1");
        logIn("founder@gmail.com", "Password123");
        assertEquals("0.0", text(R.id.target));
        click(R.id.gradient);
        assertTrue(dialog("bd").getDialog().isShowing());
        dialog("bd").dismiss();
        click(R.id.levels);
        assertTrue(dialog("bd").getDialog().isShowing());
        // The dialog leaves the home fragment in place.
        assertTrue(screen().contains("Gradient"));
        dialog("bd").dismiss();
        click(R.id.promo);
        assertTrue(screen().contains("Buy"));
    }

    @Test
    public void levelsOfAMemberWithoutCountsAreWrittenAsZeros() {
        launch();
        // With lvl removed, opening Levels writes 0 into c for each level from 1 to 20.
        db(RFL + "/lvl").removeValue();
        logIn("founder@gmail.com", "Password123");
        click(R.id.levels);
        // 0L, because whole numbers read back from the database are Long.
        for (int n = 1; n <= 20; n++) assertEquals(0L, value(RFL + "/lvl/" + n + "/c"));
    }

    @Test
    public void passwordChangeRefusesDifferingNewPasswordsAndAWrongCurrentOne() {
        launch();
        logIn("founder@gmail.com", "Password123");
        click(R.id.profile);
        // The seed member has no a of 1, so the profile shows InActive and no referral code.
        assertTrue(screen().contains("InActive"));
        assertFalse(screen().contains("10000001"));
        click(R.id.changePassword);
        type(R.id.confirmPass, "Password123");
        type(R.id.newPass, "NewSecret456");
        // The retype differs from the new password, so the first change is refused.
        type(R.id.retype, "NewSecret789");
        click(R.id.changeBtn);
        assertEquals("Make sure the input fields match", text(R.id.passStatus));
        // Now the fields match but the current password is wrong, and ULG keeps the old one.
        type(R.id.confirmPass, "WrongPass123");
        type(R.id.retype, "NewSecret456");
        click(R.id.changeBtn);
        assertEquals(" The current password is incorrect", text(R.id.passStatus));
        assertEquals("Password123", decrypt("ULG/" + FOUNDER));
    }
}
