/*
 * Submits a withdrawal request for the signed-in user. It computes the net amount after the fee,
 * encrypts it with CryptoHelper and stores a withdraw record keyed by the user's id. All work runs
 * in a single-value listener on the withdraw node, while a progress dialog is shown. The dialog is
 * dismissed and the status TextView updated only when that callback runs. The user is read once
 * from SecureUserManager in the constructor.
 */
package com.valdador.dev.server_ops;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.R;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.users;
import com.valdador.dev.pojos.withdraw;
import com.valdador.dev.secure_password.CryptoHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public class masterOps {

    DatabaseReference myRef;

    FirebaseDatabase database;

    DB_References ref;

    SecureUserManager secureUserManager;

    users user;

    CustomProgressDialog progressDialog;

    Context context;

    private FragmentManager fragmentManager;

    public masterOps(Context context, FragmentManager fragmentManager) {
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        progressDialog = new CustomProgressDialog();
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    /**
     * withdrawMap must hold Amount and WithdrawalFee as numeric text, with the fee given as a
     * fraction of the amount; date, BinanceID and BinUsername are copied into the record as they
     * are.
     */
    public void setUserWithdrawData(Map<String, String> withdrawMap, TextView withdrawStatus) {
        progressDialog.show(fragmentManager, "lol");
        DatabaseReference server = ref.user_withdraw();

        server.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Net amount after deducting the withdrawal fee, rounded to two decimals
                double amountValue = Double.parseDouble(withdrawMap.get("Amount"));
                // Missing or non-numeric Amount or WithdrawalFee makes parsing throw inside the
                // callback, before anything is written.
                double withdrawalFee = Double.parseDouble(withdrawMap.get("WithdrawalFee"));
                // Example: Amount 100 and WithdrawalFee 0.05 give a retained factor of 0.95 and a
                // net amount of 95.00.
                double retainedFactor = 1.0 - withdrawalFee;
                BigDecimal amount = BigDecimal.valueOf(amountValue);
                BigDecimal weightFactor = BigDecimal.valueOf(retainedFactor);
                // Multiplying as BigDecimal and rounding HALF_UP to two places gives, for example,
                // 33.33 × 0.9 = 29.997, which becomes 30.00.
                BigDecimal netAmount = amount.multiply(weightFactor).setScale(2, RoundingMode.HALF_UP);

                try {

                    // Only the encrypted net amount is stored; the gross amount is not written,
                    // and the fee is kept as plain text.
                    Map<String, String> encryptVal = CryptoHelper.encrypt(String.valueOf(netAmount));

                    Log.e("iv", encryptVal.get("iv"));
                    Log.e("ct", encryptVal.get("ct"));
                    Log.e("tg", encryptVal.get("tg"));

                    withdraw wd = new withdraw(
                            withdrawMap.get("date"),
                            user != null ? user.getE() : "",
                            withdrawMap.get("BinanceID"),
                            withdrawMap.get("BinUsername"),
                            "0",
                            "",
                            "",
                            withdrawMap.get("WithdrawalFee"),
                            encryptVal.get("iv"),
                            encryptVal.get("ct"),
                            encryptVal.get("tg"),
                            ""
                    );

                    if (user != null) {

                        // push() is used only to generate a unique key; the record is written
                        // under the user's id and that key, not at the pushed location itself.
                        String id = server.push().getKey();

                        if (id != null) {
                            server.child(user.getI()).child(id).setValue(wd);
                        } else {
                            throw new AssertionError();
                        }

                    } else {
                        // With no stored user, the dialog is closed and the method returns without
                        // writing anything or changing the status text.
                        progressDialog.dismiss();
                        return;
                    }

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

                // The success text is set as soon as setValue is issued, without waiting for the
                // server to confirm the write.
                setStatus(withdrawStatus);
                progressDialog.dismiss();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressDialog.dismiss();
            }
        });

    }

    private void setStatus(TextView withdrawStatus) {

        withdrawStatus.setText("Your request has been sent successfully");
        // Requires the context passed to the constructor to resolve the green color resource.
        withdrawStatus.setTextColor(ContextCompat.getColor(context, R.color.green));

    }


}
