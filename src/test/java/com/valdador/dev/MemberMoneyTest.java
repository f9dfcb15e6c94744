/*
 * Covers the money screens of the member area (balance, deposit, withdrawal and transfer) by
 * starting a saved member straight into userSide, seeding encrypted amounts, and typing and
 * clicking through each fragment. Each test checks both the texts on screen and the nodes the app
 * writes, such as the TTS balances, the UDP, UWD and UTF request logs, the NRD and NRW queues, and
 * the MDB counters. Some tests break encrypted totals with a foreign tag to check that approvals
 * and transfers still finish. The last two call last5ItemsCall directly on a plain LOG node, with
 * an adapter that only records the list it is given.
 */
package com.valdador.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.valdador.dev.adapters.genericAdapter;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.req_admin_deposit;
import com.valdador.dev.pojos.req_admin_withdraw;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;
import com.valdador.dev.server_ops.last5ItemsCall;
import com.valdador.dev.server_ops.depositOps;
import com.valdador.dev.server_ops.masterOps;
import com.valdador.dev.server_ops.withdrawOps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Balance, deposit, withdrawal and transfer, each from the member area's bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class MemberMoneyTest extends AppHost {
    /**
     * A second member id, known only through its ULG e node, used as the receiver of transfers.
     */
    private static final String SECOND = "-OFU9Mk-second000001";

    /** The founder as login saves him, started into the member area, with this balance. */
    private void enter(String balance) throws Exception {
        // With t set to U and i saved, launch skips login, as the assert below checks; the e set
        // here is what a receiver's UBLI line later records as sd.
        users member = new users();
        member.setI(FOUNDER);
        member.setU("founder");
        member.setE("founder@gmail.com");
        member.setT("U");
        SecureUserManager.getInstance(app()).saveUser(member);
        launch();
        assertTrue(current instanceof userSide);
        // Written after launch, so the balance arrives as a change that the screens must follow.
        db("TTS/" + FOUNDER + "/TUB").setValue(encrypted(balance));
    }

    /**
     * The map CryptoHelper returns for value, ready to be written as a node.
     */
    private static Map<String, String> encrypted(String value) throws Exception {
        return CryptoHelper.encrypt(value);
    }

    /** An {iv, ct, tg} node that fails to decrypt: its tag is another encryption's. */
    private static Map<String, String> broken() throws Exception {
        // Copied into a HashMap before tg is swapped, so the map CryptoHelper returned is not
        // written to.
        Map<String, String> node = new HashMap<>(encrypted("1.00"));
        node.put("tg", encrypted("2.00").get("tg"));
        return node;
    }

    /**
     * Fails the test unless the node has exactly one child, then returns that child.
     */
    private static DataSnapshot only(DataSnapshot list) {
        assertEquals(1, list.getChildrenCount());
        return list.getChildren().iterator().next();
    }

    private void click(int id) {
        current.findViewById(id).performClick();
        idleFor(500);
    }

    /**
     * Only the texts inside fragment_user_container, not the whole window.
     */
    private List<String> screen() {
        return texts(current.findViewById(R.id.fragment_user_container));
    }

    private RecyclerView list(int id) {
        return current.findViewById(id);
    }

    private void logLines(String node, int count, String other) throws Exception {
        for (int i = 1; i <= count; i++) {
            Map<String, Object> line = new HashMap<>(encrypted(i + ".00"));
            line.put("d", i + "/01/2026");
            line.put("sd", other + i);
            line.put("t", "Deposit");
            db(node + "/" + FOUNDER + "/k" + i).setValue(line);
        }
    }

    /**
     * A null amount gives a node without iv, ct or tg; pairs alternate key and value, so
     * entry("30.00", "s", "1") gives iv, ct, tg and s set to 1, and an odd number of pairs throws.
     */
    private Map<String, Object> entry(String amount, Object... pairs) throws Exception {
        Map<String, Object> e = amount == null ? new HashMap<>() : new HashMap<>(encrypted(amount));
        for (int i = 0; i < pairs.length; i += 2) e.put((String) pairs[i], pairs[i + 1]);
        return e;
    }

    @Test
    public void balanceShowsEachLogFiveLinesAtATimeAndMoreOnScroll() throws Exception {
        enter("120.5");
        logLines("UBLI", 7, "in");
        logLines("UBLD", 5, "out");
        click(R.id.navigation_balance);
        RecyclerView rows = list(R.id.balanceUserList);
        assertEquals("120.50", text(R.id.balance));
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(screen().containsAll(List.of("7.00", "Sender:", "in7")));

        click(R.id.up);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(screen().containsAll(List.of("5.00", "Receiver:", "out5")));
        // The outgoing log has no sixth line; scrolling it must not bring incoming lines in.
        rows.scrollBy(0, 5000);
        idleFor(300);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(screen().stream().noneMatch(t -> t.startsWith("in")));

        // down returns to the incoming log, and scrolling to its end loads the two older lines,
        // seven in all.
        click(R.id.down);
        rows.scrollBy(0, 5000);
        idleFor(300);
        assertEquals(7, rows.getAdapter().getItemCount());
    }

    @Test
    public void depositRequestIsSent() throws Exception {
        // A balance of 0 is enough, since a deposit needs no funds; md shows 10.
        enter("0");
        click(R.id.navigation_deposit);
        assertEquals("10", text(R.id.md));
        type(R.id.edBinanceUsername, "binuser");
        type(R.id.edOrderId, "ORD-1");
        // One send writes the UDP entry with its order id, binance username and s of 0, a UOI
        // entry, and an NRD request; it also sets RDC to 1 and dr to 1.
        click(R.id.SendRequestBtn);
        assertEquals("Your request has been sent successfully", text(R.id.depositStatus));

        DataSnapshot deposit = only(read("UDP/" + FOUNDER));
        assertEquals("ORD-1", deposit.child("i").getValue());
        assertEquals("binuser", deposit.child("u").getValue());
        assertEquals("0", deposit.child("s").getValue());
        DataSnapshot order = only(read("UOI"));
        assertEquals("founder", order.child("u").getValue());
        DataSnapshot request = only(read("NRD"));
        // NRD links the other entries by their keys: di holds the UDP key and udr the UOI key.
        assertEquals(deposit.getKey(), request.child("di").getValue());
        assertEquals(order.getKey(), request.child("udr").getValue());
        assertEquals(FOUNDER, request.child("ui").getValue());
        assertEquals(1L, read("MDB/RDC").getValue());
        assertEquals("1", read("US/" + FOUNDER + "/dr").getValue());
    }

    @Test
    public void depositHistoryListsAndSearchesByOrderId() throws Exception {
        enter("0");
        // Entry a has no amount and an s of 0, and entry b has 30.00 and an s of 1; the rows show
        // s 0 as Pending and s 1 as Approved.
        db("UDP/" + FOUNDER + "/a").setValue(entry(null, "d", "1/1/2026", "u", "binuser", "s", "0", "i", "ORD-A"));
        db("UDP/" + FOUNDER + "/b").setValue(entry("30.00", "d", "2/1/2026", "u", "binuser", "s", "1", "i", "ORD-B"));
        click(R.id.navigation_deposit);
        click(R.id.history);
        assertEquals(2, list(R.id.depositUserList).getAdapter().getItemCount());
        assertTrue(screen().containsAll(List.of("ORD-B", "30.00", "Approved")));

        // Searching by order id narrows the list to the one matching row.
        type(R.id.searchField, "ORD-A");
        click(R.id.searchBtn);
        assertEquals(1, list(R.id.depositUserList).getAdapter().getItemCount());
        assertTrue(screen().containsAll(List.of("1/1/2026", "Pending")));
    }

    @Test
    public void withdrawalRequestIsSentAndTheBalanceDebited() throws Exception {
        // Withdraws 20 from 100 with a fee of 5: the net 19.00 is 20 less 5 percent, and the
        // balance drops by the full 20 to 80.00.
        enter("100");
        click(R.id.navigation_withdraw);
        assertEquals("5", text(R.id.WithdrawalFee));
        assertEquals("10", text(R.id.md));
        assertEquals("100.00", text(R.id.Balance));
        type(R.id.edAmount, "20");
        type(R.id.edBinUsername, "binuser");
        type(R.id.edBinanceID, "123456");
        assertEquals("19.00", text(R.id.NetAmount));
        click(R.id.SendRequestBtn);
        assertEquals("Your request has been sent successfully", text(R.id.withdrawalStatus));
        assertEquals("80.00", text(R.id.Balance));

        // TUB is rewritten encrypted; the UWD entry keeps the gross 20.00, the fee as 5 and the
        // id, and NRW points at it by key.
        assertEquals("80.00", plain(read("TTS/" + FOUNDER + "/TUB")));
        DataSnapshot withdrawal = only(read("UWD/" + FOUNDER));
        assertEquals("20.00", plain(withdrawal));
        assertEquals("123456", withdrawal.child("bi").getValue());
        assertEquals("5", withdrawal.child("f").getValue());
        assertEquals(withdrawal.getKey(), only(read("NRW")).child("wi").getValue());
        // RWC counts one pending request, and wr at 1 is what refuses a second one, as a later
        // test shows.
        assertEquals(1L, read("MDB/RWC").getValue());
        assertEquals("1", read("US/" + FOUNDER + "/wr").getValue());
    }

    @Test
    public void approvingAWithdrawalWhoseDashboardTotalsCannotBeReadStillTellsTheAdmin() throws Exception {
        enter("100");
        click(R.id.navigation_withdraw);
        type(R.id.edAmount, "20");
        type(R.id.edBinUsername, "binuser");
        type(R.id.edBinanceID, "123456");
        click(R.id.SendRequestBtn);
        // The request is sent first so NRW holds a real entry; FWC and TWC are broken only
        // afterwards, so only the approval meets them.
        db("MDB/FWC").setValue(broken());
        db("MDB/TWC").setValue(broken());
        req_admin_withdraw req = only(read("NRW")).getValue(req_admin_withdraw.class);
        // s of 1 approves, and told flips only if updateUserWithdrawData reaches its callback
        // despite the unreadable totals.
        Map<String, String> approval = Map.of("s", "1", "p", "", "r", "", "ui", FOUNDER, "oi", "TX-1");
        // An array, so the lambda can write to it.
        boolean[] told = {false};
        new withdrawOps(current, ((FragmentActivity) current).getSupportFragmentManager())
                .updateUserWithdrawData(approval, req, () -> told[0] = true);
        idleFor(500);
        assertTrue(told[0]);
    }

    @Test
    public void approvingADepositWhoseMemberTotalCannotBeReadStillTellsTheAdmin() throws Exception {
        enter("0");
        click(R.id.navigation_deposit);
        type(R.id.edBinanceUsername, "binuser");
        type(R.id.edOrderId, "ORD-1");
        click(R.id.SendRequestBtn);
        // Only the member's TDC total is broken; the approval carries 30.00 encrypted plus the
        // same status fields.
        db("TTS/" + FOUNDER + "/TDC").setValue(broken());
        req_admin_deposit req = only(read("NRD")).getValue(req_admin_deposit.class);
        Map<String, String> approval = new HashMap<>(encrypted("30.00"));
        approval.putAll(Map.of("s", "1", "p", "", "r", "", "ui", FOUNDER));
        boolean[] told = {false};
        new depositOps(current, ((FragmentActivity) current).getSupportFragmentManager())
                .updateUserDepositData(approval, req, () -> told[0] = true);
        idleFor(500);
        assertTrue(told[0]);
    }

    @Test
    public void masterWithdrawalFormWritesTheRequestOnlyForASavedMember() throws Exception {
        // The fee is given here as 0.05, where the screens show 5; 20 less 0.05 of it is the 19.00
        // expected below.
        Map<String, String> form = Map.of("Amount", "20", "WithdrawalFee", "0.05", "date", "1/1/2026",
                "BinanceID", "123456", "BinUsername", "binuser");
        launch();
        // With no saved member, the call writes nothing under UWD.
        SecureUserManager.getInstance(app()).clearUser();
        TextView status = new TextView(current);
        new masterOps(current, ((FragmentActivity) current).getSupportFragmentManager()).setUserWithdrawData(form, status);
        idleFor(500);
        assertFalse(read("UWD").exists());
        // enter() saves the member and launches again; the same form then writes one UWD entry of
        // 19.00 and puts the success text into status.
        enter("0");
        new masterOps(current, ((FragmentActivity) current).getSupportFragmentManager()).setUserWithdrawData(form, status);
        idleFor(500);
        assertEquals("Your request has been sent successfully", status.getText().toString());
        assertEquals("19.00", plain(only(read("UWD/" + FOUNDER))));
    }

    @Test
    public void withdrawalHistoryListsTheRequests() throws Exception {
        enter("0");
        // A row's net comes from its amount and fee, so 20.00 less 5 percent is 19.00, and an s of
        // 0 shows Pending.
        db("UWD/" + FOUNDER + "/a").setValue(entry("20.00", "d", "1/1/2026", "u", "binuser", "bi", "123456", "f", "5", "s", "0"));
        click(R.id.navigation_withdraw);
        click(R.id.history);
        assertTrue(screen().containsAll(List.of("1/1/2026", "binuser", "123456", "20.00", "5", "19.00", "Pending")));
    }

    @Test
    public void transferCreditsTheReceiverTheNetAmount() throws Exception {
        // Transfers have a fee of 2 and a minimum of 5; sending 5.10 nets 5.10 less 2 percent,
        // 4.998, shown as 5.00.
        enter("20.30");
        db("ULG/" + SECOND + "/e").setValue("second@gmail.com");
        click(R.id.navigation_transfer);
        assertEquals("2", text(R.id.withdrawalFee));
        assertEquals("5", text(R.id.md));
        type(R.id.edAmount, "5.10");
        type(R.id.receiverEmail, "second@gmail.com");
        assertEquals("5.00", text(R.id.NetAmount));
        click(R.id.SendRequestBtn);
        // The sender's TUB goes from 20.30 to 15.20, down by the full 5.10, and the receiver's TUB
        // gets the net 5.00 and one UBLI line whose sd is the sender's e.
        assertEquals("Transfer completed successfully", text(R.id.transferStatus));
        assertEquals("15.20", text(R.id.balance));

        assertEquals("15.20", plain(read("TTS/" + FOUNDER + "/TUB")));
        assertEquals("5.00", plain(read("TTS/" + SECOND + "/TUB")));
        DataSnapshot credit = only(read("UBLI/" + SECOND));
        assertEquals("founder@gmail.com", credit.child("sd").getValue());
        assertEquals("5.00", plain(credit));
        // The sender's UBLD gains two lines from this one transfer.
        assertEquals(2, read("UBLD/" + FOUNDER).getChildrenCount());
        // UTF keeps the gross 5.10 with the receiver's e, ATH holds an equal copy, FTC collects
        // the 0.10 difference and TTC the 5.00 moved.
        DataSnapshot transfer = only(read("UTF/" + FOUNDER));
        assertEquals("second@gmail.com", transfer.child("r").getValue());
        assertEquals("5.10", plain(transfer));
        assertEquals(transfer.getValue(), only(read("ATH")).getValue());
        assertEquals("0.10", plain(read("MDB/FTC")));
        assertEquals("5.00", plain(read("MDB/TTC")));
    }

    @Test
    public void transferDebitsTheSenderWhenTheDashboardAndHisOwnTotalsCannotBeRead() throws Exception {
        // The same numbers as above, but FTC, TTC and the sender's TUT are broken before sending.
        enter("20.30");
        db("ULG/" + SECOND + "/e").setValue("second@gmail.com");
        db("MDB/FTC").setValue(broken());
        db("MDB/TTC").setValue(broken());
        Map<String, String> total = broken();
        db("TTS/" + FOUNDER + "/TUT").setValue(total);
        click(R.id.navigation_transfer);
        type(R.id.edAmount, "5.10");
        type(R.id.receiverEmail, "second@gmail.com");
        click(R.id.SendRequestBtn);
        assertEquals("15.20", text(R.id.balance));
        assertEquals("15.20", plain(read("TTS/" + FOUNDER + "/TUB")));
        assertEquals("5.00", plain(read("TTS/" + SECOND + "/TUB")));
        // TUT is left as the same broken map, while both balances still move.
        assertEquals(total, value("TTS/" + FOUNDER + "/TUT"));
    }

    @Test
    public void transferHistoryListsAndSearchesByReceiver() throws Exception {
        enter("0");
        // A fee of 2 on 10.00 gives the 9.80 net the row shows.
        db("UTF/" + FOUNDER + "/a").setValue(entry("10.00", "d", "1/1/2026", "r", "a@gmail.com", "f", "2"));
        db("UTF/" + FOUNDER + "/b").setValue(entry("20.00", "d", "2/1/2026", "r", "b@gmail.com", "f", "2"));
        click(R.id.navigation_transfer);
        click(R.id.history);
        assertEquals(2, list(R.id.transferUserList).getAdapter().getItemCount());

        // Searching by the receiver's e keeps only its row.
        type(R.id.searchField, "a@gmail.com");
        click(R.id.searchBtn);
        assertEquals(1, list(R.id.transferUserList).getAdapter().getItemCount());
        assertTrue(screen().containsAll(List.of("a@gmail.com", "10.00", "9.80")));
    }

    @Test
    public void amountsBelowTheMinimumOrAboveTheBalanceAreRefused() throws Exception {
        // A balance of 30.00, with minimums of 10 for withdrawal and 5 for transfer as the screens
        // above show.
        enter("30.00");
        db("ULG/" + SECOND + "/e").setValue("second@gmail.com");
        click(R.id.navigation_withdraw);
        type(R.id.edBinUsername, "binuser");
        type(R.id.edBinanceID, "123456");
        // 5 is under the withdrawal minimum and 31 is over the balance; both are refused and no
        // UWD node is written.
        type(R.id.edAmount, "5");
        click(R.id.SendRequestBtn);
        assertEquals("The minimum withdrawal is $ ", text(R.id.withdrawalStatus));
        type(R.id.edAmount, "31");
        click(R.id.SendRequestBtn);
        assertEquals("Failed : The current balance is not enough", text(R.id.withdrawalStatus));
        assertFalse(read("UWD").exists());

        click(R.id.navigation_transfer);
        type(R.id.receiverEmail, "second@gmail.com");
        // 4 is under the transfer minimum and 31 is over the balance; neither writes UTF or moves
        // TUB.
        type(R.id.edAmount, "4");
        click(R.id.SendRequestBtn);
        assertEquals("The minimum transfer is $ ", text(R.id.transferStatus));
        type(R.id.edAmount, "31");
        click(R.id.SendRequestBtn);
        assertEquals("Failed : The current balance is not enough", text(R.id.transferStatus));
        assertFalse(read("UTF").exists());
        assertEquals("30.00", plain(read("TTS/" + FOUNDER + "/TUB")));
    }

    @Test
    public void amountsTypedBeforeTheBalanceOrTheSettingsArriveAreRefused() throws Exception {
        enter("30.00");
        // With TUB removed, typing alone brings up the balance refusal, before any click.
        db("TTS/" + FOUNDER + "/TUB").removeValue();
        click(R.id.navigation_withdraw);
        type(R.id.edAmount, "10");
        assertEquals("Failed : The current balance is not enough", text(R.id.withdrawalStatus));
        click(R.id.navigation_transfer);
        type(R.id.edAmount, "10");
        assertEquals("Failed : The current balance is not enough", text(R.id.transferStatus));

        db("TTS/" + FOUNDER + "/TUB").setValue(encrypted("30.00"));
        // TUB is back but WCM and TCM are removed, so typing now brings up the minimum refusals
        // instead.
        db("ASDB/WCM").removeValue();
        db("ASDB/TCM").removeValue();
        click(R.id.navigation_withdraw);
        type(R.id.edAmount, "10");
        assertEquals("The minimum withdrawal is $ ", text(R.id.withdrawalStatus));
        click(R.id.navigation_transfer);
        type(R.id.edAmount, "10");
        assertEquals("The minimum transfer is $ ", text(R.id.transferStatus));
    }

    @Test
    public void aSecondPendingRequestIsRefused() throws Exception {
        enter("30.00");
        // dr and wr are already 1, so both sends are refused and nothing is written or debited.
        db("US/" + FOUNDER + "/dr").setValue("1");
        db("US/" + FOUNDER + "/wr").setValue("1");
        click(R.id.navigation_deposit);
        type(R.id.edBinanceUsername, "binuser");
        type(R.id.edOrderId, "ORD-1");
        click(R.id.SendRequestBtn);
        assertEquals("You have already sent request\nPlease wait until processed", text(R.id.depositStatus));
        assertFalse(read("UDP").exists());

        click(R.id.navigation_withdraw);
        type(R.id.edAmount, "10");
        type(R.id.edBinUsername, "binuser");
        type(R.id.edBinanceID, "123456");
        click(R.id.SendRequestBtn);
        assertEquals("You have sent withdrawal request\nPlease wait until processed", text(R.id.withdrawalStatus));
        assertFalse(read("UWD").exists());
        assertEquals("30.00", plain(read("TTS/" + FOUNDER + "/TUB")));
    }

    @Test
    public void orderIdsOfOthersOrExpiredAreRefusedAndOwnPendingOneIsReused() throws Exception {
        enter("0");
        // Three UOI entries: ORD-X held by another user, ORD-OLD already used with an s of 1, and
        // ORD-MINE this member's own with an s of 0.
        db("UOI/other").setValue(entry(null, "oi", "ORD-X", "u", "someone", "s", "0"));
        db("UOI/used").setValue(entry(null, "oi", "ORD-OLD", "u", "founder", "s", "1"));
        db("UOI/mine").setValue(entry(null, "oi", "ORD-MINE", "u", "founder", "s", "0"));
        click(R.id.navigation_deposit);
        String[][] cases = {
                {"ORD-X", "The order ID has been used by another user"},
                {"ORD-OLD", "This order ID has been expired"},
                {"ORD-MINE", "Your request has been sent successfully"}};
        // Each case types into the same form, and c[0] is the assert message, so a failure names
        // its order id.
        for (String[] c : cases) {
            type(R.id.edBinanceUsername, "binuser");
            type(R.id.edOrderId, c[0]);
            click(R.id.SendRequestBtn);
            assertEquals(c[0], c[1], text(R.id.depositStatus));
        }
        // Still three entries: the member's own pending order is reused, so NRD's udr points at
        // the existing mine key and no UOI entry is added.
        assertEquals(3, read("UOI").getChildrenCount());
        assertEquals("mine", only(read("NRD")).child("udr").getValue());
        assertEquals("ORD-MINE", only(read("UDP/" + FOUNDER)).child("i").getValue());
    }

    @Test
    public void unknownOrOwnReceiverIsRefused() throws Exception {
        enter("30.00");
        click(R.id.navigation_transfer);
        // The member's own e is refused first, then an e with no ULG entry; nothing is written or
        // debited.
        type(R.id.edAmount, "10");
        type(R.id.receiverEmail, "founder@gmail.com");
        click(R.id.SendRequestBtn);
        assertEquals("Can not transfer to your yourself !", text(R.id.transferStatus));
        type(R.id.edAmount, "10");
        type(R.id.receiverEmail, "nobody@gmail.com");
        click(R.id.SendRequestBtn);
        assertEquals("Failed : The account is not registered in the system", text(R.id.transferStatus));
        assertFalse(read("UTF").exists());
        assertEquals("30.00", plain(read("TTS/" + FOUNDER + "/TUB")));
    }

    // The list pages of last5ItemsCall, on a plain node

    /** An adapter that keeps the items it was last given. */
    private static genericAdapter<Object> keptIn(List<Object> shown) {
        // Built with no context, layout 0 and a binder that does nothing, as it is never attached
        // to a view; only updateList is used.
        return new genericAdapter<Object>(null, 0, (holder, item, position) -> { }) {
            @Override
            public void updateList(List<Object> items) {
                shown.clear();
                shown.addAll(items);
            }
        };
    }

    @Test
    public void lastItemsPageIsTheNewestEntries() {
        // Keys k1 to k8, each holding a plain string.
        for (int i = 1; i <= 8; i++) db("LOG/k" + i).setValue("entry " + i);
        List<Object> shown = new ArrayList<>();
        genericAdapter<Object> adapter = keptIn(shown);
        new last5ItemsCall<>(db("LOG"), Object.class, adapter).fetchLast5Items(db("LOG"), Object.class, adapter);
        idleFor(0);
        // Eight entries give a page of the newest six, entry 3 to entry 8, oldest first.
        assertEquals(List.of("entry 3", "entry 4", "entry 5", "entry 6", "entry 7", "entry 8"), shown);
    }

    @Test
    public void searchByNumberFindsTheEntriesStoredWithThatNumber() {
        // Nodes whose o child is a number, searched below by the string 2.
        db("LOG/a/o").setValue(1);
        db("LOG/b/o").setValue(2);
        List<Object> found = new ArrayList<>();
        new last5ItemsCall<>(db("LOG"), Object.class, keptIn(new ArrayList<>())).searchItemsInNodeByInt("o", "2", Object.class,
                new last5ItemsCall.OnDataRetrievedListener<Object>() {
                    @Override
                    public void onDataRetrieved(List<Object> items) {
                        found.addAll(items);
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
        idleFor(0);
        // The match comes back as a map with o as 2L, because whole numbers read from the database
        // are Long.
        assertEquals(List.of(Map.of("o", 2L)), found);
    }
}
