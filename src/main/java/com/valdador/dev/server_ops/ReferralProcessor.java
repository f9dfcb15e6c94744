/*
 * Walks a referral chain upward from a starting user, one ancestor per level up to twenty,
 * updating counters and encrypted totals under each ancestor's node in Referral_codes. Each step
 * is an asynchronous Firebase callback that starts the next one. processLevel bumps lvl/<level>/c,
 * then checkTarget reads the GRD and sf encrypted triples and chooses an sf update. The committed
 * sf transaction then fetches the parent key from p/c and re-enters recursionProcess. The walk's
 * position lives in two mutable fields, globalCurrentUserId and currentLevel, which every step
 * reads, so two walks started on one instance would share them. The progress dialog shown at the
 * start is dismissed when the walk stops.
 */
package com.valdador.dev.server_ops;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.valdador.dev.secure_password.CryptoHelper;
import com.valdador.dev.secure_password.SecurityChecks;

import java.util.HashMap;
import java.util.Map;

public class ReferralProcessor {

    Context context;
    FirebaseDatabase database ;
    DatabaseReference myRef;
    DB_References ref;
    private FragmentManager fragmentManager;
    CustomProgressDialog progressDialog;
    /**
     * Depth of the ancestor being processed, starting at 1 for the first parent. It is incremented
     * only after an sf transaction commits and is never reset in this class, so a later
     * processUserIdsChain call on the same instance continues from the level already reached.
     */
    private int currentLevel = 1;
    /**
     * Scale between whole units and the cent values kept in sf. Each level adds one unit, that is
     * 100 cents, and a decrypted GRD target of 5 becomes 500 cents before comparison.
     */
    private static final int CENTS = 100;
    /**
     * recursionProcess stops once currentLevel reaches 21, so at most twenty ancestors are
     * touched.
     */
    private static final int MAX_LEVELS = 20;

    /**
     * Referral_codes key of the ancestor being processed. It is replaced by the fetched parent key
     * after each level, and a null value (no parent or a failed fetch) ends the walk.
     */
    String globalCurrentUserId = null;

    /**
     * Only stores collaborators; no database access happens until processUserIdsChain is called.
     */
    public ReferralProcessor(Context context, FragmentManager fragmentManager) {
        this.context = context;
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        this.fragmentManager = fragmentManager;
        progressDialog = new CustomProgressDialog();

    }

    /**
     * Entry point: walks up the referral chain starting at the given parent
     */
    public void processUserIdsChain(String firstParentUserId) {
        // The device check runs before the dialog is shown, so a blocked call leaves neither UI
        // nor writes behind.
        if (!SecurityChecks.isDeviceSecure(context)) {
            Log.e("Security", "Blocked insecure device");
            return;
        }
        progressDialog.show(fragmentManager, "lolo");
        globalCurrentUserId = firstParentUserId;

        recursionProcess();
    }

    private void recursionProcess(){
        // Base case: both the depth limit and a missing ancestor key end the walk here, and this
        // is the usual place the dialog is dismissed.
        if (currentLevel > MAX_LEVELS || globalCurrentUserId == null) {
            progressDialog.dismiss();
            Log.e("gfg :","dismissed :"+currentLevel);
            return;
        }

        // Level 1 detours through checkTwoUsersFirstParentLvlOne, which only reads and logs before
        // calling processLevel, so level 1 gets the same writes as every other level.
        if (currentLevel == 1) {
            checkTwoUsersFirstParentLvlOne();
            return;
        }
        processLevel();
    }

    /**
     * Special case for level 1
     */
    public void checkTwoUsersFirstParentLvlOne() {

        // Reads only the lvl/1 subtree of the first parent, not the whole node.
        DatabaseReference FirstParentLvl1 = ref.Referral_codes().child(globalCurrentUserId).child("lvl/1");

        FirstParentLvl1.addListenerForSingleValueEvent(new ValueEventListener() {

                                                           public void onDataChange(@NonNull DataSnapshot snapshot) {

                                                               if (snapshot.exists()) {
                                                                   if (snapshot.hasChild("c")) {
                                                                       int ParentLvl1 = snapshot.child("c").getValue(Integer.class);

                                                                           // The incremented count is local and only logged.
                                                                           // The stored counter is changed later by the
                                                                           // server-side increment in processLevel.
                                                                           ParentLvl1 = ParentLvl1 + 1;

                                                                           Log.e("ParentLvl1 :", "FirstParentLvl1 :" + ParentLvl1);

                                                                   }
                                                               }
                                                               // Called whether or not lvl/1 or its c child exists,
                                                               // so processLevel can create a missing counter.
                                                               processLevel();

                                                           }

                                                           public void onCancelled(@NonNull DatabaseError snapshot) {
                                                               progressDialog.dismiss();
                                                           }
                                                       }

        );
    }

    /**
     * Normal level processing
     */
    public void processLevel() {

        // Built from currentLevel when the method is called (level 3 gives lvl/3) and captured by
        // the callback, so later increments do not change the path written here.
        String levelPath = "lvl/" + currentLevel;

        DatabaseReference server = ref.Referral_codes()
                .child(globalCurrentUserId);

        // Reads the whole ancestor node to confirm it exists. A missing node dismisses the dialog
        // and ends the walk without any write.
        server.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (!snapshot.exists()) {
                    progressDialog.dismiss();
                    return;
                }

                if (snapshot.child(levelPath).hasChild("c")) {
                    int count = snapshot.child(levelPath).child("c").getValue(Integer.class);

                        // Local and only logged, as in the level-1 read; the stored value is
                        // changed by the increment below.
                        count = count + 1;
                        Log.e("kk :", levelPath + " = c " + count);

                }

                try {
                    Map<String, Object> updates = new HashMap<>();
                    long now = System.currentTimeMillis();

                    // ServerValue.increment applies the +1 on the server, so walks passing through
                    // the same ancestor at once each add their own count. ts is the device clock,
                    // not server time.
                    updates.put(levelPath + "/c", ServerValue.increment(1));
                    updates.put(levelPath + "/ts", now);
                    // Both paths go in one multi-path update, but its completion is not awaited,
                    // so checkTarget starts before the write is confirmed.
                    server.updateChildren(updates);
                    checkTarget();
                } catch (Exception e) {
                    Log.e("Crypto", "Process failed", e);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A cancelled read only logs, and the walk does not continue from here.
                Log.e("Crypto", "processLevel failed");
            }
        });
    }

    private void checkTarget() {
        // Reads the ancestor node again to get the GRD and sf triples, each an iv/ct/tg set of
        // strings handed to CryptoHelper.
        DatabaseReference server = ref.Referral_codes().child(globalCurrentUserId);

        server.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (!snapshot.exists()) return;

                String iv = snapshot.child("GRD").child("iv").getValue(String.class);
                String ct = snapshot.child("GRD").child("ct").getValue(String.class);
                String tg = snapshot.child("GRD").child("tg").getValue(String.class);

                String sf_iv = snapshot.child("sf").child("iv").getValue(String.class);
                String sf_ct = snapshot.child("sf").child("ct").getValue(String.class);
                String sf_tg = snapshot.child("sf").child("tg").getValue(String.class);

                Log.e("hh", "iv "+iv);
                Log.e("hh", "ct "+ct);
                Log.e("hh", "tg "+tg);

                Log.e("hh", "sf_iv "+sf_iv);
                Log.e("hh", "sf_ct "+sf_ct);
                Log.e("hh", "sf_tg "+sf_tg);

                // No complete GRD triple yet. sf is credited one unit and a target is created. The
                // two calls run independently, and only updateSoFar's commit moves the walk on.
                if (iv == null || ct == null || tg == null) {

                    Log.e("hh", "on target ");
                    Log.e("hh", "on SoFar ");
                    updateSoFar(CENTS);
                    setTarget();
                }
                else {
                    // Target present but sf incomplete: updateSoFar counts a missing sf as 0, so
                    // sf starts at 100 cents.
                    if (sf_iv == null || sf_ct == null || sf_tg == null) {
                        Log.e("hh", "on SoFar ");
                        updateSoFar(CENTS);
                    } else {
                        try {
                            String targetValue = CryptoHelper.decryptInPutValues(
                                    iv, ct, tg);

                            int targetCents = Integer.parseInt(targetValue);

                            // GRD holds whole units while sf holds cents, hence the scaling before
                            // comparing.
                            targetCents = targetCents * CENTS;
                            Log.e("hh"," targetCents "+targetCents);

                            String soFarValue = CryptoHelper.decryptInPutValues(
                                    sf_iv, sf_ct, sf_tg );

                            int soFarCents = Integer.parseInt(soFarValue);
                            Log.e("hh"," soFarCents before "+soFarCents);
                            soFarCents=soFarCents+CENTS;
                            Log.e("hh"," soFarCents after "+soFarCents);


                            // Reaching or passing the target sets sf to exactly the target.
                            // Example: target 5 gives 500 and sf 450 gives 550, so sf becomes 500.
                            // With sf 300, 400 < 500, so updateSoFar adds 100 to the value it
                            // reads inside its own transaction.
                            if (soFarCents >= targetCents) {
                                updateSoFarWithTargetValue(targetCents);
                            }else {
                                updateSoFar(CENTS);
                            }

                        } catch (Exception e) {
                            // A decrypt or parse failure dismisses the dialog and ends the walk,
                            // because neither sf update nor the parent fetch is reached.
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                        Log.e("hh", " SoFar ");
                    }
                    Log.e("hh", " target ");
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {}
        });
    }

    /**
     * Writes a new GRD target of currentLevel times 1010 units (2020 at level 2) as three separate
     * setValue calls. The snapshot from the read is not used.
     */
    private void setTarget() {

        DatabaseReference server = ref.Referral_codes()
                .child(globalCurrentUserId).child("GRD");

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    Map<String, String> enc =
                            CryptoHelper.encrypt(
                                 String.valueOf(currentLevel*1010));

                    server.child("iv").setValue(enc.get("iv"));
                    server.child("ct").setValue(enc.get("ct"));
                    server.child("tg").setValue(enc.get("tg"));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {}
        });
    }

    /**
     * Transaction-safe so far update
     */
    private void updateSoFar(int centsToAdd) {
        Log.e("hh", " updateSoFar ");

        DatabaseReference server = ref.Referral_codes()
                .child(globalCurrentUserId)
                .child("sf");

        // The transaction bases the decrypt-add-encrypt on the latest stored sf. Firebase may run
        // doTransaction more than once, for example after a conflict, so it must not depend on
        // running exactly once.
        server.runTransaction(new Transaction.Handler() {

            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {

                String iv = mutableData.child("iv").getValue(String.class);
                String ct = mutableData.child("ct").getValue(String.class);
                String tg = mutableData.child("tg").getValue(String.class);

                int currentCents = 0;

                // A missing or partial triple counts as 0 cents. An undecryptable or non-numeric
                // value aborts, which leaves sf unchanged and ends the walk.
                if (iv != null && ct != null && tg != null) {
                    try {
                        String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
                        currentCents = Integer.parseInt(decrypted);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort();
                    }
                }

                // integer overflow
                int newCents = currentCents + centsToAdd;
                Log.e("hbh", "newCents "+newCents);

                try {
                    Map<String, String> enc =
                            CryptoHelper.encrypt(String.valueOf(newCents));

                    mutableData.child("iv").setValue(enc.get("iv"));
                    mutableData.child("ct").setValue(enc.get("ct"));
                    mutableData.child("tg").setValue(enc.get("tg"));

                } catch (Exception e) {
                    e.printStackTrace();
                    return Transaction.abort();
                }

                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError error,
                                   boolean committed,
                                   @Nullable DataSnapshot snapshot) {

                // Only a committed write advances the walk: the current node's parent key becomes
                // the next node, and currentLevel rises before recursionProcess runs again.
                if (committed) {
                    getParentCode(new OnParentCodeFetchedListener() {
                        @Override
                        public void onParentCodeFetched(String parentCode) {
                            globalCurrentUserId = parentCode;
                            Log.e("parentCode :", "parentCode :" + parentCode);
                            currentLevel++;
                            recursionProcess();
                        }
                    });

                } else {
                    // An aborted or failed transaction only logs, so the walk stops here.
                    Log.e("TDC", "Transaction failed", error != null ? error.toException() : null);
                }
            }
        });
    }

    /**
     * Overwrites sf with targetCents without reading the old value. It continues the walk exactly
     * as updateSoFar does once committed.
     */
    private void updateSoFarWithTargetValue(int targetCents) {
        Log.e("hh", " updateSoFar ");

        DatabaseReference server = ref.Referral_codes()
                .child(globalCurrentUserId)
                .child("sf");

        server.runTransaction(new Transaction.Handler() {

            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                try {
                    Map<String, String> enc =
                            CryptoHelper.encrypt(String.valueOf(targetCents));

                    mutableData.child("iv").setValue(enc.get("iv"));
                    mutableData.child("ct").setValue(enc.get("ct"));
                    mutableData.child("tg").setValue(enc.get("tg"));

                } catch (Exception e) {
                    e.printStackTrace();
                    return Transaction.abort();
                }

                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError error,
                                   boolean committed,
                                   @Nullable DataSnapshot snapshot) {

                if (committed) {
                    getParentCode(new OnParentCodeFetchedListener() {
                        @Override
                        public void onParentCodeFetched(String parentCode) {
                            globalCurrentUserId = parentCode;
                            Log.e("parentCode :", "parentCode :" + parentCode);
                            Log.e("currentCode :", "currentCode :" + globalCurrentUserId);
                            currentLevel++;
                            recursionProcess();
                        }
                    });

                } else {
                    Log.e("TDC", "Transaction failed", error != null ? error.toException() : null);
                }
            }
        });
    }

    /**
     * Receives the parent key, or null. Passing null into the walk ends it at recursionProcess.
     */
    public interface OnParentCodeFetchedListener {
        void onParentCodeFetched(String parentCode);
    }

    /**
     * Reads p/c under globalCurrentUserId as it is at call time. A missing value and a failed read
     * both reach the listener as null.
     */
    public void getParentCode(OnParentCodeFetchedListener listener) {

        ref.Referral_codes()
                .child(globalCurrentUserId)
                .child("p/c")
                .get()
                .addOnSuccessListener(snapshot -> {
                    String parentCode = snapshot.getValue(String.class);
                    listener.onParentCodeFetched(parentCode);
                })
                .addOnFailureListener(e -> {
                    listener.onParentCodeFetched(null);
                });
    }
    /**
     * Same p/c lookup for an explicit key; it neither reads nor changes the walk's fields.
     */
    public void getParentCodeOnce(String CurrentUserId,OnParentCodeFetchedListener listener) {

        ref.Referral_codes()
                .child(CurrentUserId)
                .child("p/c")
                .get()
                .addOnSuccessListener(snapshot -> {
                    String parentCode = snapshot.getValue(String.class);
                    listener.onParentCodeFetched(parentCode);
                })
                .addOnFailureListener(e -> {
                    listener.onParentCodeFetched(null);
                });
    }
    /**
     * Makes the same counter and ts writes as processLevel but skips the existence read, so it
     * writes even where no node exists yet, and then continues with checkTarget.
     */
    private void processLevelWithoutRead() {
        try {
            Map<String, Object> updates = new HashMap<>();
            String levelPath = "lvl/" + currentLevel;
            long now = System.currentTimeMillis();
            Log.e("levelPath", levelPath+" 1");

            updates.put(levelPath + "/c", ServerValue.increment(1));
            updates.put(levelPath + "/ts", now);

            ref.Referral_codes()
                    .child(globalCurrentUserId)
                    .updateChildren(updates);

            checkTarget();

        } catch (Exception e) {
            Log.e("Crypto", "Process failed", e);
        }
    }

}
