/*
 * Submits and settles withdrawal requests in the Firebase Realtime Database. On the user side,
 * checkIfCurrentUserAlreadySentRequest checks the per-user "wr" flag and sets it to "1".
 * setUserWithdrawData then writes an encrypted record under user_withdraw, newAdminRequestWithdraw
 * copies it into the pending list, and incrementAdminRequestWithdrawCounter bumps RWC and closes
 * the progress dialog. On the admin side, updateUserWithdrawData stamps the outcome and resets
 * "wr" to "0", then removes the pending entry, archives it and decrements RWC. It then either
 * refunds the balance or adds the amount and fee to the encrypted TWC and FWC totals. Each step
 * starts the next from its callback, and the admin steps share the removeRequestListener field, so
 * updateUserWithdrawData must be the entry point.
 */
package com.valdador.dev.server_ops;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.valdador.dev.R;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.req_admin_withdraw;
import com.valdador.dev.pojos.users;
import com.valdador.dev.pojos.withdraw;
import com.valdador.dev.secure_password.CryptoHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class withdrawOps {

    FirebaseDatabase database =  FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    /**
     * Shared locator for most nodes; a few methods build a fresh DB_References instead and call
     * the same helpers on it.
     */
    DB_References ref = new DB_References();
    /**
     * Read once in the constructor, and every request path reads user.getI() from it, so it has to
     * be non-null before any check or submit method runs.
     */
    users user;
    /**
     * One dialog is reused for every call on this instance; it is shown at the start of a submit
     * and dismissed either at the end of the chain in incrementAdminRequestWithdrawCounter or on a
     * cancel path.
     */
    CustomProgressDialog progressDialog;
    /**
     * Used to show the progress dialog and handed to each balanceOps this class creates.
     */
    private FragmentManager fragmentManager;


    Context context;
    SecureUserManager secureUserManager;
    public withdrawOps(Context cont, FragmentManager fragmentManager) {
        this.context = cont;
        this.secureUserManager = SecureUserManager.getInstance(context);
        this.user = secureUserManager.getUser();
        this.progressDialog = new CustomProgressDialog();
        this.fragmentManager = fragmentManager;
    }

    /**
     * The flag is false when a request is already pending and true once a new request has been
     * written out.
     */
    public interface OnDoubleRequestCheckerListener {
        void onDoubleRequestCheckerListened(boolean alreadySent);
    }
    /**
     * Gate for a new submission: it reads the user's node once and only proceeds to
     * setUserWithdrawData when "wr" is absent or "0", so one user can have at most one pending
     * request through this path.
     */
    public void checkIfCurrentUserAlreadySentRequest(Map<String, String> withdrawMap, TextView withdrawStatus, OnDoubleRequestCheckerListener doubleRequestCheckerListener) {
        // The dialog is made non-cancelable, so the user stays blocked until one of the downstream
        // branches dismisses it.
        progressDialog.show(fragmentManager, "lol");
        progressDialog.setCancelable(false);
        DatabaseReference server = new DB_References().users().child(user.getI());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Value "0" means free and any other string means a request is pending. An absent
                // child means the user has never requested and is treated like "0".
                if (snapshot.child("wr").exists()){
                    String wr = snapshot.child("wr").getValue(String.class);
                    if (wr != null) {
                        if (wr.equals("0")) {
                            // The flag is raised before the record is written, so a second tap
                            // whose read arrives after this write sees the pending state.
                            server.child("wr").setValue("1");
                            setUserWithdrawData(withdrawMap, withdrawStatus, doubleRequestCheckerListener);

                        } else {
                            progressDialog.dismiss();
                            // The callback reports false here even though a request exists, so
                            // callers must read false as "blocked".
                            doubleRequestCheckerListener.onDoubleRequestCheckerListened(false);
                            setStatus(withdrawStatus, "You have sent withdrawal request\nPlease wait until processed", R.color.red);
                        }
                    }
                }else {
                    server.child("wr").setValue("1");
                    setUserWithdrawData(withdrawMap, withdrawStatus, doubleRequestCheckerListener);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a cancelled read only the dialog is closed; the listener is never called and
                // "wr" is left unchanged.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The flag is true when a pending request blocks the operation and false when the user is
     * free.
     */
    public interface OnWithdrawalRequestStatusListener {
        void onWithdrawalRequestStatusListened(boolean alreadySent);
    }


    /**
     * Read-only variant used to block other operations while a withdrawal is pending. It never
     * raises the flag, and when "wr" is absent it initializes it to "0" before reporting false.
     */
    public void checkUserSentWithdrawalRequest(OnWithdrawalRequestStatusListener withdrawalRequestStatusListener) {
        DatabaseReference server = new DB_References().users().child(user.getI());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.child("wr").exists()){
                    String wr = snapshot.child("wr").getValue(String.class);
                    if (wr != null){
                        if (!wr.equals("0")) {
                            withdrawalRequestStatusListener.onWithdrawalRequestStatusListened(true);
                            Toast.makeText(context, "Cannot do this operation, Please wait until withdraw request processed!", Toast.LENGTH_SHORT).show();
                        }else {
                            withdrawalRequestStatusListener.onWithdrawalRequestStatusListened(false);
                        }
                    }
                }else {
                    server.child("wr").setValue("0");
                    withdrawalRequestStatusListener.onWithdrawalRequestStatusListened(false);
                }
            }

            // A cancelled read calls nothing, so the caller gets no answer.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Expects withdrawMap to hold the keys Amount, date, BinUsername, BinanceID and WithdrawalFee.
     * The single read on user_withdraw only schedules the work; the snapshot itself is never
     * inspected.
     */
    public void setUserWithdrawData(Map<String, String> withdrawMap, TextView withdrawStatus, OnDoubleRequestCheckerListener doubleRequestCheckerListener) {
        DatabaseReference server = ref.user_withdraw();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    // Only the encrypted parts iv, ct and tg of Amount are stored; the plain
                    // amount is written nowhere.
                    Map<String, String> encryptVal = CryptoHelper.encrypt(withdrawMap.get("Amount"));
                    String date = withdrawMap.get("date");
                    String username = withdrawMap.get("BinUsername");
                    String bankId = withdrawMap.get("BinanceID");
                    String fee = withdrawMap.get("WithdrawalFee");
                    String email = user.getE();
                    String userId = user.getI();
                    // A new request starts with status "0" and empty reason and phone, which
                    // updateUserWithdrawData fills in later.
                    String status = "0";
                    String reason = "";
                    String phone = "";
                    String iv = encryptVal.get("iv");
                    String ct = encryptVal.get("ct");
                    String tg = encryptVal.get("tg");

                    withdraw wd = new withdraw(date, user.getE(), bankId, username, status, reason, phone, fee, iv, ct, tg, "");
                    if (user != null) {
                        // push() makes a unique key on the client without writing anything. The
                        // same key becomes the record's path here and is handed to the admin
                        // request built below, which links the two copies.
                        String w_id = server.push().getKey();
                        if (w_id == null) {
                            throw new AssertionError();
                        }
                        // The record lands at user_withdraw/<user.getI()>/<w_id>, one child per
                        // request under each user.
                        server.child(user.getI()).child(w_id).setValue(wd);

                        req_admin_withdraw req = new req_admin_withdraw(date, username, email, status, reason, phone, fee, iv, ct, tg, userId, "", "", bankId, w_id);
                        newAdminRequestWithdraw(req);
                    }else {
                        progressDialog.dismiss();
                    }

                }catch (Exception e){
                    // Crypto failures are rethrown unchecked, so the success callback and green
                    // status below are skipped and the dialog is left to other paths.
                    throw new RuntimeException(e);
                }
                // Reached as soon as the writes have been issued; setValue is asynchronous, so
                // this does not confirm that they reached the server.
                doubleRequestCheckerListener.onDoubleRequestCheckerListened(true);
                setStatus(withdrawStatus, "Your request has been sent successfully", R.color.green);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Adds the request to the new_request_withdraw list. The generated key is set on req as ri
     * before the write, so the stored object carries its own key, which
     * removeNewAdminRequestWithdraw later reads through getRi.
     */
    public void newAdminRequestWithdraw(req_admin_withdraw req){
        DatabaseReference server = ref.new_request_withdraw();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String id = server.push().getKey();
                req.setRi(id);
                server.child(id).setValue(req);
                incrementAdminRequestWithdrawCounter();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }


    /**
     * Last step of a submission. ServerValue.increment is applied atomically by the server, so
     * concurrent submissions never lose a count; the preceding read only sequences the call.
     * Closing the dialog here ends the spinner started in checkIfCurrentUserAlreadySentRequest.
     */
    public void incrementAdminRequestWithdrawCounter(){
        DatabaseReference server = ref.main_Dashboard().child("RWC");
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                server.setValue(ServerValue.increment(1));
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Fired exactly once at the end of whichever admin branch finishes the settlement, so the
     * caller can refresh its list.
     */
    public interface OnRemoveUserWithdrawRequestListener {
        void onRemoveUserWithdrawRequestListened();
    }
    /**
     * Stored as a field because the later chain steps have no parameter for it. A second
     * updateUserWithdrawData on the same instance replaces the listener for any chain still in
     * flight.
     */
    OnRemoveUserWithdrawRequestListener removeRequestListener;
    /**
     * Admin entry point. withdrawMap supplies s, p, r, ui and oi, and req must be the pending
     * request whose getWi names the user's record.
     */
    public void  updateUserWithdrawData(Map<String, String> withdrawMap, req_admin_withdraw req, OnRemoveUserWithdrawRequestListener removeRequestListener){
        this.removeRequestListener = removeRequestListener;
        String status = withdrawMap.get("s");
        String phone = withdrawMap.get("p");
        String reason = withdrawMap.get("r");
        String userId = withdrawMap.get("ui");
        String di_ = withdrawMap.get("di");
        String ri_ = withdrawMap.get("ri");
        String oi_ = withdrawMap.get("oi");
        DatabaseReference server = ref.user_withdraw().child(userId).child(req.getWi());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Create individual field updates
                Map<String, Object> updates = new HashMap<>();
                updates.put("o", oi_);
                updates.put("s", status);
                updates.put("p", phone);
                updates.put("r", reason);
                // updateChildren touches only these four keys, so the date, encrypted amount and
                // other fields of the user's record stay as they were.
                server.updateChildren(updates);


                // The admin's values are mirrored into req so the history copy carries them and
                // decrementRequestWithdraw can branch on oi.
                req.setS(status);
                req.setP(phone);
                req.setR(reason);
                req.setOi(oi_);
                DatabaseReference server = new DB_References().users().child(userId).child("wr");
                // Resetting "wr" to "0" lets the user submit again, whatever outcome the admin
                // chose.
                server.setValue("0");
                // The next step runs before the updates above are confirmed, because those writes
                // are not awaited.
                removeNewAdminRequestWithdraw(req);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The history copy is written only after the pending entry is successfully removed. If removal
     * fails, the chain stops there and removeRequestListener never fires.
     */
    public void removeNewAdminRequestWithdraw(req_admin_withdraw req){
        DatabaseReference server = ref.new_request_withdraw().child(req.getRi());
        server.removeValue()
                .addOnSuccessListener(aVoid -> {
                    setHistoryAdminRequestWithdraw(req);
                })
                .addOnFailureListener(e -> {
                    Log.e("Firebase", "Failed to delete promo code: " + e.getMessage());
                });
    }


    /**
     * The archived copy gets a fresh push key rather than its ri, so history entries are keyed
     * independently of the pending list.
     */
    public void setHistoryAdminRequestWithdraw(req_admin_withdraw req){
        DatabaseReference server = ref.history_request_withdraw();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String id = server.push().getKey();
                server.child(id).setValue(req);
                decrementRequestWithdraw(req);


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Settlement step. RWC goes down by one to undo the increment made at submission, and the
     * branch on oi then decides between refund and payout.
     */
    public void decrementRequestWithdraw(req_admin_withdraw req){
        DatabaseReference server = ref.main_Dashboard();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                server.child("RWC").setValue(ServerValue.increment(-1));
                // An empty oi sends the encrypted amount back to the user's balance with in_de
                // "increment", and no totals are touched.
                if (req.getOi().equals("")){
                    Map<String, String> balance = new HashMap<>();
                    balance.put("iv", req.getIv());
                    balance.put("ct", req.getCt());
                    balance.put("tg", req.getTg());
                    balance.put("ui", req.getUi());
                    balance.put("in_de", "increment");
                    balanceOps ops = new balanceOps(context, fragmentManager);
                    ops.incrementOrDecrementUserBalance(balance);
                    removeRequestListener.onRemoveUserWithdrawRequestListened();
                }else {
                    // A non-empty oi with all three encrypted parts present is a payout. F is read
                    // as a percentage: an amount of 200 with F "2.5" gives a fee of 0.025 × 200 =
                    // 5.0.
                    if (!req.getIv().equals("")&& !req.getCt().equals("")&& !req.getTg().equals("")) {
                        String single_Op_amount = CryptoHelper.decryptInPutValues(req.getIv(), req.getCt(), req.getTg());
                        double opAmount = Double.parseDouble(single_Op_amount);
                        double scaledFee = Double.parseDouble(req.getF()) * opAmount;
                        // Increment the global value
                        double amount = Double.parseDouble(single_Op_amount);
                        double fee = (Double.parseDouble(req.getF()) / 100) * amount;
                        // The two transactions are started without waiting for each other and work
                        // on separate nodes, TWC and FWC.
                        incrementGlobalTotalWithdraw(req, fee);
                        incrementGlobalFeeWithdraw(fee, req);
                    }else {
                        // If any encrypted part is empty, nothing is booked and the caller is
                        // simply notified.
                        removeRequestListener.onRemoveUserWithdrawRequestListened();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Keeps the running fee total in FWC as encrypted text. The transaction handler may run
     * several times against a cached or empty value, so every run decrypts, adds and re-encrypts
     * from scratch.
     */
    private void incrementGlobalFeeWithdraw(double fee_amount, req_admin_withdraw req) {
        DatabaseReference server = ref.main_Dashboard().child("FWC");
        server.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                String iv = mutableData.child("iv").getValue(String.class);
                String ct = mutableData.child("ct").getValue(String.class);
                String tg = mutableData.child("tg").getValue(String.class);

                // When iv, ct or tg is missing, the node is treated as empty and the sum starts at
                // 0.
                double currentTotalAmount = 0;
                if (iv != null && ct != null && tg != null) {
                    try {
                        String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                        currentTotalAmount = Double.parseDouble(decrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The transaction is aborted when decryption fails, so an unreadable total
                        // is never overwritten with just this fee.
                        return Transaction.abort();
                    }
                }

                // Securely add the new amount
                double newAmount = currentTotalAmount + fee_amount;

                try {
                    // Locale.US forces a dot separator so Double.parseDouble can read the value
                    // back later; for example, 105.5 is stored as "105.50".
                    Map<String, String> encrypted = CryptoHelper.encrypt(
                            String.format(Locale.US, "%.2f", newAmount)
                    );
                    mutableData.child("iv").setValue(encrypted.get("iv"));
                    mutableData.child("ct").setValue(encrypted.get("ct"));
                    mutableData.child("tg").setValue(encrypted.get("tg"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return Transaction.abort();
                }

                return Transaction.success(mutableData);
            }

            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot dataSnapshot) {
                if (committed) {
                    Log.d("TDC", "Secure amount updated successfully");

                    // The fee is encrypted on its own for the user's history entry, separately
                    // from the running total just committed.
                    Map<String, String> encrypted;
            try {
                encrypted = CryptoHelper.encrypt(
                        String.format(Locale.US, "%.2f", fee_amount)
                );
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            Map<String, String> balance = new HashMap<>();
                    balance.put("iv", encrypted.get("iv"));
                    balance.put("ct", encrypted.get("ct"));
                    balance.put("tg", encrypted.get("tg"));
                    balance.put("status", "o");
                    balance.put("p", req.getP());
                    balance.put("ui", req.getUi());
                    balance.put("sender", "System");
                    balance.put("type", "Withdrawal Fee");
                    balance.put("in_de", "decrement");

                    // A zero fee writes no "Withdrawal Fee" history line, so free withdrawals
                    // leave only the amount entry.
                    if (fee_amount != 0) {
                        balanceOps ops = new balanceOps(context, fragmentManager);
                        ops.setFeeLogBalanceHistory(balance);
                    }

                } else {
                    // databaseError is null when the handler aborted the transaction
                    Log.e("TDC", "Transaction failed", databaseError != null ? databaseError.toException() : null);
                }
            }
        });
    }


    /**
     * Adds the gross amount to TWC inside the transaction. fee_amount is used only after commit,
     * to log the net amount the user receives.
     */
    private void incrementGlobalTotalWithdraw(req_admin_withdraw req, double fee_amount) {
        DatabaseReference server = ref.main_Dashboard().child("TWC");
        server.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                String iv = mutableData.child("iv").getValue(String.class);
                String ct = mutableData.child("ct").getValue(String.class);
                String tg = mutableData.child("tg").getValue(String.class);

                double currentTotalAmount = 0;
                if (iv != null && ct != null && tg != null) {
                    try {
                        String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                        currentTotalAmount = Double.parseDouble(decrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort();
                    }
                }

                // The request's amount is decrypted inside doTransaction, so it is decrypted again
                // on every retry.
                String val = CryptoHelper.decryptInPutValues(req.getIv(), req.getCt(), req.getTg());
                double amount = Double.parseDouble(val);
                // Securely add the new amount
                double newAmount = currentTotalAmount + amount;
                try {
                    Map<String, String> encrypted = CryptoHelper.encrypt(
                            String.format(Locale.US, "%.2f", newAmount)
                    );
                    mutableData.child("iv").setValue(encrypted.get("iv"));
                    mutableData.child("ct").setValue(encrypted.get("ct"));
                    mutableData.child("tg").setValue(encrypted.get("tg"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return Transaction.abort();
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot dataSnapshot) {
                if (committed) {
                    Log.d("TDC", "Secure amount updated successfully");
                    String val = CryptoHelper.decryptInPutValues(req.getIv(), req.getCt(), req.getTg());
                    double amount = Double.parseDouble(val);
                    Log.e("TAG", "amount: " + amount);
                    Log.e("TAG", "fee_amount: " + fee_amount);
                    // With an amount of 200 and a fee of 5.0, net_amount is 195.0, logged as
                    // "195.00" under type "Withdrawal".
                    double net_amount = amount - fee_amount;
                    Log.e("TAG", "net_amount: " + net_amount);
                    try {
                        Map<String, String> encrypted = CryptoHelper.encrypt(
                                String.format(Locale.US, "%.2f", net_amount)
                        );
                        String iv = encrypted.get("iv");
                        String ct = encrypted.get("ct");
                        String tg = encrypted.get("tg");
                        Log.e("iv", "iv: " + iv);
                        Log.e("ct", "ct: " + ct);
                        Log.e("tg", "tg: " + tg);

                        Map<String, String> balance = new HashMap<>();
                        balance.put("iv", iv);
                        balance.put("ct", ct);
                        balance.put("tg", tg);
                        balance.put("status", "o");
                        balance.put("p", req.getP());
                        balance.put("ui", req.getUi());
                        balance.put("sender", "System");
                        balance.put("type", "Withdrawal");
                        balance.put("in_de", "decrement");

                        balanceOps ops = new balanceOps(context, fragmentManager);
                        // The history entry is written first, and the per-user total is updated
                        // only when encryption here succeeds.
                        ops.setAmountLogBalanceHistory(balance);

                        incrementTotalUserWithdraw(req);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // databaseError is null when the handler aborted the transaction
                    Log.e("TDC", "Transaction failed", databaseError != null ? databaseError.toException() : null);
                    // The caller is still notified after a failed commit so it is not left
                    // waiting; FWC may commit independently.
                    removeRequestListener.onRemoveUserWithdrawRequestListened();
                }
            }
        });
    }

    /**
     * Adds the gross encrypted amount to the user's own total node. The listener fires right after
     * the transaction is started, not after it commits.
     */
    private void incrementTotalUserWithdraw(req_admin_withdraw req) {
        DatabaseReference mServer = ref.total_user_withdraw(req.getUi());
        Map<String, String> map = new HashMap<>();
        map.put("iv", req.getIv());
        map.put("ct", req.getCt());
        map.put("tg", req.getTg());
        totalUserTransaction transaction = new totalUserTransaction();
        transaction.incrementTotalUserMasterValue(mServer,map);

        removeRequestListener.onRemoveUserWithdrawRequestListened();
    }




    /**
     * Multiplies net by (fee + 1) and rounds half-up to two places using BigDecimal. Here fee is a
     * fraction, not a percentage: net "100" with fee "0.02" gives 100 × 1.02 = 102.00, which is
     * returned as 102.0 after passing through a string.
     */
    private double convertNetAmountToAmount(String net_amount, String fee) {
        double net = Double.parseDouble(net_amount);
        double transferF = Double.parseDouble(fee) + 1;
        BigDecimal bigAmount = BigDecimal.valueOf(net);
        BigDecimal weightFactor = BigDecimal.valueOf(transferF);
        BigDecimal amountVal = bigAmount.multiply(weightFactor).setScale(2, RoundingMode.HALF_UP);
        String amountFinalTxt = String.valueOf(amountVal);
        return Double.parseDouble(amountFinalTxt);
    }

    public interface OnGetPinRequestWithdrawListener{
        void onGetPinRequestWithdrawListened(req_admin_withdraw req);
    }
    /**
     * Loads one pending request by its key. The callback fires only when the node exists, so a
     * missing node or a cancelled read gives no answer.
     */
    public void getPinAdminRequestWithdraw(String req_id, OnGetPinRequestWithdrawListener getPinRequestListener){
        DatabaseReference server = ref.new_request_withdraw().child(req_id);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()){
                    req_admin_withdraw req = snapshot.getValue(req_admin_withdraw.class);
                    getPinRequestListener.onGetPinRequestWithdrawListened(req);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * The color argument is a resource id, which is resolved against context into an actual color
     * value.
     */
    private void setStatus(TextView withdrawStatus,String string, int color) {
        withdrawStatus.setText(string);
        withdrawStatus.setTextColor(ContextCompat.getColor(context, color));
    }

}
