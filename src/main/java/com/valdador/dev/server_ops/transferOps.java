/*
 * Records a money transfer in Firebase Realtime Database as a chain of asynchronous callbacks,
 * each step starting the next. The chain writes the sender's record, credits and logs the
 * receiver, and copies the record to admin history. It then updates the encrypted fee and total
 * counters, and finally debits the sender and writes the sender's logs. Amounts are stored only as
 * iv/ct/tg triples from CryptoHelper, each formatted to two decimals before encryption. The fields
 * net_amount, amountVal and listener are set by setUserTransferHistoryData and read by later
 * callbacks, so that method must start every transfer. The progress dialog shown at the start is
 * dismissed when the chain ends or a read is cancelled.
 */
package com.valdador.dev.server_ops;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.R;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.transferPojo;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class transferOps {
    Context context;
    CustomProgressDialog progressDialog;
    users user;
    SecureUserManager secureUserManager;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    DB_References ref = new DB_References();
    /**
     * Set from the transfer map in setUserTransferHistoryData, together with net_amount below;
     * net_amount is read again later by the receiver credit and the TTC counter transaction, which
     * run on callbacks.
     */
    double amountVal;
    /**
     * Replaced on every call to setUserTransferHistoryData and invoked only once the sender's
     * balance change reports back.
     */
    OnTransferListener listener;
    private FragmentManager fragmentManager;
    double net_amount;

    /**
     * The user is read once here, so a user stored in SecureUserManager afterwards is not seen by
     * this instance; the fragment manager serves the dialog and every balanceOps created
     * downstream.
     */
    public transferOps(Context context, FragmentManager fragmentManager) {
        this.context = context;
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        this.fragmentManager = fragmentManager;
        progressDialog = new CustomProgressDialog();
    }

    /**
     * Expects amount, transfer_fee as a percentage, Receiver_id, date, sender and receiver in the
     * map; transferStatus gets the success text once this first step returns without an exception.
     */
    public void setUserTransferHistoryData(Map<String, String> transfer, TextView transferStatus, OnTransferListener listener) {
        this.listener = listener;
        progressDialog.show(fragmentManager, "LoadingDialog");
        DatabaseReference server = ref.user_transfer();
        // The snapshot is never read; the single read only delays the writes until the reference
        // responds.
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {

                    amountVal = Double.parseDouble(transfer.get("amount"));
                    double transfer_fee = Double.parseDouble(transfer.get("transfer_fee"));

                    // The same string is parsed again as an int for the stored record, so a
                    // fractional value such as "2.5" throws NumberFormatException and the step
                    // fails through the catch below.
                    int trans_fee = Integer.parseInt(transfer.get("transfer_fee"));

                    // Example: amount 200 and transfer_fee 5 give fee 10.0 and net_amount 190.0;
                    // the fee feeds the FTC counter and the receiver is credited the net amount.
                    double fee = (transfer_fee / 100.0) * amountVal;
                    transfer_fee = transfer_fee / 100.0;
                    net_amount = amountVal - (amountVal * transfer_fee);
                    String Receiver_id = transfer.get("Receiver_id");


                    {
                        /**encrypting transfer amount*/
                        Map<String, String> encryptVal = CryptoHelper.encrypt(String.format(Locale.US, "%.2f", amountVal));
                        Log.e("iv", encryptVal.get("iv"));
                        Log.e("ct", encryptVal.get("ct"));
                        Log.e("tg", encryptVal.get("tg"));

                        // The record carries the full amount, encrypted, while the fee stays as
                        // the integer percent string.
                        transferPojo transferPojo = new transferPojo(transfer.get("date"),
                                transfer.get("sender"),
                                transfer.get("receiver"),
                                encryptVal.get("iv"),
                                encryptVal.get("ct"),
                                encryptVal.get("tg"),
                                String.valueOf(trans_fee)
                        );


                        // With no user, the record and every later step are skipped, yet the
                        // status line below is still set.
                        if (user != null) {
                            // push() only generates a unique key on the client; the record is then
                            // written under the sender's id and that key.
                            String id = server.push().getKey();
                            if (id == null) {
                                throw new AssertionError();
                            }
                            server.child(user.getI())
                                    .child(id)
                                    .setValue(transferPojo);

                            /**Setting Receiver log*/
                            setReceiverLogAndAddBalanceHistory(fee, transferPojo, Receiver_id);
                        }
                    }

                } catch (Exception e) {
                    // Any parse or encryption failure is rethrown out of the listener callback, so
                    // setStatus and the rest of the chain do not run.
                    throw new RuntimeException(e);
                }
                setStatus(transferStatus);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read ends the chain here, so only the dialog is cleared.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Credits the receiver with the net_amount field, not fee_amount; fee_amount is only passed on
     * to the admin history step.
     */
    private void setReceiverLogAndAddBalanceHistory(double fee_amount, transferPojo transferPojo, String Receiver_id) {
        Map<String, String> encrypted;
        try {
            encrypted = CryptoHelper.encrypt(String.format(Locale.US, "%.2f", net_amount));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Map<String, String> balance = new HashMap<>();
        balance.put("iv", encrypted.get("iv"));
        balance.put("ct", encrypted.get("ct"));
        balance.put("tg", encrypted.get("tg"));
        // One map drives both the balance increment and the receiver's history entry; "n" and
        // "increment" set it apart from the sender's "o" and "decrement" entries built later.
        balance.put("status", "n");
        balance.put("p", transferPojo.getD());
        balance.put("ui", Receiver_id);
        balance.put("sender", transferPojo.getS());
        balance.put("type", "Transfer");
        balance.put("in_de", "increment");

        balanceOps ops = new balanceOps(context, fragmentManager);
        ops.incrementOrDecrementUserBalance(balance);
        ops.setAmountLogBalanceHistory(balance);
        setAdminTransferHistory(fee_amount, transferPojo);
    }

    /**
     * Copies the same record into admin history, then starts the fee counter.
     */
    private void setAdminTransferHistory(double fee_amount, transferPojo transferPojo) {
        DatabaseReference server = ref.admin_transfer_history();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The key is generated inside the read callback, which only acts as a gate; the
                // snapshot is unused.
                String id = server.push().getKey();
                server.child(id).setValue(transferPojo);
                incrementGlobalFeeTransfer(fee_amount, transferPojo);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressDialog.dismiss();
            }
        });

    }


    /**
     * Adds the fee to the encrypted FTC total in a transaction, so concurrent transfers cannot
     * overwrite each other's increments.
     */
    private void incrementGlobalFeeTransfer(double fee_amount, transferPojo req) {
        DatabaseReference server = ref.main_Dashboard().child("FTC");
        server.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                // Firebase may call doTransaction several times, first with a cached value that
                // can be empty, so everything is derived from currentData and no state is kept.
                String iv = currentData.child("iv").getValue(String.class);
                String ct = currentData.child("ct").getValue(String.class);
                String tg = currentData.child("tg").getValue(String.class);

                // If any part of the triple is missing the counter counts as empty, so the first
                // transfer starts from zero.
                double currentTotalAmount = 0.0;

                // Handle existing total amount
                if (iv != null && ct != null && tg != null) {
                    try {
                        // Decrypt existing total amount
                        String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                        currentTotalAmount = Double.parseDouble(decrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort(); // Abort if decryption fails
                    }
                }


                // Example: a stored 12.50 plus a fee of 10.0 gives 22.50, saved encrypted as
                // "22.50".
                double newAmount = fee_amount + currentTotalAmount;

                try {
                    // Encrypt new total amount
                    Map<String, String> encrypted = CryptoHelper
                            .encrypt(String.format(Locale.US, "%.2f", newAmount));

                    // Store new encrypted values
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
                // The receiver is already credited: the sender's debit follows even when this counter failed
                incrementGlobalTotalTransfer(fee_amount, req);
            }
        });
    }

    /**
     * Mirrors the fee counter on TTC but adds the net_amount field rather than fee_amount;
     * fee_amount only flows on to the sender's debit and fee log.
     */
    private void incrementGlobalTotalTransfer(double fee_amount, transferPojo req) {
        DatabaseReference server = ref.main_Dashboard().child("TTC");
        server.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                String iv = currentData.child("iv").getValue(String.class);
                String ct = currentData.child("ct").getValue(String.class);
                String tg = currentData.child("tg").getValue(String.class);

                double currentTotalAmount = 0.0;

                // Handle existing total amount
                if (iv != null && ct != null && tg != null) {
                    try {
                        // Decrypt existing total amount
                        String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                        currentTotalAmount = Double.parseDouble(decrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort(); // Abort if decryption fails
                    }
                }


                // Example: a transfer of 200 with a 5 percent fee adds 190.00 to TTC.
                double newAmount = net_amount + currentTotalAmount;

                try {
                    // Encrypt new total amount
                    Map<String, String> encrypted = CryptoHelper
                            .encrypt(String.format(Locale.US, "%.2f", newAmount));

                    // Store new encrypted values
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
                // The receiver is already credited: the sender is debited even when this counter failed
                {
                    // The per-user total is given the full amount ciphertext, not the net.
                    incrementTotalUserTransfer(req);

                    // With amount 200 and fee 10, the sender's balance drops by the full 200,
                    // while history shows a 190 entry plus a separate 10 fee entry, together
                    // matching the debit.
                    Map<String, String> netAmount = setBalanceMap(fee_amount, req, true);
                    Map<String, String> amount = setBalanceMap(fee_amount, req, false);

                    // amount is null only when building the map threw, for example with a null
                    // user; then neither the debit nor the logs happen.
                    if (amount != null) {
                        balanceOps ops = new balanceOps(context, fragmentManager);
                        ops.incrementOrDecrementUserBalanceListener(amount, new balanceOps.OnBalanceChangedListener() {
                            @Override
                            public void onBalanceChangedFinished(double balance) {
                                // The caller hears of completion only through this callback, after
                                // the sender's balance has changed.
                                listener.onTransferFinished(balance);
                            }
                        });

                        if (netAmount != null) {
                            ops.setAmountLogBalanceHistory(netAmount);
                        }
                        setFeeLogHistory(fee_amount, req);
                    } else {
                        Toast.makeText(context, "Transaction failed", Toast.LENGTH_SHORT).show();
                    }

                }
                // The dialog is dismissed as soon as the debit is requested, before balanceOps
                // reports back.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds a sender-side decrement entry: with isNetAmount it decrypts the record amount,
     * subtracts the fee and re-encrypts; otherwise it reuses the stored ciphertext as is. Any
     * exception, including a failed decryption, yields null.
     */
    private Map<String, String> setBalanceMap(double fee_amount, transferPojo req, boolean isNetAmount) {
        Map<String, String> balance = new HashMap<>();
        try {
            if (isNetAmount) {
                String val = CryptoHelper.decryptInPutValues(req.getIv(), req.getCt(), req.getTg());
                double amount = Double.parseDouble(val);
                // Example: decrypted "200.00" minus a fee of 10.0 gives 190.0, stored encrypted as
                // "190.00".
                double d_net_amount = amount - fee_amount;

                Map<String, String> encrypted = CryptoHelper.encrypt(String.format(Locale.US, "%.2f", d_net_amount));
                balance.put("iv", encrypted.get("iv"));
                balance.put("ct", encrypted.get("ct"));
                balance.put("tg", encrypted.get("tg"));
            } else {
                balance.put("iv", req.getIv());
                balance.put("ct", req.getCt());
                balance.put("tg", req.getTg());
            }
            balance.put("status", "o");
            balance.put("p", req.getD());
            balance.put("ui", user.getI());
            balance.put("sender", req.getR());
            balance.put("type", "Transfer");
            balance.put("in_de", "decrement");

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return balance;
    }

    /**
     * Writes the sender's fee entry, attributed to System. The fee is encrypted even when it is
     * zero, but the entry is only written for a non-zero fee, so a 0 percent transfer leaves no
     * fee line.
     */
    private void setFeeLogHistory(double fee_amount, transferPojo req) {
        Map<String, String> encrypted;
        try {
            encrypted = CryptoHelper.encrypt(String.format(Locale.US, "%.2f", fee_amount));
        } catch (Exception e) {
            // An encryption failure here is rethrown from inside the TTC transaction's completion
            // callback.
            throw new RuntimeException(e);
        }

        {
            Map<String, String> balance = new HashMap<>();
            balance.put("iv", encrypted.get("iv"));
            balance.put("ct", encrypted.get("ct"));
            balance.put("tg", encrypted.get("tg"));
            balance.put("status", "o");
            balance.put("p", req.getD());
            balance.put("ui", user.getI());
            balance.put("sender", "System");
            balance.put("type", "Transfer Fee");
            balance.put("in_de", "decrement");

            if (fee_amount != 0.0) {
                balanceOps ops = new balanceOps(context, fragmentManager);
                ops.setFeeLogBalanceHistory(balance);
            }
        }
    }

    /**
     * Hands the sender's reference and the full encrypted amount triple to totalUserTransaction.
     */
    private void incrementTotalUserTransfer(transferPojo req) {

        DatabaseReference mServer = ref.total_user_transfer(user.getI());

        Map<String, String> map = new HashMap<>();
        map.put("iv", req.getIv());
        map.put("ct", req.getCt());
        map.put("tg", req.getTg());

        totalUserTransaction transaction = new totalUserTransaction();
        transaction.incrementTotalUserMasterValue(mServer, map);

    }

    /**
     * Always reports success; it runs once the first step returns, before the later asynchronous
     * steps finish.
     */
    private void setStatus(TextView transferStatus) {
        transferStatus.setText("Transfer completed successfully");
        transferStatus.setTextColor(ContextCompat.getColor(context, R.color.green));
    }

    /**
     * Receives the balance value that balanceOps reports after the sender's debit.
     */
    public interface OnTransferListener {
        void onTransferFinished(double balance);
    }

}
