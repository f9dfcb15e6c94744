/*
 * Robolectric tests that drive promo-code purchases through the real screens against the test
 * database and then read the stored nodes back. Each test seeds members with member(), signs one
 * in through saveAs() or logIn, opens the promo screen and clicks buy, then waits out the payout
 * dialog before asserting. Some tests call dateOps, mainDashboardOps or
 * ReferralTransactionProcessor directly to reach one branch without the UI. startProcess() and
 * stopProcess() must bracket every test so WorkManager is bound to that test's application.
 */
package com.valdador.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.database.DataSnapshot;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.ReferralTransactionProcessor;
import com.valdador.dev.server_ops.mainDashboardOps;
import com.valdador.dev.server_ops.dateOps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** Buying a promo code from the member area, the referral payout it starts, and the purchase history. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest extends AppHost {
    private static final String PARENT = "-OFU9Mk-parent000001";
    private static final String BUYER = "-OFU9Mk-buyer0000001";
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** A phone starts the manifest's providers with the process; InitializationProvider starts WorkManager. */
    @Before
    public void startProcess() {
        // The authority string must match the one the manifest gives InitializationProvider, or
        // the provider would not start WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.valdador.dev.androidx-startup");
        // Copies the stored "skb" node into SecureUserManager before any screen starts, so
        // encrypted nodes read during the test resolve with it.
        SecureUserManager.getInstance(app()).setString("skb", (String) value("skb"));
    }

    /** WorkManager and androidx.startup keep their instances in statics, bound to this test's application. */
    @After
    public void stopProcess() throws Exception {
        // Both WorkManagerImpl statics are cleared; if either stays set, the next test's
        // WorkManager would keep the previous test's application.
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) clear(WorkManagerImpl.class, name);
        clear(AppInitializer.class, "sInstance");
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        // The receiver is null because these fields are static; writing null makes the next
        // getInstance build a fresh instance.
        f.set(null, null);
    }

    /**
     * A member as registration writes one, in its plainest form: US, the referral node (parent,
     * program started four days ago with target and so-far 0, direct members) and the balance.
     */
    private void member(String id, String parent, int directs, String balance) throws Exception {
        users user = new users();
        user.setI(id);
        user.setE(id + "@gmail.com");
        user.setT("U");
        db("US/" + id).setValue(user);
        db("RFL/" + id + "/p/c").setValue(parent);
        // Four days back from now, so a target set by days since start lands on level 2, as
        // firstPurchasePaysTheUplineByTheLevelRules expects.
        db("RFL/" + id + "/GRD/s").setValue(System.currentTimeMillis() - 4 * DAY);
        // GRD and sf are written encrypted, both "0", so an unpaid member decrypts to "0".
        encrypt("RFL/" + id + "/GRD", "0");
        encrypt("RFL/" + id + "/sf", "0");
        db("RFL/" + id + "/lvl/1/c").setValue(directs);
        // The balance is a plain decimal string before encryption; a purchase rewrites it with two
        // decimals, for example "25.0" becomes "15.00".
        encrypt("TTS/" + id + "/TUB", balance);
    }

    /** Saves the member as login does. */
    private static void saveAs(String id) {
        SecureUserManager.getInstance(app()).saveUser(read("US/" + id).getValue(users.class));
    }

    /** The saved member starts the app and opens the promo screen from home. */
    private void openPromoAs(String id) {
        saveAs(id);
        launch();
        current.findViewById(R.id.promo).performClick();
        idleFor(500);
    }

    /** Buys, then waits while referralWorker's dialog (a first purchase's payout) is up. */
    private void buy() {
        current.findViewById(R.id.buyBtn).performClick();
        // The pause lets the purchase writes finish before the dialog check, since an empty
        // fragment lookup would otherwise pass at once.
        idleFor(1500);
        // Blocks until no fragment tagged "dy" remains, so payout writes are done before any
        // assertion.
        await(() -> ((FragmentActivity) current).getSupportFragmentManager().findFragmentByTag("dy") == null);
    }

    @Test
    public void buyingClaimsTheNextCodeActivatesTheMemberAndDebitsTheBalance() throws Exception {
        member(BUYER, FOUNDER, 0, "25.0");
        openPromoAs(BUYER);
        assertEquals("25.00", text(R.id.Balance));
        // Price 10 against balance 25.00 gives the 15.00 checked after buying.
        assertEquals("10", text(R.id.promoSettingAmount));
        assertEquals("30", text(R.id.Duration));
        buy();
        assertEquals("Purchased Successfully", text(R.id.promoStatus));
        assertEquals("15.00", text(R.id.Balance));
        String code = "-OFU9Mk-promocode001";
        // An unsold code has s "1", as tooLittleBalanceOrNoCodeForSaleIsRefused shows; the sold
        // one turns to "0".
        assertEquals("0", value("PCS/" + code + "/s"));
        assertEquals(BUYER + "@gmail.com", value("EPC/" + code + "/e"));
        // The sold code leaves NPC while the next one, VAL-1002, stays there for the next buyer.
        assertNull(value("NPC/" + code));
        assertEquals("VAL-1002", value("NPC/-OFU9Mk-promocode002/p"));
        assertEquals("VAL-1001", value("UPCS/" + BUYER + "/" + code + "/p"));
        // The purchase record holds the encrypted price paid, 10.
        assertEquals("10", decrypt("UPCS/" + BUYER + "/" + code));
        assertEquals(2L, value("MDB/VPC_C"));
        assertEquals(1L, value("MDB/EPC_C"));
        assertEquals(1L, value("MDB/UPC"));
        assertEquals(1L, value("MDB/AUC"));
        assertEquals(0L, value("MDB/IUC"));
        assertEquals(1L, value("TTS/" + BUYER + "/TUP/o"));
        assertEquals("1", value("US/" + BUYER + "/a"));
        assertEquals("1", value("UFA/" + BUYER + "/a"));
        assertEquals("15.00", decrypt("TTS/" + BUYER + "/TUB"));
        // Only the first child is read, since a single purchase writes a single UBLD line.
        DataSnapshot line = read("UBLD/" + BUYER).getChildren().iterator().next();
        assertEquals("Purchase", line.child("t").getValue());
    }

    @Test
    public void firstPurchasePaysTheUplineByTheLevelRules() throws Exception {
        // Two direct members and a GRD of 50 let the founder qualify for a share.
        db("RFL/" + FOUNDER + "/lvl/1/c").setValue(2);
        encrypt("RFL/" + FOUNDER + "/GRD", "50");
        member(PARENT, FOUNDER, 1, "0.0");
        member(BUYER, PARENT, 0, "25.0");
        openPromoAs(BUYER);
        buy();
        // The parent's second direct member sets his target by the days since his start (4: level 2)
        // and pays him two levels' cents; the founder, with two direct members, gets one level's.
        assertNotNull(value("RFL/" + PARENT + "/GRD/f"));
        // The buyer raises the parent's direct count from 1 to 2, which starts his target date.
        assertEquals(2L, value("RFL/" + PARENT + "/lvl/1/c"));
        assertEquals(2L, value("RFL/" + PARENT + "/GRD/d"));
        assertEquals("10000", decrypt("RFL/" + PARENT + "/GRD"));
        assertEquals("200", decrypt("RFL/" + PARENT + "/sf"));
        assertEquals(1L, value("RFL/" + FOUNDER + "/lvl/2/c"));
        assertEquals("100", decrypt("RFL/" + FOUNDER + "/sf"));
    }

    @Test
    public void seedsFirstMemberBuysAndPaysUpThePlaceholderChainAboveHim() throws Exception {
        // 40.0 minus the price of 10 gives the 30.00 shown after buying.
        encrypt("TTS/" + FOUNDER + "/TUB", "40.0");
        launch();
        logIn("founder", "Password123");
        current.findViewById(R.id.promo).performClick();
        idleFor(500);
        buy();
        assertEquals("Purchased Successfully", text(R.id.promoStatus));
        assertEquals("30.00", text(R.id.Balance));
        assertNotNull(value("RFL/-OFU9Mk-chain0000001/GRD/f"));
        // The payout climbed sixteen levels above the buyer, counting him at level 16 of
        // chain0000016.
        assertEquals(1L, value("RFL/-OFU9Mk-chain0000016/lvl/16/c"));
    }

    @Test
    public void historyListsThePurchasedCode() throws Exception {
        member(BUYER, FOUNDER, 0, "25.0");
        openPromoAs(BUYER);
        buy();
        current.findViewById(R.id.history).performClick();
        idleFor(500);
        // The history row shows the code, its order number 1 and the price 10.
        assertTrue(texts(current.findViewById(R.id.userPromoList)).containsAll(List.of("VAL-1001", "1", "10")));
    }

    @Test
    public void parentDateIsStampedWhenHisProgramHasNoStartYet() throws Exception {
        // With no start date, setParentDate has to stamp one instead of reading it.
        db("RFL/" + FOUNDER + "/GRD/s").removeValue();
        // An array holds the callback's result, since a lambda can only write through an
        // effectively final reference.
        String[] date = {null};
        new dateOps(app()).setParentDate(FOUNDER, d -> date[0] = d);
        idleFor(500);
        assertNotNull(date[0]);
        assertNotNull(value("RFL/" + FOUNDER + "/GRD/f"));
    }

    // The payout's rules and what a purchase refuses

    @Test
    public void secondPurchaseTakesTheNextOrderNumberAndPaysNothingAgain() throws Exception {
        member(BUYER, FOUNDER, 0, "25.0");
        openPromoAs(BUYER);
        buy();
        // Kept to prove the second purchase leaves the final date untouched.
        Object stamped = value("RFL/" + FOUNDER + "/GRD/f");
        buy();
        // 25.00 minus two purchases of 10 each gives 5.00.
        assertEquals("5.00", text(R.id.Balance));
        // The second code gets order number i = 2, matching TUP/o.
        assertEquals(2L, value("UPCS/" + BUYER + "/-OFU9Mk-promocode002/i"));
        assertEquals(2L, value("TTS/" + BUYER + "/TUP/o"));
        assertEquals(stamped, value("RFL/" + FOUNDER + "/GRD/f"));
        // The founder's direct count stays 1 because only a first purchase runs the payout.
        assertEquals(1L, value("RFL/" + FOUNDER + "/lvl/1/c"));
    }

    @Test
    public void uplineWithFewerThanTwoDirectMembersIsCountedButNotPaid() throws Exception {
        // With one direct member the founder is still counted at level 2 but his sf stays "0".
        db("RFL/" + FOUNDER + "/lvl/1/c").setValue(1);
        encrypt("RFL/" + FOUNDER + "/GRD", "50");
        // The parent starts with 0 directs; the buyer makes 1, below the two needed for a payout.
        member(PARENT, FOUNDER, 0, "0.0");
        member(BUYER, PARENT, 0, "25.0");
        openPromoAs(BUYER);
        buy();
        assertEquals(1L, value("RFL/" + PARENT + "/lvl/1/c"));
        assertEquals("0", decrypt("RFL/" + PARENT + "/GRD"));
        assertEquals("0", decrypt("RFL/" + PARENT + "/sf"));
        assertEquals(1L, value("RFL/" + FOUNDER + "/lvl/2/c"));
        assertEquals("0", decrypt("RFL/" + FOUNDER + "/sf"));
    }

    @Test
    public void tooLittleBalanceOrNoCodeForSaleIsRefused() throws Exception {
        // 5.0 is less than the price of 10, so the purchase is refused before any code is claimed.
        member(BUYER, FOUNDER, 0, "5.0");
        openPromoAs(BUYER);
        buy();
        assertEquals("The current balance is not enough", text(R.id.promoStatus));
        assertEquals("1", value("PCS/-OFU9Mk-promocode001/s"));
        encrypt("TTS/" + BUYER + "/TUB", "25.0");
        // With PCS removed no code is left to sell, even though the balance now covers the price.
        db("PCS").removeValue();
        buy();
        assertEquals("This Service Not Available Now!", text(R.id.promoStatus));
        // The balance keeps its unformatted "25.0", showing the refusal never rewrote it.
        assertEquals("25.0", decrypt("TTS/" + BUYER + "/TUB"));
    }

    @Test
    public void promoSettingsWithAnEmptyAmountLeaveNoLoadingDialog() throws Exception {
        member(BUYER, FOUNDER, 0, "25.0");
        // An empty amount must still dismiss the loading dialog instead of leaving it up.
        encrypt("MDB/PSA", "");
        openPromoAs(BUYER);
        assertNull(((FragmentActivity) current).getSupportFragmentManager().findFragmentByTag("kk"));
    }

    @Test
    public void payoutReachesTwentyAncestorsAndStopsTheNewlyQualifiedParentsDateTarget() throws Exception {
        String up = FOUNDER;
        // Builds twenty-one ancestors from the founder down, so ancestor1001 is the buyer's parent
        // and ancestor1021 sits at level 21.
        for (int n = 21; n >= 1; n--) {
            String id = "-OFU9Mk-ancestor" + (1000 + n);
            // Only the parent starts with one direct member, so the buyer makes him newly
            // qualified.
            member(id, up, n == 1 ? 1 : 0, "0.0");
            up = id;
        }
        member(BUYER, up, 0, "25.0");
        openPromoAs(BUYER);
        buy();
        assertEquals(1L, value("RFL/-OFU9Mk-ancestor1020/lvl/20/c"));
        // The twenty-first ancestor gets no level node, showing the climb stops after twenty.
        assertNull(value("RFL/-OFU9Mk-ancestor1021/lvl/21"));
        assertEquals("1", value("US/-OFU9Mk-ancestor1001/spt"));
        // Guards against spt being written under US with an empty member id.
        assertNull(value("US/spt"));
    }

    @Test
    public void memberWhoNeverBoughtHasNoPurchases() throws Exception {
        member(BUYER, FOUNDER, 0, "25.0");
        saveAs(BUYER);
        int[] purchased = {-1};
        new mainDashboardOps(app()).getTotalPromoPurchasedForSingleUser(total -> purchased[0] = total);
        // idleFor(0) runs only the queued main-thread work, enough for the counter's single read.
        idleFor(0);
        assertEquals(0, purchased[0]);
    }

    @Test
    public void validPromoCounterNotYetWrittenReadsZero() {
        db("MDB/VPC_C").removeValue();
        int[] valid = {-1};
        new mainDashboardOps(app()).getValidPromoCounter(count -> valid[0] = count);
        idleFor(0);
        assertEquals(0, valid[0]);
    }

    /** The payout's processor as referralWorker builds it, for the member who bought. */
    private ReferralTransactionProcessor processorFor(String buyer) {
        saveAs(buyer);
        // The 100 is passed just as referralWorker passes it.
        return new ReferralTransactionProcessor(app(), 100);
    }

    @Test
    public void ancestorWhoseSoFarDoesNotDecryptEndsThePayoutChain() throws Exception {
        member(PARENT, FOUNDER, 0, "0.0");
        member(BUYER, PARENT, 0, "25.0");
        // A ct value that cannot be decrypted makes the founder's sf unreadable.
        db("RFL/" + FOUNDER + "/sf/ct").setValue("AAAA");
        int[] finished = {-1};
        processorFor(BUYER).processParentUserOncePerChild(PARENT, counter -> finished[0] = counter);
        idleFor(1000);
        // The callback still fires with 0, so a caller is never left waiting when the chain ends
        // early.
        assertEquals(0, finished[0]);
        assertEquals(1L, value("RFL/" + PARENT + "/lvl/1/c"));
        // The founder's level-2 count stays 0, as the chain ended before counting him.
        assertEquals(0L, value("RFL/" + FOUNDER + "/lvl/2/c"));
    }

    @Test
    public void inMemoryPayoutCountsTheParentAtLevelOne() throws Exception {
        member(PARENT, FOUNDER, 0, "0.0");
        member(BUYER, PARENT, 0, "25.0");
        processorFor(BUYER).processParentUserInMemory(PARENT, counter -> { });
        idleFor(1000);
        assertEquals(1L, value("RFL/" + PARENT + "/lvl/1/c"));
        // Counting starts at level 1; no level-0 node is ever written.
        assertNull(value("RFL/" + PARENT + "/lvl/0"));
        assertEquals(1L, value("RFL/" + FOUNDER + "/lvl/2/c"));
    }

    @Test
    public void resumablePayoutStopsTheNewlyQualifiedParentsDateTarget() throws Exception {
        String up = FOUNDER;
        for (int n = 21; n >= 1; n--) {
            String id = "-OFU9Mk-ancestor" + (1000 + n);
            member(id, up, n == 1 ? 1 : 0, "0.0");
            up = id;
        }
        member(BUYER, up, 0, "25.0");
        // The purchase stamps the parent's final date before the worker runs.
        db("RFL/" + up + "/GRD/f").setValue(System.currentTimeMillis());
        // Starts from ancestor1001 as the worker would, skipping the purchase screen.
        processorFor(BUYER).processParentUserResumable(up, counter -> { });
        idleFor(2000);
        assertEquals(1L, value("RFL/-OFU9Mk-ancestor1020/lvl/20/c"));
        assertEquals("1", value("US/-OFU9Mk-ancestor1001/spt"));
        assertNull(value("US/spt"));
    }
}
