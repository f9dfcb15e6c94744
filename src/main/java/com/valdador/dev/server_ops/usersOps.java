/*
 * Reads and updates per-user records in Firebase Realtime Database, where amounts are stored as
 * three string parts, iv, ct and tg, that go through CryptoHelper. The read methods each make one
 * single-value read, turn every triple into a string and pass the results to a callback interface.
 * getTotalsValues chains two reads, so its callback fires only after both nodes have arrived.
 * Suspension writes cascade through three nodes in a fixed order, each started from the previous
 * read's callback. Balance and so-far amounts change inside runTransaction, and the methods keyed
 * by the signed-in user depend on the user field loaded in the constructor.
 */
package com.valdador.dev.server_ops;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.userForAdmin;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;

import java.util.Locale;
import java.util.Map;

public class usersOps {
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    /**
     * Supplies every node reference used here: total_transactions, Referral_codes, user_for_admin,
     * users and user_login.
     */
    DB_References ref = new DB_References();
    Context context;
    SecureUserManager secureUserManager;
    /**
     * The signed-in user, read once at construction. Its getI() is the child key for
     * getTargetAndSoFar, getTargetOnly and setUsersForAdmin.
     */
    users user;
    CustomProgressDialog progressDialog ;
    private FragmentManager fragmentManager;

    double amountVal;
    public usersOps() {
        // The user is fetched once here, so a later change to the stored user is not seen by an
        // existing instance.
        secureUserManager=SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        progressDialog=new CustomProgressDialog() ;
    }

    /**
     * First of two chained reads. It reads total_transactions/<userId>, turns the TUB, TUW, TUT
     * and TDC triples into strings and reads the TUP count, then hands all five to
     * getTotalMlmValues. The listener is called only from that second read.
     */
    public void getTotalsValues(String userId, OnUserGetTotalsListener listener) {

        DatabaseReference server =ref.total_transactions().child(userId);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                //TUB
                String balance_iv=dataSnapshot.child("TUB").child("iv").getValue(String.class);
                String balance_ct=dataSnapshot.child("TUB").child("ct").getValue(String.class);
                String balance_tg=dataSnapshot.child("TUB").child("tg").getValue(String.class);

                // Stays "0.0" unless all three parts exist, so a partial triple is treated the
                // same as an absent one and never reaches CryptoHelper.
                String balance_decrypted = "0.0";
                if (balance_iv != null && balance_ct != null && balance_tg != null) {
                    balance_decrypted = CryptoHelper.decryptInPutValues(balance_iv, balance_ct, balance_tg);
                }

                //TUW
                String withdraw_iv=dataSnapshot.child("TUW").child("iv").getValue(String.class);
                String withdraw_ct=dataSnapshot.child("TUW").child("ct").getValue(String.class);
                String withdraw_tg=dataSnapshot.child("TUW").child("tg").getValue(String.class);

                String withdraw_decrypted = "0.0";
                if (withdraw_iv != null && withdraw_ct != null && withdraw_tg != null) {
                    withdraw_decrypted = CryptoHelper.decryptInPutValues(withdraw_iv, withdraw_ct, withdraw_tg);
                }

                //TUT
                String transfer_iv=dataSnapshot.child("TUT").child("iv").getValue(String.class);
                String transfer_ct=dataSnapshot.child("TUT").child("ct").getValue(String.class);
                String transfer_tg=dataSnapshot.child("TUT").child("tg").getValue(String.class);

                String transfer_decrypted = "0.0";
                if (transfer_iv != null && transfer_ct != null && transfer_tg != null) {
                    transfer_decrypted = CryptoHelper.decryptInPutValues(transfer_iv, transfer_ct, transfer_tg);
                }
                //TUP

                Integer purchasesValue = dataSnapshot.child("TUP").child("o").getValue(Integer.class);
                // Purchases are stored as a plain integer under TUP/o, not as an iv/ct/tg triple.
                // A missing value gives 0, so the callback receives "0" rather than "0.0".
                int purchases = (purchasesValue != null) ? purchasesValue : 0;

                String purchases_val = String.valueOf(purchases);

                //TDC
                String deposit_iv=dataSnapshot.child("TDC").child("iv").getValue(String.class);
                String deposit_ct=dataSnapshot.child("TDC").child("ct").getValue(String.class);
                String deposit_tg=dataSnapshot.child("TDC").child("tg").getValue(String.class);

                String deposit_decrypted = "0.0";
                if (deposit_iv != null && deposit_ct != null && deposit_tg != null) {
                    deposit_decrypted = CryptoHelper.decryptInPutValues(deposit_iv, deposit_ct, deposit_tg);
                }

                // If this read is cancelled, onCancelled does nothing, so neither the second read
                // nor the listener ever runs.
                getTotalMlmValues(listener, userId,balance_decrypted,withdraw_decrypted,transfer_decrypted,purchases_val,deposit_decrypted);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Second read of the chain, on Referral_codes/<userId>. It adds the sf and GRD triples and the
     * lvl/1/c count to the five totals passed in, then calls the listener once with all eight
     * strings.
     */
    private void getTotalMlmValues(OnUserGetTotalsListener listener, String userId, String balance_decrypted, String withdraw_decrypted, String transfer_decrypted, String purchases_decrypted, String deposit_decrypted) {
        DatabaseReference server =ref.Referral_codes().child(userId);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //sf -so far
                String soFar_iv=dataSnapshot.child("sf").child("iv").getValue(String.class);
                String soFar_ct=dataSnapshot.child("sf").child("ct").getValue(String.class);
                String soFar_tg=dataSnapshot.child("sf").child("tg").getValue(String.class);

                // Same default rule as the totals: "0.0" unless iv, ct and tg are all present.
                String soFar_decrypted = "0.0";
                if (soFar_iv != null && soFar_ct != null && soFar_tg != null) {
                    soFar_decrypted = CryptoHelper.decryptInPutValues(soFar_iv, soFar_ct, soFar_tg);
                }

                //lvl/1/c -team
                String team = "0";
                // The team count is read as an int only when lvl/1/c exists. Otherwise "0" is
                // passed on.
                if (dataSnapshot.child("lvl/1/c").exists()) {
                    int lvl_1 = dataSnapshot.child("lvl/1/c").getValue(int.class);
                    team = String.valueOf(lvl_1);
                }

                //GRD -target
                String target_iv=dataSnapshot.child("GRD").child("iv").getValue(String.class);
                String target_ct=dataSnapshot.child("GRD").child("ct").getValue(String.class);
                String target_tg=dataSnapshot.child("GRD").child("tg").getValue(String.class);

                String target_decrypted = "0.0";
                if (target_iv != null && target_ct != null && target_tg != null) {
                    target_decrypted = CryptoHelper.decryptInPutValues(target_iv, target_ct, target_tg);
                }

                // Argument order must match OnUserGetTotalsListener: balance, withdraw, transfer,
                // purchases, deposit, soFar, team, target.
                listener.onUserGetTotalsListened(balance_decrypted,withdraw_decrypted,transfer_decrypted,purchases_decrypted,deposit_decrypted,soFar_decrypted,team,target_decrypted);

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    /**
     * Reads the same sf and GRD triples as getTotalMlmValues, but for the user loaded in the
     * constructor. Each value defaults to "0.0" when any of its parts is missing.
     */
    public void getTargetAndSoFar(OnTargetAndSoFarListener listener) {
        DatabaseReference server =ref.Referral_codes().child(user.getI());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //sf -so far
                String soFar_iv=dataSnapshot.child("sf").child("iv").getValue(String.class);
                String soFar_ct=dataSnapshot.child("sf").child("ct").getValue(String.class);
                String soFar_tg=dataSnapshot.child("sf").child("tg").getValue(String.class);

                String soFar_decrypted = "0.0";
                if (soFar_iv != null && soFar_ct != null && soFar_tg != null) {
                    soFar_decrypted = CryptoHelper.decryptInPutValues(soFar_iv, soFar_ct, soFar_tg);
                }

                //GRD -target
                String target_iv=dataSnapshot.child("GRD").child("iv").getValue(String.class);
                String target_ct=dataSnapshot.child("GRD").child("ct").getValue(String.class);
                String target_tg=dataSnapshot.child("GRD").child("tg").getValue(String.class);

                String target_decrypted = "0.0";
                if (target_iv != null && target_ct != null && target_tg != null) {
                    target_decrypted = CryptoHelper.decryptInPutValues(target_iv, target_ct, target_tg);
                }

                listener.onTargetAndSoFarListened(soFar_decrypted,target_decrypted);

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Returns without calling the listener when no user was loaded, so a caller waiting on the
     * callback gets nothing in that case.
     */
    public void getTargetOnly(OnTargetListener listener) {
        if (user==null){
            return;
        }

        DatabaseReference server =ref.Referral_codes().child(user.getI());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //GRD -target
                String target_iv=dataSnapshot.child("GRD").child("iv").getValue(String.class);
                String target_ct=dataSnapshot.child("GRD").child("ct").getValue(String.class);
                String target_tg=dataSnapshot.child("GRD").child("tg").getValue(String.class);

                String target_decrypted = "0.0";
                if (target_iv != null && target_ct != null && target_tg != null) {
                    target_decrypted = CryptoHelper.decryptInPutValues(target_iv, target_ct, target_tg);
                }

                listener.onTargetListened(target_decrypted);

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    /**
     * Writes ufa under user_for_admin/<user.getI()>, replacing that whole child. The listener is
     * called right after the write is issued, not after the server confirms it.
     */
    public void setUsersForAdmin(userForAdmin ufa, OnProcessListener listener){
        DatabaseReference server =ref.user_for_admin();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                server.child(user.getI()).setValue(ufa);

                listener.onProcessListened();

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

    /**
     * First step of the suspension cascade. It sets the s child under user_for_admin/<userId> to
     * the given string.
     */
    public void setUserSuspendedForAdmin(String userId,String suspended ){

        DatabaseReference server =ref.user_for_admin();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                server.child(userId).child("s").setValue(suspended);

                // The next step starts only from inside this read callback, giving the fixed order
                // user_for_admin, then users, then user_login.
                setUserRegistrationSuspendedData(userId,suspended);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

    /**
     * Second step. It writes the same suspended value to users/<userId>/s, then starts the
     * user_login step.
     */
    public void setUserRegistrationSuspendedData(String userId,String suspended ){

        DatabaseReference server =ref.users();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                server.child(userId).child("s").setValue(suspended);

                setUserLoginSuspendedData(userId,suspended);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

    /**
     * Last step of the cascade. It writes s under user_login/<userId> and calls nothing further.
     */
    public void setUserLoginSuspendedData(String userId,String suspended ){

        DatabaseReference server =ref.user_login();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                server.child(userId).child("s").setValue(suspended);

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

    /**
     * Sets only the a child under user_for_admin/<userId>. The parameters come as Activation
     * first, then userId, which is the reverse of the suspension methods.
     */
    public void setUserActivationForAdmin(String Activation, String userId ){

        DatabaseReference server =ref.user_for_admin();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                server.child(userId).child("a").setValue(Activation);

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

    /**
     * Resets the stored amount under user_for_admin/<userId> by writing a new iv/ct/tg triple
     * built from "0.0". The three writes are issued separately, not inside a transaction.
     */
    public void setDefaultUserBalanceForAdmin(String userId,OnBalanceListener listener){

        DatabaseReference server =ref.user_for_admin().child(userId);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    Map<String,String> encryptVal=CryptoHelper.encrypt("0.0");
                    server.child("iv").setValue(encryptVal.get("iv"));
                    server.child("ct").setValue(encryptVal.get("ct"));
                    server.child("tg").setValue(encryptVal.get("tg"));

                } catch (Exception e) {
                    // An encryption failure is rethrown unchecked from the callback, so the
                    // listener is skipped.
                    throw new RuntimeException(e);
                }
                // Runs as soon as the three writes are issued, so callers cannot rely on them
                // having reached the server.
                listener.onBalanceListened();
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        });

    }

    /**
     * Adds amount to, or subtracts it from, the stored amount under user_for_admin/<userId>. The
     * caller gets no callback; the outcome only appears in the log.
     */
    public void setUserBalanceForAdmin(String userId, double amount, boolean isIncrement) {
        // بداية الترانزاكشن
        Log.e("TAG", "setUserBalanceForAdmin start ");

        DatabaseReference server = ref.user_for_admin().child(userId);
        // A transaction lets Firebase rerun doTransaction against fresh data when another client
        // changes the node first, so concurrent increments are not lost.
        server.runTransaction(new Transaction.Handler() {

            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                // 1. قراءة البيانات المشفرة
                String iv = currentData.child("iv").getValue(String.class);
                String ct = currentData.child("ct").getValue(String.class);
                String tg = currentData.child("tg").getValue(String.class);

                // Firebase may first call doTransaction with cached or empty data. Missing parts
                // then count as 0.0, and the server retries with the real value if it differs.
                double currentAmount = 0.0;

                // 2. فك التشفير لو فيه بيانات
                if (iv != null && ct != null && tg != null) {
                    try {
                        // Empty-string parts are also treated as a zero amount instead of being
                        // decrypted.
                        if (!iv.equals("") && !ct.equals("") && !tg.equals("")) {
                            String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                            currentAmount = Double.parseDouble(decrypted);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Aborting leaves the stored triple unchanged, and onComplete then sees
                        // committed as false.
                        return Transaction.abort(); // فشل فك التشفير
                    }
                }

                // 3. تعديل الرصيد
                double newAmount;
                // Example: a stored 10.00 with amount 2.5 gives 12.5 when incrementing and 7.5
                // when decrementing. Nothing bounds the result, so subtracting 12.5 from 10.00
                // stores -2.5.
                if (isIncrement) {
                    newAmount = currentAmount + amount; // زيادة
                    Log.e("TAG", "newAmount " + newAmount);

                } else {
                    newAmount = currentAmount - amount; // إنقاص
                    Log.e("TAG", "newAmount " + newAmount);

                }

                // 4. إعادة التشفير وتخزين النتيجة الجديدة
                try {

                    // Locale.US keeps the decimal point a dot, so Double.parseDouble can read the
                    // value back on the next update. %.2f rounds to cents: 1/3 is stored as
                    // "0.33".
                    Map<String, String> encrypted = CryptoHelper.encrypt(String.format(Locale.US, "%.2f", newAmount));
                    currentData.child("iv").setValue(encrypted.get("iv"));
                    currentData.child("ct").setValue(encrypted.get("ct"));
                    currentData.child("tg").setValue(encrypted.get("tg"));

                } catch (Exception e) {
                    e.printStackTrace();
                    return Transaction.abort(); // فشل التشفير
                }

                return Transaction.success(currentData); // ✅ نجاح العملية
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                // Success and failure are only logged here. committed is false both on abort and
                // on a database error.
                if (committed) {
                    Log.d("TDC", "Secure amount updated successfully");
                } else {
                    Log.e("TDC", "Transaction failed", error != null ? error.toException() : null);
                }
            }
        });
    }

    /**
     * Adds the amount held in the b_iv/b_ct/b_tg triple to a running total stored under the sv, st
     * and sg children of user_for_admin/<userId>, inside a transaction.
     */
    public void incrementUserSoFarForAdmin( String b_iv,String b_ct,String b_tg,String userId) {
        // بداية الترانزاكشن
        DatabaseReference server = ref.user_for_admin().child(userId);
        server.runTransaction(new Transaction.Handler() {

            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                // 1. قراءة البيانات المشفرة
                String iv = currentData.child("sv").getValue(String.class);
                String ct = currentData.child("st").getValue(String.class);
                String tg = currentData.child("sg").getValue(String.class);

                double currentAmount = 0.0;
                // 2. فك التشفير لو فيه بيانات
                if (iv != null && ct != null && tg != null) {
                    try {

                        String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                        currentAmount = Double.parseDouble(decrypted);

                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort(); // فشل فك التشفير
                    }
                }

                // The input triple is decoded inside doTransaction, so it runs again on every
                // retry. Example: a stored 5.00 plus a decoded "2.5" gives 7.5, saved as "7.50".
                String val = CryptoHelper.decryptInPutValues(b_iv, b_ct, b_tg);
                double amount = Double.parseDouble(val);
                double  newAmount = currentAmount + amount;

                // 4. إعادة التشفير وتخزين النتيجة الجديدة
                try {

                    Map<String, String> encrypted = CryptoHelper.encrypt(String.format(Locale.US, "%.2f", newAmount));
                    // iv, ct and tg map to sv, st and sg, and this mapping must stay matched with
                    // the reads at the top of doTransaction.
                    currentData.child("sv").setValue(encrypted.get("iv"));
                    currentData.child("st").setValue(encrypted.get("ct"));
                    currentData.child("sg").setValue(encrypted.get("tg"));

                } catch (Exception e) {
                    e.printStackTrace();
                    return Transaction.abort(); // فشل التشفير
                }

                return Transaction.success(currentData); // ✅ نجاح العملية
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                if (committed) {
                    Log.d("TDC", "Secure amount updated successfully");
                } else {
                    Log.e("TDC", "Transaction failed", error != null ? error.toException() : null);
                }
            }
        });
    }

    /**
     * Receives all eight totals as strings. Encrypted amounts default to "0.0", while purchases
     * and team default to "0".
     */
    public interface OnUserGetTotalsListener {
        void onUserGetTotalsListened(String balance,String withdraw,String transfer,String purchases ,String deposit,
                                     String soFar,String team,String target);
    }

    /**
     * Called with the GRD value, or "0.0" when it is missing.
     */
    public interface OnTargetListener {
        void onTargetListened( String target);
    }
    /**
     * soFar comes first, then target, and each defaults to "0.0".
     */
    public interface OnTargetAndSoFarListener {
        void onTargetAndSoFarListened( String soFar,String target);
    }
    /**
     * Signals only that setUsersForAdmin has issued its write.
     */
    public interface OnProcessListener {
        void onProcessListened();
    }

    /**
     * Signals that setDefaultUserBalanceForAdmin has issued its three writes.
     */
    public interface OnBalanceListener {
        void onBalanceListened();
    }
}
