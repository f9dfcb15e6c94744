/*
 * Reads and writes the shared dashboard node and per-user promo data in Firebase Realtime
 * Database. Each method gets a DatabaseReference from DB_References and attaches a single-value
 * listener. Its write or listener callback runs inside onDataChange, so all work happens
 * asynchronously after one read of the node. Text settings such as the transfer fee and the promo
 * duration and amount pass through CryptoHelper and are stored as maps with iv, ct and tg entries.
 * Counters use server-side increments or one transaction. The signed-in user is loaded once in the
 * constructor, and its getI() value keys every per-user entry.
 */
package com.valdador.dev.server_ops;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;

import java.util.HashMap;
import java.util.Map;

public class mainDashboardOps {

    DatabaseReference myRef;

    FirebaseDatabase database;

    DB_References ref;

    SecureUserManager secureUserManager;

    /**
     * Snapshot of the stored user taken when this object is built; per-user paths use its getI(),
     * and getUserActivationAndOptimizeUsersCounter edits it and saves it back through
     * secureUserManager.
     */
    users user;

    Context context;

    public mainDashboardOps(Context context) {
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        // secureUserManager must be set before the next line, because the user is read from it.
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        this.context = context;
    }


    public void setTransferFee(String TransferFee) {

        // The whole map returned by encrypt is written at TF in one setValue, so getTransferFee
        // can read it back as a single map.
        DatabaseReference server = ref.main_Dashboard().child("TF");
        // The read only delays the write until the node has been fetched once; the snapshot's
        // contents are never looked at.
        server.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    server.setValue(CryptoHelper.encrypt(TransferFee));
                } catch (Exception e) {
                    // Encryption errors are rethrown unchecked inside the database callback, so
                    // the caller of setTransferFee never sees them.
                    throw new RuntimeException(e);
                }
            }

            // Nothing is reported on cancellation; this holds for every listener in this class, so
            // callers get no result if a read is denied or cancelled.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    public interface OnTransferFeeListener {
        void onTransferFeeListened(String TransferFee);
    }

    public void getTransferFee(OnTransferFeeListener listener) {
        DatabaseReference server = ref.main_Dashboard().child("TF");
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Unchecked cast: the node is expected to hold the string map that setTransferFee
                // stored.
                Map<String, String> encrypted = (Map<String, String>) snapshot.getValue();

                try {
                    listener.onTransferFeeListened(CryptoHelper.decrypt(encrypted));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    public void setPromoSetting(String duration, String amount) {

        // Both promo settings live directly under the dashboard node, as siblings PSD and PSA.
        DatabaseReference server = ref.main_Dashboard();

        server.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                try {

                    // Each value is written as three separate child writes (iv, ct, tg), six in
                    // all, which gives the same shape getPromoSetting casts back into a map.
                    Map<String, String> duration_encrypted = CryptoHelper.encrypt(duration);
                    server.child("PSD").child("iv").setValue(duration_encrypted.get("iv"));
                    server.child("PSD").child("ct").setValue(duration_encrypted.get("ct"));
                    server.child("PSD").child("tg").setValue(duration_encrypted.get("tg"));

                    Map<String, String> amount_encrypted = CryptoHelper.encrypt(amount);
                    server.child("PSA").child("iv").setValue(amount_encrypted.get("iv"));
                    server.child("PSA").child("ct").setValue(amount_encrypted.get("ct"));
                    server.child("PSA").child("tg").setValue(amount_encrypted.get("tg"));

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    public interface OnPromoSettingListener {
        void onPromoSettingListened(String duration, String amount);
    }

    public void getPromoSetting(OnPromoSettingListener listener) {

        DatabaseReference server = ref.main_Dashboard();

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // The listener fires only when both settings exist; if either is missing, the
                // caller is never called back.
                if (snapshot.hasChild("PSD") && snapshot.hasChild("PSA")) {

                    Map<String, String> duration_encrypted = (Map<String, String>) snapshot.child("PSD").getValue();
                    Map<String, String> amount_encrypted = (Map<String, String>) snapshot.child("PSA").getValue();

                    try {
                        // Duration is decrypted before amount, and a failure in either one skips
                        // the callback and is rethrown unchecked.
                        listener.onPromoSettingListened(CryptoHelper.decrypt(duration_encrypted),
                                CryptoHelper.decrypt(amount_encrypted));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    /**
     * Adds one to the signed-in user's purchase count, keyed by getI() under the promo_Purchased
     * node.
     */
    public void setTotalPromoPurchasedForSingleUser() {

        DatabaseReference server = ref.promo_Purchased();
        server.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // ServerValue.increment is applied on the server, so concurrent calls each add one
                // without a read-modify-write, and a missing entry starts from zero.
                server.child(user.getI()).setValue(ServerValue.increment(1));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    public interface OnTotalPromoPurchasedListener {
        void onTotalPromoPurchasedListened(int totalPurchased);
    }

    public void getTotalPromoPurchasedForSingleUser(OnTotalPromoPurchasedListener listener) {

        DatabaseReference server = ref.promo_Purchased();

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing entry reads as null and is reported as 0, so a user with no purchases
                // gets 0 rather than no callback.
                Integer counter = snapshot.child(user.getI()).getValue(Integer.class);
                listener.onTotalPromoPurchasedListened(counter != null ? counter : 0);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    public void incrementTotalAndValidPromoCounter() {

        DatabaseReference server = ref.main_Dashboard();

        server.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The two counters are raised by two independent writes, not one combined update.
                server.child("TPC_C").setValue(ServerValue.increment(1));
                server.child("VPC_C").setValue(ServerValue.increment(1));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    public void decrementTotalAndValidPromoCounter() {

        DatabaseReference server = ref.main_Dashboard();

        server.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Mirror of incrementTotalAndValidPromoCounter, lowering both counters by one with
                // two independent server-side increments.
                server.child("TPC_C").setValue(ServerValue.increment(-1));
                server.child("VPC_C").setValue(ServerValue.increment(-1));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    public interface OnProcessFinishedListener {
        void onProcessFinishedListened();
    }

    public void incrementExpiredAndDecrementValidPromoCounter(OnProcessFinishedListener listener) {

        DatabaseReference server = ref.main_Dashboard();

        // Moves one promo from valid to expired atomically; the valid counter never drops below zero
        server.runTransaction(new Transaction.Handler() {

            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData snapshot) {

                Integer VPC_C = snapshot.child("VPC_C").getValue(Integer.class);
                Integer EPC_C = snapshot.child("EPC_C").getValue(Integer.class);

                // The transaction can first run on local cached data where the counters are
                // absent; treating null as 0 keeps the arithmetic defined, and the server retries
                // with real values.
                if (VPC_C == null) VPC_C = 0;
                if (EPC_C == null) EPC_C = 0;

                // Example: VPC_C 4 and EPC_C 2 become 3 and 3; with VPC_C 0 and EPC_C 2, l_VPC_C
                // is -1 and is clamped to 0, while EPC_C still becomes 3.
                int l_VPC_C = VPC_C - 1;
                int l_EPC_C = EPC_C + 1;

                snapshot.child("VPC_C").setValue(Math.max(l_VPC_C, 0));
                snapshot.child("EPC_C").setValue(l_EPC_C);

                return Transaction.success(snapshot);
            }

            @Override
            public void onComplete(@Nullable DatabaseError error,
                                   boolean committed,
                                   @Nullable DataSnapshot snapshot) {
                // The caller is notified only after the transaction commits; on failure the error
                // is only logged.
                if (committed) {
                    listener.onProcessFinishedListened();
                } else {
                    Log.e("TDC", "Transaction failed", error.toException());
                }
            }

        });

    }

    public interface OnGetListener {
        void onGetListened();
    }

    /**
     * Reads the signed-in user's record once; if its activation flag a is "0", it flips it to "1"
     * locally, in the admin-side record, in this user node and in the dashboard counters.
     */
    public void getUserActivationAndOptimizeUsersCounter(OnGetListener listener) {

        DatabaseReference server = ref.users().child(user.getI());

        server.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                String userActivation = snapshot.child("a").getValue(String.class);

                if (userActivation != null && userActivation.equals("0")) {

                    // The cached user is updated and saved so later reads from SecureUserManager
                    // see the new activation state.
                    user.setA("1");
                    new usersOps().setUserActivationForAdmin("1", user.getI());
                    secureUserManager.saveUser(user);

                    // updateChildren touches only the a field and leaves the rest of the user
                    // record unchanged.
                    Map<String, Object> update = new HashMap<>();
                    update.put("a", "1");
                    server.updateChildren(update);

                    // The AUC and IUC counters move only on this 0-to-1 transition, so a user who
                    // is already active is not counted twice.
                    incrementActiveUsersAndDecrementInactiveUsersCounter();

                }

                // Called whether or not an activation happened, including when the a field is
                // missing.
                listener.onGetListened();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    public void incrementActiveUsersAndDecrementInactiveUsersCounter() {

        DatabaseReference server = ref.main_Dashboard();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Moves one user from IUC to AUC with two server-side increments.
                server.child("AUC").setValue(ServerValue.increment(1));
                server.child("IUC").setValue(ServerValue.increment(-1));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    /**
     * Registers a new user: TUC and IUC each go up by one, since a new account starts out inactive
     * and becomes active through getUserActivationAndOptimizeUsersCounter.
     */
    public void incrementTotalUsersAndIncrementInactiveUsersCounter() {

        DatabaseReference server = ref.main_Dashboard();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                server.child("TUC").setValue(ServerValue.increment(1));
                server.child("IUC").setValue(ServerValue.increment(1));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }


    public interface OnDecrementValidAndTotalPromoListener {
        void onDecrementValidAndTotalPromoListened();
    }

    public void decrementValidAndTotalPromoCounter(OnDecrementValidAndTotalPromoListener listener) {

        DatabaseReference server = ref.main_Dashboard();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                server.child("VPC_C").setValue(ServerValue.increment(-1));
                server.child("TPC_C").setValue(ServerValue.increment(-1));
                // The listener runs as soon as both writes are issued, before the server confirms
                // them.
                listener.onDecrementValidAndTotalPromoListened();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    public interface OnValidPromoCounterListener {
        void onValidPromoCounterListened(int VPC_C);
    }

    public void getValidPromoCounter(OnValidPromoCounterListener listener) {

        DatabaseReference server = ref.main_Dashboard();

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing VPC_C reads as null and is reported as 0.
                Integer counter = snapshot.child("VPC_C").getValue(Integer.class);
                listener.onValidPromoCounterListened(counter != null ? counter : 0);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    public interface OnExpiredPromoCounterListener {
        void onExpiredPromoCounterListened(int EPC_C);
    }

    public void getExpiredPromoCounter(OnExpiredPromoCounterListener listener) {

        DatabaseReference server = ref.main_Dashboard();

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing EPC_C is reported as 0, the same starting value the transaction in
                // incrementExpiredAndDecrementValidPromoCounter assumes.
                Integer counter = snapshot.child("EPC_C").getValue(Integer.class);
                listener.onExpiredPromoCounterListened(counter != null ? counter : 0);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    public interface OnRequestDepositCounterListener {
        void onRequestDepositCounterListened(int RDC);
    }

    public void getAdminRequestDepositCounter(OnRequestDepositCounterListener listener) {

        DatabaseReference server = ref.main_Dashboard();

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Reads the RDC counter from the dashboard node and reports 0 when it does not
                // exist.
                Integer counter = snapshot.child("RDC").getValue(Integer.class);
                listener.onRequestDepositCounterListened(counter != null ? counter : 0);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

}
