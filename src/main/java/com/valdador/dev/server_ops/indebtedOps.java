/*
 * Records debts in an admin history list and keeps a global encrypted total on the dashboard node.
 * Amounts are stored as three strings from CryptoHelper.encrypt (iv, ct, tg) and decrypted back to
 * decimal text before any arithmetic. setIndebtedHistory saves the pojo under a new key, then adds
 * or subtracts the pojo's amount from the total in a transaction. setRestAndLastDebit lowers a
 * stored remaining balance and deletes the record once it reaches zero. Each public operation
 * answers through its own one-method listener interface.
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
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.IndebtedPojo;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;

import java.util.Locale;
import java.util.Map;

public class indebtedOps {
    
    FirebaseDatabase database;
    DatabaseReference myRef;
    DB_References ref;
    /**
     * Debt record the methods read and write; setRestAndLastDebit and setIndebtedHistory need the
     * constructor that receives it.
     */
    IndebtedPojo pojo;
    users user;
    SecureUserManager secureUserManager;
    Context context;
    
    public indebtedOps(IndebtedPojo pojo) {
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        this.pojo = pojo;
        
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
    }
    
    /**
     * Leaves pojo null, which suits only checkIndebtedHistory.
     */
    public indebtedOps() {
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
    }
    
    /**
     * Scans every child key of the admin history and reports true at the first key equal to
     * Receiver_id, or false after a full pass; an empty history reports false. The match uses
     * case-sensitive String.equals.
     */
    public void checkIndebtedHistory(String Receiver_id, OnCheckPreviousIndebtedListener listener) {
        DatabaseReference server = ref.admin_indebted_history();
        
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot snap : snapshot.getChildren()) {
                    String id = snap.getKey();
                    if (id.equals(Receiver_id)) {
                        listener.onCheckPreviousIndebtedListened(true);
                        return;
                    }
                }
                listener.onCheckPreviousIndebtedListened(false);
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
    }
    
    public interface OnCheckPreviousIndebtedListener {
        public void onCheckPreviousIndebtedListened(boolean isPrevious);
    }
    
    /**
     * Reads the remaining balance from the pojo's rv, rt and rg parts rather than from the
     * snapshot, subtracts amount and writes the result back under the pojo's id. If any of the
     * three parts is null, nothing changes but the listener still fires.
     */
    public void setRestAndLastDebit(double amount, OnRestAndLastDebitListener listener) {
        DatabaseReference server = ref.admin_indebted_history();
        
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                
                try {
                    String rv = pojo.getRv(), rt = pojo.getRt(), rg = pojo.getRg();
    
                    String lv = pojo.getLv(), lt = pojo.getLt(), lg = pojo.getLg();
    
                    String id = pojo.getI();
                    
                    if (rv != null && rt != null && rg != null) {
                        double currentRestDebit, newRest;
        
                        final String debit = CryptoHelper.decryptInPutValues(rv, rt, rg);
        
                        currentRestDebit = Double.parseDouble(debit);
                        
                        newRest = currentRestDebit - amount;
                        
                        // Example: rest 50.00 and amount 60 give -10, so the whole record under id
                        // is removed instead of storing a non-positive balance; a result of
                        // exactly zero is removed too.
                        if(newRest <= 0){   // that means we need to delete the rest
                            
                            server.child(id).removeValue()
                                    .addOnSuccessListener(aVoid -> Log.d("Firebase", "Promo code deleted successfully."))
                                    .addOnFailureListener(e -> Log.e("Firebase", "Failed to delete promo code: " + e.getMessage()));
                            
                        }else {
                            
                            // Locale.US forces a dot as decimal separator so later
                            // Double.parseDouble calls can read the text back; rest 50.00 minus 20
                            // is stored as "30.00".
                            Map<String, String> encryptedRest = CryptoHelper.encrypt(String.format(Locale.US, "%.2f", newRest));

                            // The encrypted parts go under renamed keys: iv in rv, ct in rt and tg
                            // in rg; the last-debit parts below follow the same order with an l
                            // prefix.
                            server.child(id).child("rv").setValue(encryptedRest.get("iv"));
                            server.child(id).child("rt").setValue(encryptedRest.get("ct"));
                            server.child(id).child("rg").setValue(encryptedRest.get("tg"));
    
                            // The last debit is refreshed only when the record already had one,
                            // and only on the branch that keeps the record.
                            if(lv != null && lt != null && lg != null){
                                Map<String, String> encryptedLastDebit = CryptoHelper.encrypt(String.format(Locale.US, "%.2f", amount));
        
                                server.child(id).child("lv").setValue(encryptedLastDebit.get("iv"));
                                server.child(id).child("lt").setValue(encryptedLastDebit.get("ct"));
                                server.child(id).child("lg").setValue(encryptedLastDebit.get("tg"));
                            }
                            
                        }
    
                    }
                    
                    // Called once the writes are queued, not after they complete.
                    listener.onRestAndLastDebitListened();
                    
                } catch (Exception e) {
                    // Decryption or parse failures, such as non-numeric text, are rethrown
                    // unchecked, and the listener is not called.
                    throw new RuntimeException(e);
                }
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
    }
    
    public interface OnRestAndLastDebitListener {
        public void onRestAndLastDebitListened();
    }
    
    /**
     * Saves the pojo as a new history entry, then adjusts the global total by its amount;
     * isIncrement chooses add or subtract.
     */
    public void setIndebtedHistory(boolean isIncrement, OnIndebtedHistory_N_IndebtedCounterListener listener) {
        DatabaseReference server = ref.admin_indebted_history();
        
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                
                try {
                    
                    // The generated key is copied into the pojo before saving, so the stored entry
                    // carries its own key, and later setRestAndLastDebit calls on this pojo
                    // address it.
                    String id = server.push().getKey();
                    
                    pojo.setI(id);
                    
                    server.child(id).setValue(pojo);
                    
                    // The counter update starts without waiting for the entry write to finish.
                    incrementGlobalIndebtedCounter(isIncrement, listener);  //   Call increment counter
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
    }
    
    public interface OnIndebtedHistory_N_IndebtedCounterListener {
        public void onIndebtedHistory_N_IndebtedCounterListened();
    }
    
    
    
    
    
    /**
     * Adjusts the dashboard's GIC child atomically. Firebase may call doTransaction more than
     * once: first with a local copy that can be empty, then again with server data if that copy
     * was stale. A missing total counts as 0, so each run recomputes from whatever it is given.
     */
    private void incrementGlobalIndebtedCounter(boolean isIncrement, OnIndebtedHistory_N_IndebtedCounterListener listener) {
        DatabaseReference server = ref.main_Dashboard().child("GIC");
        
        // Run transaction
        server.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                String iv = currentData.child("iv").getValue(String.class);
                String ct = currentData.child("ct").getValue(String.class);
                String tg = currentData.child("tg").getValue(String.class);
                
                double currentTotalAmount = 0;
                
                // Only a complete set of three parts is decrypted; a failed decryption aborts the
                // transaction so the total is left unchanged.
                if (iv != null && ct != null && tg != null) {
                    try {
                        String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                        currentTotalAmount = Double.parseDouble(decrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort();
                    }
                }
                
                // Decrypt amount_added
                String val = CryptoHelper.decryptInPutValues(
                        pojo.getIv(),
                        pojo.getCt(),
                        pojo.getTg()
                );
                
                // The pojo amount is decrypted on every run, and its text must parse as a double.
                double amount_added = Double.parseDouble(val);
                
                double newAmount;
                
                // Example: total 100.00 and amount 25.50 give 125.50 when incrementing and 74.50
                // when decrementing; a decrement can take the total below zero.
                if (isIncrement) {
                    newAmount = currentTotalAmount + amount_added;
                } else {
                    newAmount = currentTotalAmount - amount_added;
                }
                
                // Encrypt the updated amount
                try {
                    // Re-encrypted as two-decimal text in the US locale so the next run can parse
                    // it.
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
            public void onComplete(@Nullable DatabaseError error,
                                   boolean committed,
                                   @Nullable DataSnapshot currentData) {
                // The listener fires only when the write commits; an abort or an error is just
                // logged.
                if (committed) {
                    Log.d("TDC", "Secure amount updated successfully");
                    listener.onIndebtedHistory_N_IndebtedCounterListened();
                } else {
                    // error is null when the transaction was aborted
                    Log.e("TDC", "Transaction failed", error != null ? error.toException() : null);
                }
            }
        });
    }
    
}
