/*
 * Keeps a running total that is stored only in encrypted form, as iv, ct and tg children of a node
 * chosen by the caller. It adds an encrypted amount to that total inside a Realtime Database
 * transaction. Each run decrypts the current total and the amount, adds them and writes back the
 * re-encrypted sum, so concurrent additions are retried on fresh data instead of overwriting each
 * other.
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
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;

import java.util.Locale;
import java.util.Map;

public class totalUserTransaction {
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    DB_References ref = new DB_References();
    Context context;
    SecureUserManager secureUserManager;
    users user;
    CustomProgressDialog progressDialog;
    private FragmentManager fragmentManager;

    public totalUserTransaction() {
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        progressDialog = new CustomProgressDialog();
    }

    /**
     * server must point at the node holding iv, ct and tg, and encrypt_val must hold the same
     * three keys for the amount to add. Nothing is reported back to the caller; the outcome is
     * only logged.
     */
    public void incrementTotalUserMasterValue(DatabaseReference server, Map<String, String> encrypt_val) {
        server.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                String iv = currentData.child("iv").getValue(String.class);
                String ct = currentData.child("ct").getValue(String.class);
                String tg = currentData.child("tg").getValue(String.class);

                double currentTotalAmount = 0.0;
                // If any of the three parts is missing, the total starts from 0, which covers a
                // new node or an empty local copy. Firebase reruns the handler with the server's
                // value if that differs.
                if (iv != null && ct != null && tg != null) {
                    try {
                        String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                        currentTotalAmount = Double.parseDouble(decrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A stored total that cannot be decrypted or parsed aborts the transaction
                        // instead of being reset to 0.
                        return Transaction.abort();
                    }
                }
                String val = CryptoHelper.decryptInPutValues(encrypt_val.get("iv"), encrypt_val.get("ct"), encrypt_val.get("tg"));
                double amount = Double.parseDouble(val);
                double newAmount = currentTotalAmount + amount;

                try {
                    // The sum is rounded to two places, for example 10.5 + 2.25 gives "12.75".
                    // Locale.US keeps a dot as the decimal separator, so parseDouble on the next
                    // run can read the value back.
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
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                if (committed) {
                    Log.d("TDC", "Secure amount updated successfully");
                } else {
                    // error is null when the handler aborted the transaction
                    Log.e("TDC", "Transaction failed", error != null ? error.toException() : null);
                }
            }
        });

    }
}
