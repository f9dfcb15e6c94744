/*
 * Keeps each user's balance in the Firebase Realtime Database as three encrypted strings under iv,
 * ct and tg, which CryptoHelper produces and reads back, and records balance history entries.
 * Reads use a one-time listener that decrypts the value, parses it as a double and passes it to
 * the caller's callback. Changes run inside a transaction: it decrypts the stored balance and the
 * encrypted delta, adds or subtracts, formats the result to two decimals and encrypts it again.
 * When a change commits, or when the default is written, the same figure is also sent through
 * usersOps so the admin side matches. Every callback is asynchronous, and nothing is delivered
 * when a read is cancelled or the node is missing.
 */
package com.valdador.dev.server_ops;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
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
import com.valdador.dev.pojos.balancePojo;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;

import java.util.Locale;
import java.util.Map;

public class balanceOps {

    Context context ;
    users user ;
    SecureUserManager secureUserManager ;
    FirebaseDatabase database;
    CustomProgressDialog progressDialog ;
    DB_References ref;
    DatabaseReference myRef;
    private FragmentManager fragmentManager;


    /**
     * Gets the shared database instance, a new DB_References path helper and the current user from
     * SecureUserManager once. The FragmentManager and the progress dialog are only stored here.
     */
    public balanceOps( Context context,FragmentManager fragmentManager) {
        this.context = context ;
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        this.secureUserManager = SecureUserManager.getInstance(context) ;
        user = secureUserManager.getUser() ;
        this.progressDialog = new CustomProgressDialog()  ;
        this.fragmentManager = fragmentManager;


    }

    /**
     * incrementOrDecrementUserBalanceListener writes this field in its transaction and reads it
     * back in onComplete, so it holds the result of the latest doTransaction run. Another call on
     * the same instance writes the same field.
     */
    double newAmount =0.0 ;

    /**
     * Overwrites the user's balance node with an encrypted "0.0", whatever the node held before.
     * The snapshot from the one-time read is never inspected; the read only delays the writes
     * until the node has been fetched once.
     */
    public void setDefaultBalance(String userId , OnDefaultBalanceListener listener){
        DatabaseReference server = ref.total_user_balance(userId);

        // Use addListenerForSingleValueEvent instead of addValueEventListener
        // This ensures the listener is removed after the first data change
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // No need to manually remove the listener here
                try {
                    // Encrypt the default balance value of "0.0"
                    Map<String, String> encryptVal = CryptoHelper.encrypt("0.0");

                    // Set the encrypted balance in the server
                    server.child("iv").setValue(encryptVal.get("iv"));
                    // The three children must always come from one encrypt call, because
                    // decryptInPutValues takes them as a set. They are sent as three separate
                    // writes that are not awaited here.
                    server.child("ct").setValue(encryptVal.get("ct"));
                    server.child("tg").setValue(encryptVal.get("tg"));

                    // Set the default balance for the admin as well.
                    new usersOps().setDefaultUserBalanceForAdmin(userId,new usersOps.OnBalanceListener() {
                        @Override
                        public void onBalanceListened() {
                            // The caller's listener fires once the admin-side default reports
                            // back, not when the three balance writes are confirmed.
                            listener.onDefaultBalanceListened();
                        }
                    });
                } catch (Exception e) {
                    // Any failure from encrypt is rethrown unchecked inside the database callback,
                    // and the listener is then never called.
                    throw new RuntimeException(e);
                }
            }

            // A cancelled read writes nothing and never calls the listener.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    /**
     * Delivers the balance as text with exactly two decimals, so a stored "12.5" becomes "12.50".
     * If the node does not exist, the listener is never called.
     */
    public void getUserBalance(String userId , OnUserBalanceListener listener ){

      DatabaseReference server = ref.total_user_balance(userId);
      server.addListenerForSingleValueEvent(new ValueEventListener() {
          @Override
          public void onDataChange(@NonNull DataSnapshot snapshot) {

              if (snapshot.exists()){
              String iv = snapshot.child("iv").getValue(String.class);
              String ct = snapshot.child("ct").getValue(String.class);
              String tg = snapshot.child("tg").getValue(String.class);

              // Decrypt
              String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
              // decryptInPutValues must return plain numeric text such as "12.5". Anything else
              // makes parseDouble throw a NumberFormatException out of the callback.
              double currentAmount = Double.parseDouble(decrypted);

              // Format to 2 decimal places
              String val = String.format(Locale.US, "%.2f",currentAmount);
              // Locale.US in the format above fixes the decimal point, so the text is "1234.50" on
              // every device and never uses a comma.
              listener.onUserBalanceListened(val);
              }
          }

          @Override
          public void onCancelled(@NonNull DatabaseError error) {

          }
      });
    }

    /**
     * Does the same read and decryption as getUserBalance but returns the unrounded double, for
     * callers that compare or calculate. A missing node again produces no callback.
     */
    public void getUserDoubleBalance(String userId , OnUserDoubleBalanceListener listener ){

        DatabaseReference server = ref.total_user_balance(userId);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot.exists()){
                    String iv = snapshot.child("iv").getValue(String.class);
                    String ct = snapshot.child("ct").getValue(String.class);
                    String tg = snapshot.child("tg").getValue(String.class);

                    // Decrypt
                    String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                    double currentAmount = Double.parseDouble(decrypted);
                    listener.onUserDoubleBalanceListened(currentAmount);

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }


    /**
     * Expects the map keys ui for the user id, in_de, and the encrypted delta under iv, ct and tg.
     * Any in_de value other than "increment" subtracts. The delta stays encrypted in the map and
     * is decrypted where it is used.
     */
    public void incrementOrDecrementUserBalance(Map<String, String> balance ) {

        String userId = balance.get("ui");
        String increment = balance.get("in_de");
        String balanceIv = balance.get("iv");
        String balanceCt =  balance.get("ct");
        String balanceTg = balance.get("tg");

        DatabaseReference server = ref.total_user_balance(userId);
        // Transaction to update balance in the Firebase Realtime Database
        server.runTransaction(new Transaction.Handler() {
            // Firebase may call doTransaction several times: first with locally cached data, then
            // again whenever the server copy has changed. So it derives the new value only from
            // currentData and the fixed delta, and has no other side effects.
            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                // Get current encrypted values from the Firebase
                String iv = currentData.child("iv").getValue(String.class);
                String ct = currentData.child("ct").getValue(String.class);
                String tg = currentData.child("tg").getValue(String.class);

                // If current data is missing, start from a zero balance
                double currentAmount = 0.0;
                // If any of the three children is absent, the balance counts as zero, so the first
                // change for a new user creates the node. For example, an increment of 5 writes an
                // encrypted "5.00".
                if (iv != null && ct != null && tg != null) {
                    // Decrypt the current balance
                    try {
                        String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                        currentAmount = Double.parseDouble(decrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort(); // Abort transaction in case of decryption errors
                    }
                }

                // Decrypt the amount to be added or subtracted

                String val = CryptoHelper.decryptInPutValues(balanceIv, balanceCt, balanceTg);
                // The delta must decrypt to numeric text. A parse failure here is not caught,
                // unlike the decryption of the stored balance above.
                double amount = Double.parseDouble(val);
                double newAmount ;
                // With a stored 10.00 and a delta of 2.5, increment gives 12.50 and decrement
                // gives 7.50. A decrement larger than the balance is applied as is, so 1.00 minus
                // 5 stores "-4.00".
                if (increment.equals("increment")) {newAmount = currentAmount + amount;
                }else { newAmount = currentAmount - amount;}


                // Encrypt the new balance
                try {
                    // Format newAmount to 2 decimal places
                    String newAmountStr = String.format(Locale.US, "%.2f", newAmount);
                    // Rounding to two decimals before encrypting keeps the stored text to at most
                    // two digits after the point, so 10 + 0.333 is stored as "10.33".
                    Map<String, String> encrypted = CryptoHelper.encrypt(newAmountStr);
                    currentData.child("iv").setValue(encrypted.get("iv"));
                    currentData.child("ct").setValue(encrypted.get("ct"));
                    currentData.child("tg").setValue(encrypted.get("tg"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return Transaction.abort(); // Abort transaction in case of encryption errors
                }

                // success returns the changed currentData. Firebase compares it with the server
                // copy and runs doTransaction again if another client wrote first.
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot dataSnapshot) {
                // The admin mirror is updated only after the user's balance commits, using the
                // same decrypted amount and direction. An aborted or failed transaction never
                // reaches it.
                if (committed) {
                    Log.d("TDC", "Secure amount updated successfully");
                    // Decrypt the amount to be added or subtracted

                    String val = CryptoHelper.decryptInPutValues(balanceIv, balanceCt, balanceTg);
                    double amount = Double.parseDouble(val);

                    if (increment.equals("increment")) {
                        new usersOps().setUserBalanceForAdmin(userId,amount,true);
                    }else { new usersOps().setUserBalanceForAdmin(userId,amount,false);}

                } else {
                    // An aborted transaction reports no error
                    Log.e("TDC", "Transaction failed", error != null ? error.toException() : null);
                }
            }
        });
    }

    /**
     * Runs the same transaction as incrementOrDecrementUserBalance and also calls back with the
     * new balance after commit. The result travels through the newAmount field rather than a
     * local, because doTransaction and onComplete are separate callbacks.
     */
    public void incrementOrDecrementUserBalanceListener(Map<String, String> balance,OnBalanceChangedListener listener ) {

        String userId = balance.get("ui");
        String increment = balance.get("in_de");
        String balanceIv = balance.get("iv");
        String balanceCt =  balance.get("ct");
        String balanceTg = balance.get("tg");

        DatabaseReference server = ref.total_user_balance(userId);
        // Transaction to update balance in the Firebase Realtime Database
        server.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                // Get current encrypted values from the Firebase
                String iv = currentData.child("iv").getValue(String.class);
                String ct = currentData.child("ct").getValue(String.class);
                String tg = currentData.child("tg").getValue(String.class);

                // If current data is missing, start from a zero balance
                double currentAmount = 0.0;
                if (iv != null && ct != null && tg != null) {
                    // Decrypt the current balance
                    try {
                        String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                        currentAmount = Double.parseDouble(decrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort(); // Abort transaction in case of decryption errors
                    }
                }

                // Decrypt the amount to be added or subtracted

                String val = CryptoHelper.decryptInPutValues(balanceIv, balanceCt, balanceTg);
                double amount = Double.parseDouble(val);


                // This writes the shared field, not a local, so onComplete below can report it.
                // The value is unrounded: 10 + 0.333 reports 10.333 while "10.33" is stored.
                if (increment.equals("increment")) {newAmount = currentAmount + amount;
                }else { newAmount = currentAmount - amount;
                }


                // Encrypt the new balance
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
                    // Decrypt the amount to be added or subtracted

                    String val = CryptoHelper.decryptInPutValues(balanceIv, balanceCt, balanceTg);
                    double amount = Double.parseDouble(val);

                    if (increment.equals("increment")) {
                        new usersOps().setUserBalanceForAdmin(userId,amount,true);
                    }else { new usersOps().setUserBalanceForAdmin(userId,amount,false);}
                    // Called only on commit, after the admin mirror update has been started. On
                    // abort or error the caller hears nothing.
                    listener.onBalanceChangedFinished(newAmount);
                } else {
                    // An aborted transaction reports no error
                    Log.e("TDC", "Transaction failed", error != null ? error.toException() : null);
                }
            }
        });
    }



    /**
     * Appends one history entry under the increment or decrement log for the user, chosen by in_de
     * in the same way as the balance update. The amount is stored still encrypted, copied directly
     * from iv, ct and tg, and the p key supplies the entry's date.
     */
    public void setAmountLogBalanceHistory(Map<String, String> balance) {
        String status = balance.get("status");
        String date = balance.get("p");
        String userId = balance.get("ui");
        String sender = balance.get("sender");
        String iv = balance.get("iv");
        String ct =  balance.get("ct");
        String tg = balance.get("tg");
        String increment = balance.get("in_de");
        String type = balance.get("type");

        DatabaseReference server ;
        // Any in_de other than "increment" goes to the decrement log.
        if (increment.equals("increment")){
        server = ref.user_balance_log_increment().child(userId);}else {
        server = ref.user_balance_log_decrement().child(userId);}

        DatabaseReference reference = server ;

        // The one-time read only delays the write until the node has been fetched; its content is
        // not used.
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // push() makes a new unique key locally, so repeated calls add entries instead of
                // overwriting one.
                String id = reference.push().getKey();
                balancePojo entry = new balancePojo(date,status, sender, iv, ct, tg, type);
                reference.child(id).setValue(entry);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Uses the same entry layout as setAmountLogBalanceHistory but always files into the decrement
     * log, and reads no in_de key.
     */
    public void setFeeLogBalanceHistory(Map<String, String> feeBalance) {
        String status = feeBalance.get("status");
        String date = feeBalance.get("p");
        String userId = feeBalance.get("ui");
        String sender = feeBalance.get("sender");
        String iv = feeBalance.get("iv");
        String ct =  feeBalance.get("ct");
        String tg = feeBalance.get("tg");
        String type = feeBalance.get("type");

        DatabaseReference server = ref.user_balance_log_decrement().child(userId);

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String id = server.push().getKey();
                balancePojo entry = new balancePojo(date,status, sender, iv, ct, tg, type);
                server.child(id).setValue(entry);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }


    public interface OnDefaultBalanceListener {
        void onDefaultBalanceListened(); // Called when the default balance has been set.
    }

    /**
     * Receives the two-decimal text from getUserBalance.
     */
    public interface OnUserBalanceListener {
        void onUserBalanceListened(String user_balance);
    }

    /**
     * Receives the raw double from getUserDoubleBalance.
     */
    public interface OnUserDoubleBalanceListener {
        void onUserDoubleBalanceListened(double user_balance);
    }

    /**
     * Receives the unrounded balance after the change from
     * incrementOrDecrementUserBalanceListener.
     */
    public interface OnBalanceChangedListener{
       void onBalanceChangedFinished(double user_balance);
    }

}
