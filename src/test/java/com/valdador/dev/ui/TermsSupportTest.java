/*
 * Exercises the terms tab and the support form through Robolectric. Terms records are written to
 * TRM before the tab opens, and support messages are checked against the mail that arrives.
 * openTab launches the app and switches the bottom navigation, while tap and fillSupport click and
 * then idle. The mail tests call startMail before opening the tab.
 */
package com.valdador.dev.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.valdador.dev.AppHost;
import com.valdador.dev.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import javax.mail.internet.MimeMessage;

/** The terms and privacy texts, and a support message mailed to the administrator. */
@RunWith(RobolectricTestRunner.class)
public class TermsSupportTest extends AppHost {

    private void openTab(int item) {
        launch();
        ((BottomNavigationView) current.findViewById(R.id.nav_view)).setSelectedItemId(item);
        idleFor(500);
    }

    private void tap(int id) {
        current.findViewById(id).performClick();
        idleFor(500);
    }

    private void fillSupport(String email, String title, String body) {
        type(R.id.title, title);
        type(R.id.body, body);
        type(R.id.email, email);
        current.findViewById(R.id.sendBtn).performClick();
        // A zero idle does not wait for the send to finish; the tests that need the mail wait on
        // the received messages instead.
        idleFor(0);
    }

    @Test
    public void termsTabListsTermsAndPrivacyAndLoadsMoreOnScroll() {
        DatabaseReference trm = FirebaseDatabase.getInstance().getReference().child("TRM");
        // Four extra terms, numbered 3 to 6, are stored under their own "i" key with a title "t"
        // and a text "s".
        for (int i = 3; i <= 6; i++) {
            Map<String, Object> term = new HashMap<>();
            term.put("i", "-OFU9Mk-terms000000" + i);
            term.put("t", "Term " + i);
            term.put("s", "Text " + i);
            trm.child("-OFU9Mk-terms000000" + i).setValue(term);
        }
        openTab(R.id.navigation_terms);
        RecyclerView list = current.findViewById(R.id.usersTermsPrivacyList);
        // The first load shows five items, including Term 6, and scrolling to the end loads a
        // sixth, after which "Accounts" is in view.
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Term 6"));
        list.scrollBy(0, 10000);
        idleFor(500);
        assertEquals(6, list.getAdapter().getItemCount());
        list.scrollBy(0, 10000);
        assertTrue(texts(list).contains("Accounts"));
        tap(R.id.privacy);
        // Switching to privacy replaces the list with two privacy items; switching back must bring
        // the terms back.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Data we keep"));
        tap(R.id.terms);
        assertTrue(texts(list).contains("Term 6"));
    }

    @Test
    public void supportMessageArrivesAtTheAdministratorsAddress() throws Exception {
        startMail();
        openTab(R.id.navigation_support);
        fillSupport("member@gmail.com", "Late deposit", "My deposit is not credited yet.");
        await(() -> mail.getReceivedMessages().length == 1);
        MimeMessage message = mail.getReceivedMessages()[0];
        // The recipient must be the administrator's address, and the member's address is expected
        // inside the body.
        assertEquals("admin@example.com", message.getAllRecipients()[0].toString());
        assertEquals("Late deposit", message.getSubject());
        assertTrue(GreenMailUtil.getBody(message).contains("member@gmail.com"));
        assertTrue(GreenMailUtil.getBody(message).contains("My deposit is not credited yet."));
    }

    @Test
    public void supportMailAnsweredAfterTheScreenHasGoneIsLeftAlone() {
        startMail();
        openTab(R.id.navigation_support);
        fillSupport("member@gmail.com", "Late deposit", "My deposit is not credited yet.");
        // The activity ends while the mail is on its way, as when the system takes it back.
        current.finish();
        // The test passes if nothing throws when the send completes after finish(); the extra 3 s
        // of idle gives any late callback time to run.
        idleFor(0);
        await(() -> mail.getReceivedMessages().length == 1);
        idleFor(3000);
    }

    @Test
    public void supportRefusesAnEmptyFieldOrANonGmailAddress() {
        startMail();
        openTab(R.id.navigation_support);
        AppCompatActivity activity = (AppCompatActivity) current;
        // An empty body, an empty address and a non-Gmail address must each be refused before a
        // send begins.
        fillSupport("member@gmail.com", "Late deposit", "");
        fillSupport("", "Late deposit", "My deposit is not credited yet.");
        fillSupport("member@yahoo.com", "Late deposit", "My deposit is not credited yet.");
        // A send starts by showing the progress dialog, before the administrator's address is read.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }
}
