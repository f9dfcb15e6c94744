/*
 * Manages promo codes in the Realtime Database. When an admin adds a code, it is checked for
 * duplicates and then stored in both the main code list and an admin list of valid codes. When a
 * user claims a code, the first unclaimed one is taken in a transaction, and a chain of callbacks
 * follows. That chain marks the code as expired, removes it from the valid list, updates dashboard
 * counters, stores the code under the user, raises the purchase counters and finally lowers the
 * user's balance. promoMap, promoModel and listener are instance fields shared along that chain,
 * so one instance should run one claim at a time.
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
import com.google.firebase.database.MutableData;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.R;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.adminNewPromo;
import com.valdador.dev.pojos.promo_pojo;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;

import java.util.HashMap;
import java.util.Map;

public class promoOps {
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    DB_References ref = new DB_References();
    Context context;
    SecureUserManager secureUserManager;
    /**
     * Signed-in user, read once at construction; decrementBalance tags the balance entry with its
     * id.
     */
    users user;
    /**
     * Code taken by the latest claim transaction; written inside doTransaction and read later by
     * onComplete, removeNewAdminPromoList and decrementBalance.
     */
    promo_pojo promoModel;
    CustomProgressDialog progressDialog;
    /**
     * Request data of the current claim (keys email, orderNum, date, amount and id), kept so later
     * steps of the chain can read it.
     */
    Map<String, String> promoMap;
    /**
     * Receives the final result of the current claim; decrementBalance reports success through it.
     */
    OnUserClaimedPromoListener listener;
    private FragmentManager fragmentManager;

    public promoOps(Context context, FragmentManager fragmentManager) {
        this.context = context;
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        progressDialog = new CustomProgressDialog();
        this.fragmentManager = fragmentManager;
    }

    /**
     * Shows the loading dialog and scans every stored code for one whose p child equals promoCode.
     * On a match it reports a duplicate in red; otherwise it saves the new code under a push key
     * and adds it to the admin valid list. The dialog is dismissed on every path, inside
     * newValidPromoCodes when the code is new.
     */
    public void setMainPromoCode(String promoCode, TextView promoCodeStatus) {
        progressDialog.show(fragmentManager, "LoadingDialog");
        DatabaseReference server = ref.promo_codes();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                boolean isExist = false;
                // The loop does not stop at the first match; isExist only has to turn true once,
                // so a full scan gives the same answer.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    String promo = snapshot.child("p").getValue(String.class);
                    if (promo.equals(promoCode)) {
                        isExist = true;
                    }
                }
                if (isExist) {
                    promoCodeStatus.setText("The Promo code existed");
                    promoCodeStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
                    progressDialog.dismiss();
                } else {
                    // This push key becomes the shared id of the code in both promo_codes and
                    // new_promo_codes, which removePromoFromMainAndValidDB and the claim chain
                    // rely on.
                    String PromoId = server.push().getKey();
                    promo_pojo pojo = new promo_pojo("", promoCode, "", "1", "", "", "", 0);
                    server.child(PromoId).setValue(pojo);
                    // The success text is shown without waiting for the write to finish.
                    setPromoStatus(promoCodeStatus);
                    newValidPromoCodes(PromoId,promoCode);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Adds the new code to the admin list under the same key, raises the total and valid code
     * counters and closes the dialog. The snapshot is never read; the single read only delays the
     * write until the listener fires.
     */
    private void newValidPromoCodes(String PromoId,String promoCode) {
        DatabaseReference server = ref.new_promo_codes();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                adminNewPromo pojo = new adminNewPromo(promoCode, PromoId);
                server.child(PromoId).setValue(pojo);
                new mainDashboardOps(context).incrementTotalAndValidPromoCounter();
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Starts a claim. It stores the request map and listener in fields, fetches at most one code
     * whose s child is "1", and takes it in a transaction that re-checks s, so a code already set
     * to "0" is not taken twice. Every failure path reports (false, -1) to the listener.
     */
    public void userClaimPromoCode(Map<String, String> promoMap, OnUserClaimedPromoListener listener) {
        this.listener = listener;
        this.promoMap = promoMap;
        DatabaseReference promoRef = ref.promo_codes();
        promoRef.orderByChild("s").equalTo("1").limitToFirst(1)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // No unclaimed code: report failure; the loop below then has no children
                        // and does nothing.
                        if (!snapshot.exists()) {
                            listener.onUserClaimedPromoListened(false, -1);
                        }
                        for (DataSnapshot promo : snapshot.getChildren()) {
                            String promoId = promo.getKey();
                            promoRef.child(promoId).runTransaction(new Transaction.Handler() {
                                @Override
                                public Transaction.Result doTransaction(MutableData mutableData) {
                                    // doTransaction may run more than once, each time with fresher
                                    // data, so promoModel holds whatever the last run saw.
                                    promoModel = mutableData.getValue(promo_pojo.class);
                                    if (promoModel != null && promoModel.getS().equals("1")) {
                                        try {
                                            // Setting s to "0" takes the code out of the query
                                            // above for later claims.
                                            promoModel.setS("0");
                                            promoModel.setE(promoMap.get("email"));
                                            // orderNum must parse as an int; a
                                            // NumberFormatException here, or a crypto failure, is
                                            // rethrown as a RuntimeException.
                                            promoModel.setI(Integer.parseInt(promoMap.get("orderNum")));
                                            promoModel.setD(promoMap.get("date"));
                                            // The purchase amount is stored only in encrypted
                                            // form, as iv, ct and tg parts; decrementBalance later
                                            // forwards these same three parts.
                                            Map<String, String> encryptVal = CryptoHelper.encrypt(promoMap.get("amount"));
                                            promoModel.setIv(encryptVal.get("iv"));
                                            promoModel.setCt(encryptVal.get("ct"));
                                            promoModel.setTg(encryptVal.get("tg"));
                                        } catch (Exception e) {
                                            throw new RuntimeException(e);
                                        }
                                        mutableData.setValue(promoModel);
                                        return Transaction.success(mutableData);
                                    }
                                    // Claimed by another member meanwhile: abort. An empty node (no cached copy yet,
                                    // or deleted) commits unchanged, so the server's copy is tried or the claim ends.
                                    return promoModel == null ? Transaction.success(mutableData) : Transaction.abort();
                                }

                                @Override
                                public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                                    // A commit with a null promoModel means the node was empty, so
                                    // it counts as a failure.
                                    if (committed && promoModel != null) {
                                        Log.d("Promo", "Successfully claimed promo: " + promoId);
                                        // Next step of the chain: setExpiredAdminList, then
                                        // removeNewAdminPromoList, the dashboard counters,
                                        // setUserPurchasePromoCodeDB, the two purchase counters
                                        // and decrementBalance.
                                        setExpiredAdminList(promoId, promoModel.getP(), promoModel.getE());
                                    } else {
                                        listener.onUserClaimedPromoListened(false, -1);
                                        // error is null when the claim was aborted or found no code
                                        Log.e("Promo", "Failed to claim promo", error != null ? error.toException() : null);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Log.e("Promo", "Error fetching promo codes", error.toException());
                        listener.onUserClaimedPromoListened(false, -1);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Copies the claimed code under the buyer's node, keyed by promoMap id and then the code id,
     * and moves on to the order counter. The promoModel passed in is the field, already marked as
     * claimed.
     */
    private void setUserPurchasePromoCodeDB(promo_pojo promoModel, String promoId) {
        DatabaseReference server = ref.user_promo_codes().child(promoMap.get("id"));
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child(promoId).setValue(promoModel);
                incrementUserOrderNumCounter(promoMap.get("id"));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    /**
     * Adds 1 to the o counter of the user's purchase totals with a server-side increment, which
     * stays correct under concurrent writers, then moves on to the dashboard counter.
     */
    public void incrementUserOrderNumCounter(String userId) {
        DatabaseReference server = ref.total_user_purchases(userId);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child("o").setValue(ServerValue.increment(1));
                incrementTotalUserPurchasesCounter();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    public void incrementTotalUserPurchasesCounter() {
        DatabaseReference server = ref.main_Dashboard();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Raises the UPC dashboard counter by 1 before the balance is changed.
                server.child("UPC").setValue(ServerValue.increment(1));
                decrementBalance();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Builds the balance entry from the claimed code's encrypted amount and the claim date, then
     * waits for the dashboard's user activation update. After that it asks balanceOps to apply the
     * decrement and log it in history. The claim listener gets (true, balance) only once
     * balanceOps reports the new balance. It needs promoModel and promoMap from a claim already
     * run on this instance.
     */
    public void decrementBalance() {
        Map<String, String> balance = new HashMap<>();
        balance.put("iv", promoModel.getIv());
        balance.put("ct", promoModel.getCt());
        balance.put("tg", promoModel.getTg());
        balance.put("status", "o");
        balance.put("p", promoMap.get("date"));
        balance.put("ui", user.getI());
        balance.put("sender", "System");
        balance.put("type", "Purchase");
        balance.put("in_de", "decrement");
        new mainDashboardOps(context).getUserActivationAndOptimizeUsersCounter(new mainDashboardOps.OnGetListener() {
            @Override
            public void onGetListened() {
                balanceOps ops = new balanceOps(context, fragmentManager);
                ops.incrementOrDecrementUserBalanceListener(balance, new balanceOps.OnBalanceChangedListener() {
                    @Override
                    public void onBalanceChangedFinished(double balance) {
                        listener.onUserClaimedPromoListened(true, balance);
                    }
                });
                // History logging starts right after the balance call is issued, not after its
                // callback.
                ops.setAmountLogBalanceHistory(balance);
            }
        });

    }


    /**
     * Reports the next order number: the stored o counter plus one, or 1 when the user has no
     * counter yet. For example, o = 4 gives 5. On a cancelled read the listener is never called.
     */
    public void getOrderNumCounter(String userId, OnOrderNumListener listener) {
        DatabaseReference server = ref.total_user_purchases(userId);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists() && dataSnapshot.hasChild("o")) {
                    int orderNum = dataSnapshot.child("o").getValue(Integer.class);
                    listener.onOrderNumListened(orderNum + 1);
                } else {
                    listener.onOrderNumListened(1);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    /**
     * Records the claimed code as expired with its code text and the claiming email, written as
     * two separate children, then removes it from the valid list.
     */
    private void setExpiredAdminList(String PromoId, String promoCode, String email) {
        DatabaseReference server = ref.expired_promo();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child(PromoId).child("p").setValue(promoCode);
                server.child(PromoId).child("e").setValue(email);
                removeNewAdminPromoList(PromoId);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    /**
     * Deletes the code from the admin valid list. The chain goes on to the counters and the user's
     * copy only on success, so a failed delete stops the claim before the balance changes and the
     * claim listener is never called.
     */
    private void removeNewAdminPromoList(String PromoId) {
        DatabaseReference server = ref.new_promo_codes().child(PromoId);
        server.removeValue().addOnSuccessListener(aVoid -> {
            Log.d("Firebase", "Promo code deleted successfully.");
            new mainDashboardOps(context).incrementExpiredAndDecrementValidPromoCounter(new mainDashboardOps.OnProcessFinishedListener() {
                @Override
                public void onProcessFinishedListened() {
                    setUserPurchasePromoCodeDB(promoModel, PromoId);
                }
            });

        }).addOnFailureListener(e -> {
            Log.e("Firebase", "Failed to delete promo code: " + e.getMessage());
        });
    }

    /**
     * Deletes a code from promo_codes first and only then from new_promo_codes, then lowers the
     * valid and total counters before notifying the listener. If either delete fails, the error is
     * logged and the listener is not called.
     */
    public void removePromoFromMainAndValidDB(String PromoId, OnPromoRemovedListener listener) {
        DatabaseReference server = ref.new_promo_codes().child(PromoId);
        DatabaseReference server2 = ref.promo_codes().child(PromoId);
        server2.removeValue().addOnSuccessListener(aVoid2 -> {
            server.removeValue().addOnSuccessListener(aVoid -> {
                new mainDashboardOps(context).decrementValidAndTotalPromoCounter(new mainDashboardOps.OnDecrementValidAndTotalPromoListener() {
                    @Override
                    public void onDecrementValidAndTotalPromoListened() {
                        listener.onPromoRemovedListened();
                    }
                });
            }).addOnFailureListener(e -> {
                Log.e("Firebase", "Failed to delete promo code: " + e.getMessage());
            });
        }).addOnFailureListener(e2 -> {
            Log.e("Firebase", "Failed to delete promo code: " + e2.getMessage());
        });

    }

    private void setPromoStatus(TextView promoCodeStatus) {
        promoCodeStatus.setText("Your promo code added successfully");
        promoCodeStatus.setTextColor(ContextCompat.getColor(context, R.color.green));
    }

    public interface OnUserClaimedPromoListener {
        void onUserClaimedPromoListened(boolean status, double userBalanceVal);
    }

    public interface OnOrderNumListener {
        void onOrderNumListened(int orderNum);
    }

    public interface OnPromoRemovedListener {
        void onPromoRemovedListened();
    }


}
