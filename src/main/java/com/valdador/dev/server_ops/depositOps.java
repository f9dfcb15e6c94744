/*
 * Runs the deposit-request workflow against Firebase Realtime Database in two callback chains. The
 * user-side chain checks the user's dr flag, reserves or reuses an order ID entry, writes the
 * deposit record and an admin request, then bumps the RDC dashboard counter and sets dr. The
 * admin-side chain writes the decision back, resets dr, moves the request into history, decrements
 * RDC and, when an encrypted amount is present, adds it to the per-user and TUD encrypted totals
 * before handing off to balanceOps. Each step starts from the previous step's callback, so the
 * order is fixed by nesting. The shared progress dialog is dismissed only by the step that ends a
 * chain or by a cancellation.
 */
package com.valdador.dev.server_ops;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.admin_deposit;
import com.valdador.dev.pojos.req_admin_deposit;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class depositOps {
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    Context context;
    /**
     * Loaded once in the constructor, so every user-side step acts for the user signed in when
     * this object was built: getI() keys the per-user nodes and getU() is matched against order ID
     * owners.
     */
    users user;
    SecureUserManager secureUserManager;
    DB_References ref = new DB_References();
    /**
     * One dialog instance serves both chains. It is shown in checkIfCurrentUserAlreadySentRequest
     * and updateUserDepositData, and closed by whichever later step ends that chain.
     */
    CustomProgressDialog progressDialog;
    /**
     * Stored by updateUserDepositData so the admin-side steps, reached several callbacks later,
     * can notify the caller when the chain ends. It stays null until that method has run.
     */
    OnRemoveUserDepositRequestListener removeRequestListener;
    private FragmentManager fragmentManager;


    /**
     * The FragmentManager is kept both to show the progress dialog and to build the balanceOps
     * used at the end of the admin chain.
     */
    public depositOps(Context context,FragmentManager fragmentManager) {
        this.context = context;
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        progressDialog = new CustomProgressDialog();
        this.fragmentManager = fragmentManager;
    }

    /**
     * Reads Referral_codes/<user id> once and reports the count stored at lvl/1/c as text, or "0"
     * when lvl/1 is missing. For example, a stored c of 7 yields "7". A cancelled read calls
     * nothing, so the listener is never invoked in that case.
     */
    public void getUserTeam(OnUserTeamListener listener){
        DatabaseReference server = ref
                .Referral_codes()
                .child(user.getI());

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.child("lvl/1").exists()){
                    long c = dataSnapshot.child("lvl/1").child("c").getValue(long.class);
                    listener.onUserTeamListened(String.valueOf(c));
                }else {
                    listener.onUserTeamListened("0");
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
    public interface OnUserTeamListener {void onUserTeamListened(String team);}

    /**
     * Entry point of the user-side chain. The dialog is shown before any read, and on the success
     * path it is dismissed only at the end of incrementAdminRequestDepositCounter. team is not
     * inspected here; it is passed unchanged down to the req_admin_deposit.
     */
    public void checkIfCurrentUserAlreadySentRequest(String team,String order_id,Map<String, String> deposit,OnUserDepositListener listener){
        progressDialog.show(fragmentManager, "lol");
        DatabaseReference server = new DB_References()
                .users()
                .child(user.getI());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A dr value of "0" lets a new request proceed, and any other string reports a
                // pending request. A missing dr is treated like "0" after "0" is written for it.
                if (dataSnapshot.child("dr").exists()){
                    String depositRatio = dataSnapshot.child("dr").getValue(String.class);
                    if (depositRatio != null){
                        if (depositRatio.equals("0")){
                            checkIsOrderIdIsAlreadyExist(order_id,deposit,listener, team);
                        }else{
                            progressDialog.dismiss();
                            listener.onUserDepositListened("You have already sent request\nPlease wait until processed");
                        }
                    }
                }else{
                    // The write is not awaited; the order ID check starts immediately, and the
                    // next call of this method will find dr present.
                    server.child("dr").setValue("0");
                    checkIsOrderIdIsAlreadyExist(order_id,deposit,listener, team);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressDialog.dismiss();
            }
        });

    }
    /**
     * Scans every child of unique_order_deposit_id for an entry whose oi equals order_id, skipping
     * entries that lack oi, u or s. A match owned by the same user with s "0" reuses that entry's
     * key as udr. A match with any other s reports the ID as expired, and a match owned by another
     * user reports it as used. Only when there is no match at all is a new entry created.
     */
    public void checkIsOrderIdIsAlreadyExist(String order_id, Map<String, String> deposit,OnUserDepositListener listener,String team){
        DatabaseReference server = new DB_References().unique_order_deposit_id();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                boolean isExist = false;
                if (dataSnapshot.exists()){
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                         if (ds.hasChild("oi") && ds.hasChild("u") && ds.hasChild("s")){
                             String oi = ds.child("oi").getValue(String.class);
                             // Example: if order_id "A1" was stored earlier by this same user with
                             // s still "0", that entry's key is passed on as udr and no second
                             // entry is written for "A1".
                             if (oi.equals(order_id)){
                                 isExist = true;
                                 String userName = ds.child("u").getValue(String.class);
                                 if (userName.equals(user.getU())){
                                     String status = ds.child("s").getValue(String.class);
                                     if (status.equals("0")){
                                         String udr = ds.getKey();
                                         setUserDepositData(deposit,udr,listener,team);
                                     }else {
                                         progressDialog.dismiss();
                                         listener.onUserDepositListened("This order ID has been expired");
                                     }
                                 }else{
                                     progressDialog.dismiss();
                                     listener.onUserDepositListened("The order ID has been used by another user");
                                 }
                             }
                         }
                    }
                }
                // isExist is set on any oi match, whatever the outcome, so a rejected order ID
                // never gets a fresh entry.
                if (!isExist){
                    setUniqueOrderId(order_id,deposit,listener,team);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The snapshot is not read; the callback only sequences the writes. A new push key becomes
     * udr, and the entry stores s, u and oi under it.
     */
    public void setUniqueOrderId(String order_id, Map<String, String> deposit,OnUserDepositListener listener,String team){
        DatabaseReference server = new DB_References().unique_order_deposit_id();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Generate a new unique key for the order id entry
                String udr = server.push().getKey();
                // Starting s at "0" lets the same user resubmit this order ID until an admin
                // decision with status "1" sets s to "1".
                server.child(udr).child("s").setValue("0");
                server.child(udr).child("u").setValue(user.getU());
                server.child(udr).child("oi").setValue(order_id);
                setUserDepositData(deposit,udr,listener,team);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressDialog.dismiss();
            }
        });


    }

    /**
     * Builds the user's deposit record from the deposit map keys date, edBinanceUsername and
     * edOrderId, with status "0" and the other fields empty. It writes the record under
     * user_deposit/<user id>/<push key>. It then builds the admin request carrying that key, udr
     * and team, which the admin side later uses to address the deposit record and the order ID
     * entry.
     */
    public void setUserDepositData(Map<String, String> deposit,String udr,OnUserDepositListener listener,String team){
        DatabaseReference server = ref.user_deposit();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                try {
                    String d = deposit.get("date");
                    String u = deposit.get("edBinanceUsername");
                    String e = user.getE();
                    String s = "0";
                    String r = "";
                    String oi = deposit.get("edOrderId");
                    String aut = "";
                    String type = "";
                    String bo = "";

                    admin_deposit depositPojo = new admin_deposit(
                            d,
                            u,
                            s,
                            r,
                            oi,
                            type,
                            bo,
                            aut);

                    if (user != null){
                        // push().getKey() only generates a client-side, time-ordered key and
                        // writes nothing. A null key stops the chain with an AssertionError.
                        String id = server.push().getKey();
                        if (id == null) {
                            throw new AssertionError();
                        }
                        server
                                .child(user.getI())
                                .child(id)
                                .setValue(depositPojo);


                        // The request copies date, username, email, status, remark and order ID
                        // from the record and adds the user id. Its encrypted amount fields start
                        // empty, to be filled by updateUserDepositData.
                        req_admin_deposit req = new req_admin_deposit(
                                d,
                                u,
                                e,
                                s,
                                r,
                                "",
                                "",
                                "",
                                "",
                                user.getI(),
                                "",
                                oi,
                                id,
                                udr,
                                team
                                );

                        newAdminRequestDeposit(req);
                    }else{
                        progressDialog.dismiss();
                    }
                }catch (Exception ex){
                    // Any failure above is rethrown unchecked on the callback thread, so the
                    // success message below is not sent in that case.
                    throw new RuntimeException(ex);
                }



            // The message is sent once the writes have been issued, before the server confirms
            // them. The dialog is still closed later, by incrementAdminRequestDepositCounter.
            listener.onUserDepositListened("Your request has been sent successfully");
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressDialog.dismiss();
            }
        });


    }

    public interface OnUserDepositListener {
        void onUserDepositListened(String message);
    }

    /**
     * The fresh push key is stored into the request itself through setRi before writing. This lets
     * removeNewAdminRequestDeposit later delete new_request_deposit/<ri> using only the request
     * object.
     */
    public void newAdminRequestDeposit(req_admin_deposit req) {
        DatabaseReference server = ref.new_request_deposit();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Generate a new unique key for the request
                String id = server.push().getKey();
                req.setRi(id);
                server.child(id).setValue(req);

                incrementAdminRequestDepositCounter();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * ServerValue.increment applies the change on the server, so concurrent clients add rather
     * than overwrite; for example, 4 with two simultaneous increments becomes 6. Setting dr to "1"
     * afterwards makes checkIfCurrentUserAlreadySentRequest refuse further requests until the
     * admin side resets it. Dismissing the dialog here ends the user-side chain.
     */
    public void incrementAdminRequestDepositCounter() {
        DatabaseReference server = ref.main_Dashboard().child("RDC");
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.setValue(ServerValue.increment(1));
                // set user.dr to "1" in database
                new DB_References()
                        .users()
                        .child(user.getI())
                        .child("dr")
                        .setValue("1");

                progressDialog.dismiss();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Admin-side entry point. The deposit map supplies s, p, r, ui and the encrypted amount parts
     * iv, ct and tg, while the record itself is located by ui and req.getDi(). The status must be
     * non-null, because it is compared with equals below.
     */
    public void updateUserDepositData(Map<String, String> deposit,req_admin_deposit req,OnRemoveUserDepositRequestListener removeRequestListener){
        this.removeRequestListener = removeRequestListener;
        progressDialog.show(fragmentManager, "lol");

        String status = deposit.get("s");
        String pin = deposit.get("p");
        String remark = deposit.get("r");
        String userId = deposit.get("ui");
        String depositId = deposit.get("di");
        String requestId = deposit.get("ri");


        // These three values are the parts CryptoHelper.decryptInPutValues takes. Empty strings
        // mean no amount, which later ends the chain without touching any totals.
        String initVector = deposit.get("iv");
        String cipherText = deposit.get("ct");
        String authTag = deposit.get("tg");


        DatabaseReference server = ref.user_deposit().child(userId).child(req.getDi());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // updateChildren merges only these six fields, so the record's date, username and
                // order ID stay as the user wrote them.
                Map<String, Object> updates = new HashMap<>();
                updates.put("iv", initVector);
                updates.put("ct", cipherText);
                updates.put("tg", authTag);
                updates.put("s", status);
                updates.put("p", pin);
                updates.put("r", remark);

                server.updateChildren(updates);

                // Mirroring the decision onto req matters because the history copy and
                // decrementRequestDeposit read these values from req, not from the database.
                req.setS(status);
                req.setP(pin);
                req.setR(remark);
                req.setIv(initVector);
                req.setCt(cipherText);
                req.setTg(authTag);


                // mark the order id entry with status "1" when the request status is "1"
                if (status.equals("1")){
                    // Once s is "1", checkIsOrderIdIsAlreadyExist reports this order ID as
                    // expired. With any other status, s stays "0" and the same user can reuse the
                    // ID.
                    new DB_References()
                            .unique_order_deposit_id()
                            .child(req.getUdr())
                            .child("s")
                            .setValue("1");
                }
                //set status to false so the user can request deposit again
                new DB_References().users()
                        .child(userId)
                        .child("dr")
                        .setValue("0");

                // Continues the chain only after the writes above have been issued. None of them
                // is awaited.
                removeNewAdminRequestDeposit(req);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * The history entry is written only after the deletion succeeds. On failure the chain ends
     * here: the dialog is dismissed, but removeRequestListener is not called.
     */
    public void removeNewAdminRequestDeposit(req_admin_deposit req){
        DatabaseReference server = ref
                .new_request_deposit()
                .child(req.getRi());


            // Delete the data from the database
            server.removeValue()
                    .addOnSuccessListener(aVoid -> {
                        setHistoryAdminRequestDeposit(req);

                    })
                    .addOnFailureListener(e -> {
                        Log.e("Firebase", "Failed to delete promo code: " + e.getMessage());
                        progressDialog.dismiss();
                    });

    }

    /**
     * Stores a full copy of req, including the decision fields and the encrypted amount, under a
     * new push key. It then continues with the counter and totals.
     */
    public void setHistoryAdminRequestDeposit(req_admin_deposit req) {
        DatabaseReference server = ref
                .history_request_deposit();

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Generate a new unique key for the history entry
                String id = server.push().getKey();
                server.child(id).setValue(req);
                decrementRequestDeposit(req);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Decrements RDC server-side, which balances the increment made in
     * incrementAdminRequestDepositCounter. The amount is added to the totals only when all three
     * encrypted parts are non-empty and decrypt to non-empty text. Otherwise the chain ends here
     * with dismiss and notify.
     */
    public void decrementRequestDeposit(req_admin_deposit req){
        DatabaseReference server = ref.main_Dashboard();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

               server.child("RDC").setValue(ServerValue.increment(-1));

                // The getters must return non-null strings here. Empty strings are the admin's way
                // of saying no amount was recorded.
                if (!req.getIv().equals("") && !req.getCt().equals("") && !req.getTg().equals("")){
                    String val = CryptoHelper.decryptInPutValues(req.getIv(),req.getCt(),req.getTg());
                    if (!val.equals("")){
                        //here we have request deposit
                        // increment total user deposit and all users
                        incrementUserTotalDeposits(req);
                    }else{
                        progressDialog.dismiss();
                        removeRequestListener.onRemoveUserDepositRequestListened();
                    }
                }else{
                    progressDialog.dismiss();
                    removeRequestListener.onRemoveUserDepositRequestListened();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
    public interface OnRemoveUserDepositRequestListener {
        void onRemoveUserDepositRequestListened();
    }
    /**
     * Runs a transaction on total_user_deposits for the request's user. It decrypts the stored
     * total (absent counts as 0.0), adds the request amount and re-encrypts the sum as text with
     * two decimals. Firebase may call doTransaction again when the node changed concurrently, so
     * the sum is always recomputed from the latest data. Example: a stored 100.50 plus a request
     * of 25 gives "125.50".
     */
    private void incrementUserTotalDeposits(req_admin_deposit req) {

        DatabaseReference server = ref.total_user_deposits(req.getUi());
        server.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                // Get current encrypted data
                String iv = currentData.child("iv").getValue(String.class);
                String ct = currentData.child("ct").getValue(String.class);
                String tg = currentData.child("tg").getValue(String.class);

                double currentAmount = 0.0;

                // Decrypt current value if exists
                if (iv != null && ct != null && tg != null) {
                    try {
                        String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                        currentAmount = Double.parseDouble(decrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Aborting leaves the stored total unchanged, and onComplete then runs
                        // with committed false.
                        return Transaction.abort();
                    }
                }


                // The request amount is decrypted inside doTransaction rather than once outside,
                // so every retry works from the same request value.
                String val = CryptoHelper.decryptInPutValues(req.getIv(),req.getCt(),req.getTg());
                double amount = Double.parseDouble(val);

                double newAmount = currentAmount + amount;

                // Encrypt new value into separate fields
                try {
                    // Locale.US forces a "." decimal separator, so Double.parseDouble can read the
                    // value back on the next update. The two-decimal format rounds the total on
                    // each addition; for example, 125.5 is stored as "125.50".
                    Map<String, String> encrypted = CryptoHelper.encrypt(String.format(Locale.US, "%.2f", newAmount));
                    currentData.child("iv").setValue(encrypted.get("iv"));
                    currentData.child("ct").setValue(encrypted.get("ct"));
                    currentData.child("tg").setValue(encrypted.get("tg"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return Transaction.abort();
                }

                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError error, boolean committed, @Nullable DataSnapshot currentData) {
                // Success moves on to the TUD total. Failure or abort ends the chain here, with
                // notify and dismiss, and skips both TUD and the balance update.
                if (committed) {
                    Log.d("TDC", "Secure amount updated successfully");
                       incrementTotalUsersDeposits(req);

                } else {
                    // an aborted transaction reports no error
                    Log.e("TDC", "Transaction failed", error != null ? error.toException() : null);
                    removeRequestListener.onRemoveUserDepositRequestListened();
                    progressDialog.dismiss();
                }
            }
        });
    }



    /**
     * Same decrypt, add and re-encrypt transaction as incrementUserTotalDeposits, applied to the
     * single main_Dashboard/TUD node instead of a per-user node.
     */
    private void incrementTotalUsersDeposits(req_admin_deposit req) {
        DatabaseReference server = ref
                .main_Dashboard()
                .child("TUD");
        server.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                // Get current encrypted data
                String iv = currentData.child("iv").getValue(String.class);
                String ct = currentData.child("ct").getValue(String.class);
                String tg = currentData.child("tg").getValue(String.class);

                double currentAmount = 0.0;

                // Decrypt current value if exists
                if (iv != null && ct != null && tg != null) {
                    try {
                        String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                        currentAmount = Double.parseDouble(decrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort();
                    }
                }


                String val = CryptoHelper.decryptInPutValues(req.getIv(),req.getCt(),req.getTg());
                double amount = Double.parseDouble(val);

                double newAmount = currentAmount + amount;

                // Encrypt new value into separate fields
                try {
                    Map<String, String> encrypted = CryptoHelper.encrypt(String.format(Locale.US, "%.2f", newAmount));
                    currentData.child("iv").setValue(encrypted.get("iv"));
                    currentData.child("ct").setValue(encrypted.get("ct"));
                    currentData.child("tg").setValue(encrypted.get("tg"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return Transaction.abort();
                }

                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError error, boolean committed, @Nullable DataSnapshot currentData) {
                // On commit, the same encrypted request amount is handed to balanceOps as an
                // increment of type Deposit for user ui. incrementOrDecrementUserBalance runs
                // first, then setAmountLogBalanceHistory.
                if (committed) {
                    Log.d("TDC", "Secure amount updated successfully");

                    // calculating user balance Automatically
                    Map<String, String> balance = new HashMap<>();
                    balance.put("iv",req.getIv());
                    balance.put("ct",req.getCt());
                    balance.put("tg",req.getTg());
                    balance.put("status","n");
                    balance.put("p",req.getP());
                    balance.put("ui",req.getUi());
                    balance.put("sender","You");
                    balance.put("in_de","increment");
                    balance.put("type","Deposit");


                    balanceOps ops = new balanceOps(context,fragmentManager);
                    ops.incrementOrDecrementUserBalance(balance);
                    ops.setAmountLogBalanceHistory(balance);

                } else {
                    // an aborted transaction reports no error
                    Log.e("TDC", "Transaction failed", error != null ? error.toException() : null);
                }

                // Runs whether or not the TUD transaction committed, so once the chain reaches
                // this step it always ends here.
                removeRequestListener.onRemoveUserDepositRequestListened();
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Reads one pending request by its key. If the node is missing, or the read is cancelled, the
     * listener is never called.
     */
    public void getPinAdminRequestDeposit(String req_id,OnGetPinRequestDepositListener listener){
        DatabaseReference server = ref.new_request_deposit().child(req_id);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()){
                    req_admin_deposit req = dataSnapshot.getValue(req_admin_deposit.class);
                    listener.onGetPinRequestDepositListened(req);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    public interface OnGetPinRequestDepositListener {
        void onGetPinRequestDepositListened(req_admin_deposit req);
    }


    private void setStatus(TextView depositStatus) {
       
    }
}
