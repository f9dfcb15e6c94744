/*
 * Walks the registration wizard from the register tab through every step to account creation, with
 * location prepared so the country can be read from GPS. phoneWithLocation runs before every test,
 * and JordanGeocoder replaces Geocoder's lookup for every instance. type is overridden to fail on
 * a disabled field, so the wizard must enable each field before it is typed into. After
 * registration, the test reads the created records back and checks their fields and the counters
 * they change.
 */
package com.valdador.dev.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.valdador.dev.AppHost;
import com.valdador.dev.R;
import com.valdador.dev.ui.login.LoginFragment;
import com.valdador.dev.ui.terms.TermsFragment;
import com.valdador.dev.userSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RegisterTest.JordanGeocoder.class)
public class RegisterTest extends AppHost {

    /**
     * The phone's geocoder, answering every place with Jordan. Robolectric's own keeps its answers
     * per instance, and locationUtils makes a Geocoder of its own.
     */
    @Implements(Geocoder.class)
    public static class JordanGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Every lookup gets a single English Address with the country Jordan, whatever the
            // coordinates or max.
            Address address = new Address(Locale.ENGLISH);
            address.setCountryName("Jordan");
            return Collections.singletonList(address);
        }
    }

    /** Both location permissions granted, GPS on, and a last known fix in Amman. */
    @Before
    public void phoneWithLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.95);
        here.setLongitude(35.93);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Types into a field, which a user can do only once it is enabled. */
    @Override
    public void type(int id, String text) {
        // A failure here means a step was typed into before the app had enabled it.
        assertTrue(current.findViewById(id).isEnabled());
        super.type(id, text);
    }

    private void click(int id) {
        current.findViewById(id).performClick();
        idleFor(1500);
    }

    private Object shown() {
        return ((AppCompatActivity) current).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** From the app's start to the referral step, with the country read from GPS. */
    private void openReferralStep() {
        launch();
        click(R.id.navigation_register);
        // The referral field becoming enabled is taken as the sign that the step is ready.
        await(() -> current.findViewById(R.id.ref_code).isEnabled());
    }

    @Test
    public void registerTabSendsARegisteredDeviceToLogin() {
        launch();
        click(R.id.navigation_register);
        assertTrue(shown() instanceof RegisterFragment);

        // Writing this device's id into the founder's UIP record makes the device count as
        // registered. The next visit to the register tab must then turn back to login, with a
        // toast and the login item selected.
        FirebaseDatabase.getInstance().getReference().child("UIP/" + FOUNDER + "/ip").setValue(DEVICE_ID);
        click(R.id.navigation_login);
        click(R.id.navigation_register);
        assertEquals("You already have registered", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof LoginFragment);
        assertEquals(R.id.navigation_login, ((BottomNavigationView) current.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    @Test
    public void appLeftAsAStepChangesKeepsRunning() {
        openReferralStep();
        type(R.id.ref_code, "10000001");
        current.findViewById(R.id.nextBtn).performClick();
        FragmentManager fm = ((AppCompatActivity) current).getSupportFragmentManager();
        // The code is found and the loading dialog comes up; the app is left before the step changes.
        for (int i = 0; i < 100 && fm.findFragmentByTag("LoadingDialog") == null; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        leave();
        idleFor(1500);
        // After leaving and idling, the dialog must be gone, and nothing may have thrown.
        assertNull(fm.findFragmentByTag("LoadingDialog"));
    }

    /** Fills in every step for newbie@gmail.com and opens the account. */
    private void register() {
        openReferralStep();
        type(R.id.ref_code, "10000001");
        click(R.id.nextBtn);
        type(R.id.ed_email, "newbie@gmail.com");
        type(R.id.ed_re_email, "newbie@gmail.com");
        click(R.id.nextBtn);
        type(R.id.first, "New");
        type(R.id.last, "Member");
        click(R.id.nextBtn);
        type(R.id.user_name, "newbie");
        click(R.id.nextBtn);
        type(R.id.day, "5");
        type(R.id.month, "3");
        type(R.id.year, "2001");
        idleFor(0);
        click(R.id.nextBtn);
        // The gender choice is a click, not typed text, so the enabled check in type does not
        // apply to it.
        current.findViewById(R.id.female).performClick();
        click(R.id.nextBtn);
        type(R.id.newPass, "Secret1234");
        type(R.id.edRepass, "Secret1234");
        click(R.id.nextBtn);
        click(R.id.openBtn);
    }

    @Test
    public void newMemberRegistersAndLogsIn() {
        register();
        // 4.5 s lets account creation finish and the screen return to login.
        idleFor(4500);
        assertTrue(shown() instanceof LoginFragment);

        String id = null;
        // The new member's id is the only key in US other than FOUNDER; if there were more than
        // one such key, the last one iterated would win.
        for (Object key : ((Map<?, ?>) value("US")).keySet()) if (!key.equals(FOUNDER)) id = (String) key;
        Map<?, ?> us = (Map<?, ?>) value("US/" + id), rfl = (Map<?, ?>) value("RFL/" + id);
        // The birth date is stored without zero padding (day 5, month 3, year 2001 gives
        // 2001-3-5), rp holds the typed referral code, and ip holds this device's id.
        assertEquals("newbie Jordan 2001-3-5 Female 10000001 " + DEVICE_ID,
                us.get("u") + " " + us.get("c") + " " + us.get("b") + " " + us.get("g") + " " + us.get("rp") + " " + us.get("ip"));
        assertEquals("Secret1234", decrypt("US/" + id));
        // The login record holds the address, the type U and the same r value as the user record,
        // and IOR maps that r back to the id.
        assertEquals("newbie@gmail.com U " + us.get("r"), value("ULG/" + id + "/e") + " " + value("ULG/" + id + "/t") + " " + value("ULG/" + id + "/r"));
        assertEquals("New Member", value("UFA/" + id + "/f"));
        assertEquals(id, value("IOR/" + us.get("r")));
        // The referrer's id is stored under p/c, and GRD's s must be a Long.
        assertEquals(FOUNDER, ((Map<?, ?>) rfl.get("p")).get("c"));
        assertTrue(((Map<?, ?>) rfl.get("GRD")).get("s") instanceof Long);
        assertEquals("0", decrypt("RFL/" + id + "/sf"));
        // Levels 1 and 20 both start with a count of 0, and sf and TUB are stored encrypted as "0"
        // and "0.0".
        assertEquals("0 0", value("RFL/" + id + "/lvl/1/c") + " " + value("RFL/" + id + "/lvl/20/c"));
        assertEquals("0.0", decrypt("TTS/" + id + "/TUB"));
        // Both MDB counters are expected to read 2 after this registration.
        assertEquals("2 2", value("MDB/TUC") + " " + value("MDB/IUC"));

        logIn("newbie@gmail.com", "Secret1234");
        assertTrue(current instanceof userSide);
    }

    @Test
    public void memberWhoLeavesTheCongratulationForTermsStaysOnTerms() {
        register();
        // Tapping terms while the congratulation is shown must not be undone later; 3 s covers any
        // delayed screen change.
        click(R.id.navigation_terms);
        idleFor(3000);
        assertTrue(shown() instanceof TermsFragment);
    }

    @Test
    public void wizardRefusesUnknownCodeDifferentAddressesTakenNameAndUnderAge() {
        openReferralStep();
        // 12345678 is refused, while 10000001 is the code every successful run uses.
        type(R.id.ref_code, "12345678");
        click(R.id.nextBtn);
        assertEquals("Invalid referral code", text(R.id.ref_status));
        type(R.id.ref_code, "10000001");
        click(R.id.nextBtn);

        type(R.id.ed_email, "newbie@gmail.com");
        // The mismatch message appears while typing, before next is clicked.
        type(R.id.ed_re_email, "newbee@gmail.com");
        assertEquals("Make sure the input fields match", text(R.id.emailStatus));
        type(R.id.ed_re_email, "newbie@gmail.com");
        click(R.id.nextBtn);
        type(R.id.first, "New");
        type(R.id.last, "Member");
        click(R.id.nextBtn);

        type(R.id.user_name, "founder");
        click(R.id.nextBtn);
        assertEquals("Username already registered", text(R.id.userStatus));
        type(R.id.user_name, "newbie");
        click(R.id.nextBtn);

        type(R.id.day, "1");
        type(R.id.month, "1");
        // A birth date of 1 January fifteen years back gives an age of 15 on any day of this year,
        // which is under the 16-year limit.
        type(R.id.year, String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 15));
        idleFor(0);
        assertEquals("Minimum age for registration is 16 years", text(R.id.birthdateStatus));
        click(R.id.nextBtn);
        // The birth date status field still existing shows that next did not leave the step.
        assertTrue(current.findViewById(R.id.birthdateStatus) != null);
    }
}
