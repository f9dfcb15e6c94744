/*
 * Records an admin credit or deduction entry and adds its amount to a running encrypted total. The
 * creditPojo and the isCredit flag given at construction decide what is saved and which total
 * changes. The pojo is pushed under the credit or deduct history. A transaction under
 * main_Dashboard then decrypts the total at "ABC" when isCredit is true, or "DBC" otherwise, adds
 * the pojo's decrypted amount and encrypts the result again. The caller's listener fires only
 * after that transaction commits.
 */
package com.valdador.dev.server_ops;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.creditPojo;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;

import java.util.Locale;
import java.util.Map;

public class creditOps {

    Context context ;
    users user ;
    SecureUserManager secureUserManager ;
    FirebaseDatabase database;
    DB_References ref;
    DatabaseReference myRef;
    creditPojo pojo;
    boolean isCredit ;


    /**
     * One instance serves one entry: pojo and isCredit are fixed here and read by both history
     * methods and by the total update.
     */
    public creditOps(creditPojo pojo,boolean isCredit) {
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        this.pojo = pojo ;
        this.secureUserManager = SecureUserManager.getInstance(context) ;
        user = secureUserManager.getUser() ;
        this.isCredit = isCredit;
    }


    /**
     * Pushes the pojo under the admin credit history, then starts the total update without waiting
     * for that write to be confirmed. Which total changes still depends on isCredit, not on which
     * history method was called.
     */
    public void setAdminCreditHistory(OnCreditHistory_N_DebitOrCreditBalanceListener listener) {

      DatabaseReference server = ref.admin_credit_history();
      server.addListenerForSingleValueEvent(new ValueEventListener() {
          @Override
          public void onDataChange(@NonNull DataSnapshot snapshot) {

              try {

                  String id = server.push().getKey();
                  server.child(id).setValue(pojo);
                  //lets increment the total credit or debit balance
                  incrementGlobalDebitOrCreditBalance(listener);

              } catch (Exception e) {
                  throw new RuntimeException(e);
              }

          }

          @Override
          public void onCancelled(@NonNull DatabaseError error) {

          }
      });

    }

    /**
     * Works like setAdminCreditHistory but writes under the admin deduct history. It also adds the
     * amount, never subtracts it, to the total selected by isCredit.
     */
    public void setAdminDeductHistory(OnCreditHistory_N_DebitOrCreditBalanceListener listener) {

        DatabaseReference server = ref.admin_deduct_history();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                try {

                    String id = server.push().getKey();
                    server.child(id).setValue(pojo);
                    //lets increment the total credit or debit balance
                    incrementGlobalDebitOrCreditBalance(listener);

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    /**
     * The total only grows: a stored "100.00" plus a pojo amount of 25.5 becomes "125.50". A
     * missing or incomplete node counts as zero, so the first entry just stores its own amount.
     */
    private void incrementGlobalDebitOrCreditBalance(OnCreditHistory_N_DebitOrCreditBalanceListener listener){

        DatabaseReference server ;
        if (isCredit){
        server = ref.main_Dashboard().child("ABC");
        }else {
         server = ref.main_Dashboard().child("DBC");
        }
        // Firebase may run doTransaction more than once against newer server data, so the sum is
        // always recomputed from currentData.
        server.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                // Get current encrypted values from the Firebase
                String iv = currentData.child("iv").getValue(String.class);
                String ct = currentData.child("ct").getValue(String.class);
                String tg = currentData.child("tg").getValue(String.class);

                // If current data is missing, start from a zero total
                double currentTotalAmount = 0.0;
                if (iv != null && ct != null && tg != null) {
                    // Decrypt the current total
                    try {
                        String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                        currentTotalAmount = Double.parseDouble(decrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort(); // Abort transaction in case of decryption errors
                    }
                }

                // Decrypt the amount to be added

                String val = CryptoHelper.decryptInPutValues(pojo.getIv(), pojo.getCt(), pojo.getTg());
                // The pojo's encrypted amount must decrypt to numeric text. A parse failure here
                // is not caught and escapes doTransaction.
                double amount_added = Double.parseDouble(val);
                double newAmount = currentTotalAmount + amount_added ;

                // Encrypt the new total
                try {
                    // Format newAmount to 2 decimal places
                    String newAmountStr = String.format(Locale.US, "%.2f", newAmount);
                    Map<String, String> encrypted = CryptoHelper.encrypt(newAmountStr);
                    currentData.child("iv").setValue(encrypted.get("iv"));
                    currentData.child("ct").setValue(encrypted.get("ct"));
                    currentData.child("tg").setValue(encrypted.get("tg"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return Transaction.abort(); // Abort transaction in case of encryption errors
                }

                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot dataSnapshot) {
                if (committed) {
                    Log.d("TDC", "Secure amount updated successfully");

                    // The listener is called only on commit; an abort or error is only logged.
                    listener.onCreditHistory_N_DebitOrCreditBalanceListened();

                } else {
                    // An aborted transaction reports no error
                    Log.e("TDC", "Transaction failed", error != null ? error.toException() : null);
                }
            }
        });
    }

    public interface OnCreditHistory_N_DebitOrCreditBalanceListener {
        void onCreditHistory_N_DebitOrCreditBalanceListened(); // Called when the history is saved and the total is updated.
    }

}
