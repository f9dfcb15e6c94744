/*
 * Walks a referral chain upward in Firebase Realtime Database, running one transaction per node
 * under Referral_codes, starting at a given id and following each node's "p/c" parent code for at
 * most MAX_LEVELS levels. A transaction advances the node's "lvl/<level>/c" counter and may raise
 * its encrypted "sf" amount by levelCents, capped at its encrypted "GRD" target; on a level-1
 * node's second referral it also sets a new target from the days between "GRD/s" and "GRD/f". Four
 * walk variants share that transaction body and the fields currentLevel, counter, gradiantUserId
 * and isParentGot2, differing mainly in where progress is kept and how the end is reported. Other
 * methods read the current user's own "sf", pay it into the balance and reset "GRD" and "sf",
 * every amount being stored as an iv/ct/tg triple through CryptoHelper.
 */
package com.valdador.dev.server_ops;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Instance fields carry one walk's progress between asynchronous callbacks, so an instance should
 * drive a single chain at a time; two walks started on the same instance would share currentLevel
 * and isParentGot2.
 */
public class ReferralTransactionProcessor {

    private final Context context;
    private final FirebaseDatabase database;
    private final DatabaseReference myRef;
    /**
     * Source of the Referral_codes, users and user_login references used for every read and write
     * below.
     */
    private final DB_References ref;
    /**
     * 1-based level of the node being processed; it selects the "lvl/<currentLevel>" child in each
     * transaction, rises by one after each committed transaction, and a walk stops once it exceeds
     * MAX_LEVELS.
     */
    private int currentLevel = 1;
    private int LevelOne = 1;
    /**
     * Value handed to OnLoopListener.onLoopFinished; only processParentUserInMemory advances it,
     * and the other walks report it unchanged.
     */
    private int counter;
    /**
     * Levels 1 through 20 are processed, so a single walk runs at most 20 transactions; after the
     * level-20 commit currentLevel becomes 21 and the walk ends.
     */
    private static final int MAX_LEVELS = 20;
    /**
     * Cents credited to a node's "sf" per processed level; stays 0 with the single-argument
     * constructor, which then credits nothing.
     */
    int levelCents;
    /**
     * Created only by the constructors taking levelCents and shown only by the one with a
     * FragmentManager; processParentUser dismisses it when its walk ends.
     */
    private CustomProgressDialog progressDialog;
    SecureUserManager secureUserManager;
    /**
     * Logged-in user read once at construction; its getI() keys the user's own Referral_codes node
     * in getSoFar and zeroTargetAndSoFar, and the "us" marker in processParentUserOncePerChild.
     */
    users user;
    /**
     * Handed to balanceOps in zeroTargetAndSoFar; null unless the three-argument constructor was
     * used.
     */
    private FragmentManager fragmentManager;
    /**
     * The "referral_progress" preferences holding "currentLevel" and "currentUserId" for the
     * resumable walks; null with the single-argument constructor.
     */
    SharedPreferences prefs;

    /**
     * Leaves levelCents at 0 and prefs and progressDialog null, so the prefs-based walks and
     * processParentUser need one of the other constructors.
     */
    public ReferralTransactionProcessor(Context context) {
        this.context = context;
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
    }

    /**
     * Called once per walk when it ends, whether by reaching a null parent code, passing
     * MAX_LEVELS, or a transaction that did not commit.
     */
    public interface OnLoopListener {
        void onLoopFinished(int counter);
    }

    /**
     * Builds the dialog without showing it, so the listener-based walks can run without any UI.
     */
    public ReferralTransactionProcessor(Context context, int levelCents) {
        this.context = context;
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        progressDialog = new CustomProgressDialog();
        this.levelCents = levelCents;
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        counter = 0;
        prefs = context.getSharedPreferences("referral_progress", Context.MODE_PRIVATE);
    }

    /**
     * Shows the loading dialog immediately, so this constructor pairs with processParentUser,
     * whose end paths dismiss it; the listener-based walks do not dismiss it.
     */
    public ReferralTransactionProcessor(Context context, FragmentManager fragmentManager, int levelCents) {
        this.context = context;
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        this.fragmentManager = fragmentManager;
        progressDialog = new CustomProgressDialog();
        this.levelCents = levelCents;
        progressDialog.show(fragmentManager, "loading");
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        counter = 0;
        prefs = context.getSharedPreferences("referral_progress", Context.MODE_PRIVATE);
    }

    public void beginProcess(String CurrentUserId) {
    }

    /**
     * Persists the level after every committed transaction so that, if the walk stops midway, a
     * later call continues at the saved level; the caller supplies the id to resume from, since
     * the saved "currentUserId" is written here but not read back in this class. Recursion happens
     * in onComplete, one level per database round trip.
     */
    public void processParentUserResumable(String currentUserId, OnLoopListener listener) {
        // Re-read on each recursive call; onComplete's apply() updates the in-memory preferences
        // at once, so the value read here matches the level just incremented.
        currentLevel = prefs.getInt("currentLevel", 1); // 1 by default
        // Remembers the starting node, the one whose "spt" flag setUserStopDateTarget later sets;
        // deeper levels leave it unchanged.
        if (currentLevel == 1) {
            gradiantUserId = currentUserId;
        }


        // A null id means the previous node had no "p/c", so the chain's root has been passed.
        if (currentUserId != null && currentLevel <= MAX_LEVELS) {
            // --- Transaction on parent's code ---
            DatabaseReference codeReference = ref.Referral_codes().child(currentUserId);

            // Firebase may call doTransaction more than once, first with locally cached data and
            // again after a conflict, so every decision is recomputed from currentData on each
            // attempt.
            codeReference.runTransaction(new Transaction.Handler() {
                @Override
                public Transaction.Result doTransaction(@Nonnull MutableData currentData) {
                    try {
                        // For currentLevel 3 this is "lvl/3"; its "c" child counts how many
                        // referrals have reached this node at that depth.
                        MutableData lvlNode = currentData.child("lvl").child(String.valueOf(currentLevel));
                        long count = 0;
                        // A missing counter counts as 0, and count then becomes the total
                        // including this referral: a stored 1 gives 2.
                        if (lvlNode.child("c").getValue(Long.class) != null) {
                            count = lvlNode.child("c").getValue(Long.class);
                        }
                        count++;
                        Log.e("ReferralProcessor", "count: " + count);
                        // The stored counter is written as a server-side increment, while the
                        // local count keeps the incremented number for the branches below.
                        lvlNode.child("c").setValue(ServerValue.increment(1));

                        MutableData gradNode = currentData.child("GRD");
                        MutableData soFarNode = currentData.child("sf");
                        // decryptTarget scales the stored whole-unit target by 100 while
                        // decryptSoFar's value is already cents, so both are compared in cents: a
                        // stored target "200" gives 20000.
                        int decryptedTarget = decryptTarget(gradNode); // cents
                        int currentSoFar = decryptSoFar(soFarNode);   // cents
                        // With sf 1500 and levelCents 50 this is 1550.
                        int soFarAfter = currentSoFar + levelCents;

                        Log.e("ReferralProcessor",
                                "Target: " + decryptedTarget + " | SoFar (before): " + currentSoFar + " | SoFar (after): " + soFarAfter);

                        // Level 1 is the direct referrer; its crediting waits for a second
                        // referral, whereas deeper ancestors depend on their own level-1 count.
                        if (currentLevel == 1) {
                            MutableData targetNode = currentData.child("GRD");
                            // count already includes this referral
                            if (count == 2) {
                                // Read in onComplete once the walk passes MAX_LEVELS, to flag the
                                // starting node.
                                isParentGot2 = true;

                                // Unboxing a missing "GRD/s" or "GRD/f" throws
                                // NullPointerException, which the catch below turns into an abort,
                                // ending the walk.
                                long startDateMillis = currentData.child("GRD").child("s").getValue(Long.class);
                                long finishDateMillis = currentData.child("GRD").child("f").getValue(Long.class);
                                // For example, times 7 days apart give days level 3 (see
                                // getDaysLvl).
                                int daysLevel = getDaysLvl(startDateMillis, finishDateMillis);

                                // Days level 3 yields "5000"; it is stored as whole units,
                                // matching decryptTarget's later multiplication by 100.
                                String newTarget = String.valueOf(getNewTarget(daysLevel));
                                encryptTargetAndSetValue(targetNode, newTarget);
                                // The days level is kept in plain form beside the encrypted
                                // target.
                                currentData.child("GRD").child("d").setValue(daysLevel);

                                // The first referral (count 1) credited nothing, so the second
                                // credits both at once: levelCents 50 and sf 0 give newSoFar 100.
                                int twoReferralsCents = levelCents * 2;
                                int newSoFar = currentSoFar + twoReferralsCents;

                                int newTargetCents = Integer.parseInt(newTarget);
                                // "5000" becomes 500000 cents, the cap for sf.
                                newTargetCents *= 100;
                                // A zero target, which getNewTarget returns for days level 0,
                                // leaves sf untouched.
                                if (newTargetCents != 0) {
                                    // Caps sf at the new target: newSoFar 600000 against 500000
                                    // stores 500000.
                                    if (newSoFar >= newTargetCents) {
                                        encryptAndSetValue(soFarNode, newTargetCents);
                                    } else {
                                        encryptAndSetValue(soFarNode, newSoFar);
                                    }
                                }
                            } else if (count > 2 && decryptedTarget != 0) {
                                // Same cap: sf 499980 plus 50 against a target of 500000 stores
                                // 500000.
                                if (soFarAfter >= decryptedTarget) {
                                    encryptAndSetValue(soFarNode, decryptedTarget);
                                } else {
                                    encryptAndSetValue(soFarNode, soFarAfter);
                                }
                            }
                        } else {
                            // For deeper ancestors the node's own level-1 count gates crediting:
                            // it needs at least two direct referrals and a nonzero target.
                            MutableData level1Node = currentData.child("lvl/1");
                            long level1Count = 0;
                            if (level1Node.child("c").getValue(Long.class) != null) {
                                level1Count = level1Node.child("c").getValue(Long.class);
                            }
                            if (level1Count > 1 && decryptedTarget != 0) {
                                if (soFarAfter >= decryptedTarget) {
                                    encryptAndSetValue(soFarNode, decryptedTarget);
                                } else {
                                    encryptAndSetValue(soFarNode, soFarAfter);
                                }
                            }
                        }

                        // Commits the modified node; any exception from decrypting, parsing or
                        // unboxing aborts instead, so the node is left as it was.
                        return Transaction.success(currentData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort();
                    }
                }

                @Override
                public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                    // The committed snapshot is the node as stored, so its "p/c" names the next
                    // node up, or is null at the root.
                    if (committed) {
                        // Get parent code after commit
                        String parentCode = currentData.child("p").child("c").getValue(String.class);
                        Log.e("parentCode", "parentCode: " + parentCode);

                        // Save progress in prefs
                        currentLevel++;
                        // Saves the level and next id before recursing, so an interruption resumes
                        // at the following node; putString with a null parentCode is equivalent to
                        // removing the key.
                        prefs.edit()
                                .putInt("currentLevel", currentLevel)
                                .putString("currentUserId", parentCode)
                                .apply();

                        // True only when the walk reaches level 21 while isParentGot2 is still set
                        // from a level-1 transaction that saw count 2; a chain shorter than 20
                        // levels ends in the null-id branch without setting "spt".
                        if (currentLevel > MAX_LEVELS && isParentGot2) {
                            isParentGot2 = false;
                            setUserStopDateTarget();
                        }

                        // Continue loop
                        processParentUserResumable(parentCode, listener);

                    } else {
                        // Covers both an aborted transaction, where error is null, and a database
                        // error.
                        Log.e("ReferralProcessor", "Transaction failed: ", error != null ? error.toException() : null);
                        // An aborted level ends the chain here, as a missing parent does.
                        currentLevel = 1;
                        // counter is reported unchanged; prefs still hold the level that failed,
                        // so a later resumable call starting from the same id retries it.
                        listener.onLoopFinished(counter);
                    }
                }
            });

        } else {
            // The listener is notified first, then the preferences are reset to level 1 with
            // "currentUserId" set to "done".
            currentLevel = 1;
            listener.onLoopFinished(counter);
            Log.e("ReferralProcessor", "currentUserId null");
            // Save persistent data
            prefs.edit()
                    .putInt("currentLevel", 1)
                    .putString("currentUserId", "done")
                    .apply();
            Log.e("ReferralProcessor", "Chain finished at level " + currentLevel);
        }
    }

    /**
     * Same walk and crediting as processParentUserResumable, but each node keeps a "us" set of
     * child ids keyed by the logged-in user's getI(); a node that already lists that user is
     * committed unchanged, neither counted nor credited, while the walk still moves on to its
     * parent.
     */
    public void processParentUserOncePerChild(String currentUserId, OnLoopListener listener) {

        // Resumes from the saved level exactly as the resumable walk does.
        currentLevel = prefs.getInt("currentLevel", 1);
        if (currentLevel == 1) {
            gradiantUserId = currentUserId;
        }

        if (currentUserId != null && currentLevel <= MAX_LEVELS) {
            // --- Transaction on parent's code ---
            DatabaseReference codeReference = ref.Referral_codes().child(currentUserId);

            codeReference.runTransaction(new Transaction.Handler() {
                @Override
                public Transaction.Result doTransaction(@Nonnull MutableData currentData) {
                    try {
                        MutableData lvlNode = currentData.child("lvl").child(String.valueOf(currentLevel));
                        long count = 0;
                        if (lvlNode.child("c").getValue(Long.class) != null) {
                            count = lvlNode.child("c").getValue(Long.class);
                        }

                        // --- Check if current user is already a child in this level ---
                        MutableData usersNode = currentData.child("us");
                        // "us" sits directly under the node, not under "lvl/<level>", so the mark
                        // blocks repeats at any level of that node.
                        if (usersNode.hasChild(user.getI())) {
                            Log.e("ReferralProcessor", "Child " + user.getI() + " already counted for level " + currentLevel);
                            // Committing the unchanged data still reports committed, so onComplete
                            // advances the level and the walk continues upward.
                            return Transaction.success(currentData); // Stop here, do not increment
                        } else {
                            // The marker is written in the same transaction as the counter change,
                            // so both land together or not at all.
                            usersNode.child(user.getI()).setValue("1");
                        }

                        count++;
                        Log.e("ReferralProcessor", "count: " + count);
                        // Counter and sf handling from here on match processParentUserResumable.
                        lvlNode.child("c").setValue(ServerValue.increment(1));

                        MutableData gradNode = currentData.child("GRD");
                        MutableData soFarNode = currentData.child("sf");
                        int decryptedTarget = decryptTarget(gradNode); // cents
                        int currentSoFar = decryptSoFar(soFarNode);   // cents
                        int soFarAfter = currentSoFar + levelCents;

                        Log.e("ReferralProcessor",
                                "Target: " + decryptedTarget + " | SoFar (before): " + currentSoFar + " | SoFar (after): " + soFarAfter);

                        if (currentLevel == 1) {
                            MutableData targetNode = currentData.child("GRD");
                            // count already includes this referral
                            if (count == 2) {
                                isParentGot2 = true;

                                // Missing dates throw on unboxing and abort this transaction,
                                // ending the walk.
                                long startDateMillis = currentData.child("GRD").child("s").getValue(Long.class);
                                long finishDateMillis = currentData.child("GRD").child("f").getValue(Long.class);
                                int daysLevel = getDaysLvl(startDateMillis, finishDateMillis);

                                String newTarget = String.valueOf(getNewTarget(daysLevel));
                                encryptTargetAndSetValue(targetNode, newTarget);
                                currentData.child("GRD").child("d").setValue(daysLevel);

                                // Credits the first and second referrals together, since the first
                                // was not credited.
                                int twoReferralsCents = levelCents * 2;
                                int newSoFar = currentSoFar + twoReferralsCents;

                                int newTargetCents = Integer.parseInt(newTarget);
                                newTargetCents *= 100;
                                if (newTargetCents != 0) {
                                    if (newSoFar >= newTargetCents) {
                                        encryptAndSetValue(soFarNode, newTargetCents);
                                    } else {
                                        encryptAndSetValue(soFarNode, newSoFar);
                                    }
                                }
                            } else if (count > 2 && decryptedTarget != 0) {
                                if (soFarAfter >= decryptedTarget) {
                                    encryptAndSetValue(soFarNode, decryptedTarget);
                                } else {
                                    encryptAndSetValue(soFarNode, soFarAfter);
                                }
                            }
                        } else {
                            // Deeper ancestors credit only with at least two direct referrals and
                            // a nonzero target.
                            MutableData level1Node = currentData.child("lvl/1");
                            long level1Count = 0;
                            if (level1Node.child("c").getValue(Long.class) != null) {
                                level1Count = level1Node.child("c").getValue(Long.class);
                            }
                            if (level1Count > 1 && decryptedTarget != 0) {
                                if (soFarAfter >= decryptedTarget) {
                                    encryptAndSetValue(soFarNode, decryptedTarget);
                                } else {
                                    encryptAndSetValue(soFarNode, soFarAfter);
                                }
                            }
                        }

                        return Transaction.success(currentData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort();
                    }
                }

                @Override
                public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                    if (committed) {
                        // Get parent code after commit
                        String parentCode = currentData.child("p").child("c").getValue(String.class);
                        Log.e("parentCode", "parentCode: " + parentCode);

                        // Save progress in prefs
                        currentLevel++;
                        // Progress is saved before recursion, so a restart continues at the
                        // parent.
                        prefs.edit()
                                .putInt("currentLevel", currentLevel)
                                .putString("currentUserId", parentCode)
                                .apply();

                        // After the level-20 commit, the starting node is flagged if its level-1
                        // count reached 2.
                        if (currentLevel > MAX_LEVELS) {
                            if (isParentGot2) {
                                isParentGot2 = false;
                                setUserStopDateTarget();
                            }
                        }

                        // Continue loop
                        processParentUserOncePerChild(parentCode, listener);

                    } else {
                        Log.e("ReferralProcessor", "Transaction failed: ", error != null ? error.toException() : null);
                        // An aborted level ends the chain here, as a missing parent does.
                        currentLevel = 1;
                        // The failed level stays saved in prefs, so the next resumable call
                        // retries it.
                        listener.onLoopFinished(counter);

                    }
                }
            });
        } else {
            // End of chain: notify, then reset saved progress to level 1 and "done".
            currentLevel = 1;
            listener.onLoopFinished(counter);
            Log.e("ReferralProcessor", "currentUserId null");
            // Save persistent data
            prefs.edit()
                    .putInt("currentLevel", 1)
                    .putString("currentUserId", "done")
                    .apply();
            Log.e("ReferralProcessor", "Chain finished at level " + currentLevel);
        }

    }

    /**
     * Id of the walk's level-1 node, shared by all four walks; setUserStopDateTarget writes under
     * users/<gradiantUserId>, and it stays "" until a walk starts.
     */
    private String gradiantUserId = "";
    /**
     * Set inside a level-1 transaction on the second referral and cleared when it triggers
     * setUserStopDateTarget; until then it carries over between walks on the same instance.
     */
    boolean isParentGot2 = false;

    /**
     * Keeps the level only in the currentLevel field, so nothing survives the instance; each
     * finished walk reports ++counter, so successive walks on one instance report 1, 2, 3 and so
     * on.
     */
    public void processParentUserInMemory(String currentUserId, OnLoopListener listener) {
        // Relies on the previous walk's end path having reset currentLevel to 1.
        if (currentLevel == 1) {
            gradiantUserId = currentUserId;
        }

        if (currentUserId != null && currentLevel <= MAX_LEVELS) {
            // --- Transaction on parent's code ---
            DatabaseReference codeReference = ref.Referral_codes().child(currentUserId);

            codeReference.runTransaction(new Transaction.Handler() {
                @Override
                public Transaction.Result doTransaction(@Nonnull MutableData currentData) {
                    try {
                        // Crediting is identical to the prefs-based walks; only the bookkeeping
                        // after commit differs.
                        MutableData lvlNode = currentData.child("lvl").child(String.valueOf(currentLevel));
                        long count = 0;
                        if (lvlNode.child("c").getValue(Long.class) != null) {
                            count = lvlNode.child("c").getValue(Long.class);
                        }
                        count++;
                        Log.e("ReferralProcessor", "count: " + count);
                        lvlNode.child("c").setValue(ServerValue.increment(1));

                        MutableData gradNode = currentData.child("GRD");
                        MutableData soFarNode = currentData.child("sf");
                        int decryptedTarget = decryptTarget(gradNode); // cents
                        int currentSoFar = decryptSoFar(soFarNode);   // cents
                        int soFarAfter = currentSoFar + levelCents;

                        Log.e("ReferralProcessor",
                                "Target: " + decryptedTarget + " | SoFar (before): " + currentSoFar + " | SoFar (after): " + soFarAfter);

                        if (currentLevel == 1) {
                            MutableData targetNode = currentData.child("GRD");
                            // count already includes this referral
                            if (count == 2) {
                                isParentGot2 = true;

                                // Missing dates abort here as in the other walks.
                                long startDateMillis = currentData.child("GRD").child("s").getValue(Long.class);
                                long finishDateMillis = currentData.child("GRD").child("f").getValue(Long.class);
                                int daysLevel = getDaysLvl(startDateMillis, finishDateMillis);

                                String newTarget = String.valueOf(getNewTarget(daysLevel));
                                encryptTargetAndSetValue(targetNode, newTarget);
                                currentData.child("GRD").child("d").setValue(daysLevel);

                                int twoReferralsCents = levelCents * 2;
                                int newSoFar = currentSoFar + twoReferralsCents;

                                int newTargetCents = Integer.parseInt(newTarget);
                                newTargetCents *= 100;
                                if (newTargetCents != 0) {
                                    if (newSoFar >= newTargetCents) {
                                        encryptAndSetValue(soFarNode, newTargetCents);
                                    } else {
                                        encryptAndSetValue(soFarNode, newSoFar);
                                    }
                                }
                            } else if (count > 2 && decryptedTarget != 0) {
                                if (soFarAfter >= decryptedTarget) {
                                    encryptAndSetValue(soFarNode, decryptedTarget);
                                } else {
                                    encryptAndSetValue(soFarNode, soFarAfter);
                                }
                            }
                        } else {
                            MutableData level1Node = currentData.child("lvl/1");
                            long level1Count = 0;
                            if (level1Node.child("c").getValue(Long.class) != null) {
                                level1Count = level1Node.child("c").getValue(Long.class);
                            }
                            if (level1Count > 1 && decryptedTarget != 0) {
                                if (soFarAfter >= decryptedTarget) {
                                    encryptAndSetValue(soFarNode, decryptedTarget);
                                } else {
                                    encryptAndSetValue(soFarNode, soFarAfter);
                                }
                            }
                        }

                        return Transaction.success(currentData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort();
                    }
                }

                @Override
                public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                    // The level advances in memory only, so a process that stops midway loses its
                    // position.
                    if (committed) {
                        // Get parent code after commit
                        String parentCode = currentData.child("p").child("c").getValue(String.class);
                        Log.e("parentCode", "parentCode: " + parentCode);

                        // Move to next level
                        currentLevel++;

                        // Same level-21 check that flags the starting node.
                        if (currentLevel > MAX_LEVELS) {
                            if (isParentGot2) {
                                isParentGot2 = false;
                                setUserStopDateTarget();
                            }
                        }
                        // Continue loop
                        processParentUserInMemory(parentCode, listener);

                    } else {
                        Log.e("ReferralProcessor", "Transaction failed: ", error != null ? error.toException() : null);
                        // An aborted level ends the chain here, as a missing parent does.
                        currentLevel = 1;
                        // Failures also advance counter, so the reported number counts ended walks
                        // of either kind.
                        listener.onLoopFinished(++counter);

                    }
                }
            });
        } else {
            // The reset lets the same instance start another walk.
            currentLevel = 1;
            listener.onLoopFinished(++counter);
            Log.e("ReferralProcessor", "Chain finished at level " + currentLevel);
        }

    }

    /**
     * Runs the same walk with no listener and no saved progress, ending by dismissing
     * progressDialog on each end path; currentLevel is not reset at the end, so each instance runs
     * this walk once.
     */
    public void processParentUser(String currentUserId) {

        if (currentLevel == 1) {
            gradiantUserId = currentUserId;
        }

        // Ends on a null parent code or once the level passes MAX_LEVELS.
        if (currentUserId != null && currentLevel <= MAX_LEVELS) {
            // --- Transaction on parent's code ---
            DatabaseReference codeReference = ref.Referral_codes().child(currentUserId);

            codeReference.runTransaction(new Transaction.Handler() {
                @Override
                public Transaction.Result doTransaction(@Nonnull MutableData currentData) {
                    try {
                        MutableData lvlNode = currentData.child("lvl").child(String.valueOf(currentLevel));
                        long count = 0;
                        if (lvlNode.child("c").getValue(Long.class) != null) {
                            count = lvlNode.child("c").getValue(Long.class);
                        }
                        count++;
                        Log.e("ReferralProcessor", "count: " + count);
                        lvlNode.child("c").setValue(ServerValue.increment(1));

                        MutableData gradNode = currentData.child("GRD");
                        MutableData soFarNode = currentData.child("sf");
                        int decryptedTarget = decryptTarget(gradNode); // cents
                        int currentSoFar = decryptSoFar(soFarNode);   // cents
                        int soFarAfter = currentSoFar + levelCents;

                        Log.e("ReferralProcessor",
                                "Target: " + decryptedTarget + " | SoFar (before): " + currentSoFar + " | SoFar (after): " + soFarAfter);

                        if (currentLevel == 1) {
                            MutableData targetNode = currentData.child("GRD");
                            // count already includes this referral
                            if (count == 2) {
                                isParentGot2 = true;

                                // Missing dates abort the transaction, which takes the
                                // dialog-dismissing failure path.
                                long startDateMillis = currentData.child("GRD").child("s").getValue(Long.class);
                                long finishDateMillis = currentData.child("GRD").child("f").getValue(Long.class);
                                int daysLevel = getDaysLvl(startDateMillis, finishDateMillis);

                                String newTarget = String.valueOf(getNewTarget(daysLevel));
                                encryptTargetAndSetValue(targetNode, newTarget);
                                currentData.child("GRD").child("d").setValue(daysLevel);

                                int twoReferralsCents = levelCents * 2;
                                int newSoFar = currentSoFar + twoReferralsCents;

                                int newTargetCents = Integer.parseInt(newTarget);
                                newTargetCents *= 100;
                                if (newTargetCents != 0) {
                                    if (newSoFar >= newTargetCents) {
                                        encryptAndSetValue(soFarNode, newTargetCents);
                                    } else {
                                        encryptAndSetValue(soFarNode, newSoFar);
                                    }
                                }

                            } else if (count > 2 && decryptedTarget != 0) {
                                if (soFarAfter >= decryptedTarget) {
                                    encryptAndSetValue(soFarNode, decryptedTarget);
                                } else {
                                    encryptAndSetValue(soFarNode, soFarAfter);
                                }
                            }

                        } else {
                            // Deeper ancestors need two direct referrals and a nonzero target
                            // before crediting.
                            MutableData level1Node = currentData.child("lvl/1");
                            long level1Count = 0;
                            if (level1Node.child("c").getValue(Long.class) != null) {
                                level1Count = level1Node.child("c").getValue(Long.class);
                            }
                            if (level1Count > 1 && decryptedTarget != 0) {
                                if (soFarAfter >= decryptedTarget) {
                                    encryptAndSetValue(soFarNode, decryptedTarget);
                                } else {
                                    encryptAndSetValue(soFarNode, soFarAfter);
                                }
                            }
                        }

                        return Transaction.success(currentData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort();
                    }
                }

                @Override
                public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                    if (committed) {
                        // Get parent code after commit
                        String parentCode = currentData.child("p").child("c").getValue(String.class);

                        // Move to next level
                        Log.e("parentCode", "parentCode: " + parentCode);
                        // Advances before the level-21 check, matching the other walks.
                        currentLevel++;
                        if (currentLevel > MAX_LEVELS) {
                            if (isParentGot2) {
                                isParentGot2 = false;
                                setUserStopDateTarget();
                            }
                        }
                        processParentUser(parentCode); // recursive call

                    } else {
                        Log.e("ReferralProcessor", "Transaction failed: ", error != null ? error.toException() : null);
                        // A failed level ends the walk and closes the dialog, which exists only
                        // with a constructor taking levelCents.
                        progressDialog.dismiss();
                    }
                }
            });

        } else {
            // The end of the chain also closes the dialog.
            progressDialog.dismiss();
            Log.d("ReferralProcessor", "Chain finished at level " + currentLevel);
        }
    }

    /**
     * Sets "spt" to "1" on the walk's starting user under ref.users(); the write waits for a
     * one-time read of the users node whose snapshot is not used, and a cancelled read writes
     * nothing.
     */
    public void setUserStopDateTarget() {
        DatabaseReference server = ref.users();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                server.child(gradiantUserId).child("spt").setValue("1");
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Returns the target in cents: an absent iv, ct or tg part gives 0, otherwise the decrypted
     * whole-unit number times 100, so "200" gives 20000; a non-numeric plaintext throws
     * NumberFormatException, which aborts the calling transaction.
     */
    private int decryptTarget(MutableData data) {
        String iv = getValue(data, "iv");
        String ct = getValue(data, "ct");
        String tg = getValue(data, "tg");

        if (iv != null && ct != null && tg != null) {
            String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
            return Integer.parseInt(decrypted) * 100;         // convert to cents
        }
        return 0; // fallback
    }

    /**
     * Same decryption as decryptTarget, but the plaintext is taken as cents already, matching what
     * encryptAndSetValue writes.
     */
    private int decryptSoFar(MutableData data) {
        String iv = getValue(data, "iv");
        String ct = getValue(data, "ct");
        String tg = getValue(data, "tg");

        if (iv != null && ct != null && tg != null) {
            String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
            return Integer.parseInt(decrypted); // already cents
        }
        return 0; // fallback
    }

    /**
     * Yields null when the child is absent, which the decrypt helpers treat as no value.
     */
    private String getValue(MutableData data, String path) {
        MutableData valueSnapshot = data.child(path);
        return valueSnapshot.getValue(String.class);
    }

    /**
     * Stores the cents as an iv/ct/tg triple on the given node; if encryption throws, nothing is
     * written and the exception is only logged, so the transaction still commits with the old sf.
     */
    private void encryptAndSetValue(MutableData data, int newCents) {
        try {
            Map<String, String> encrypted = CryptoHelper.encrypt(String.valueOf(newCents));
            data.child("iv").setValue(encrypted.get("iv"));
            data.child("ct").setValue(encrypted.get("ct"));
            data.child("tg").setValue(encrypted.get("tg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the target exactly as given, in whole units, since decryptTarget multiplies by 100 on
     * read.
     */
    private void encryptTargetAndSetValue(MutableData data, String target) {
        try {
            Map<String, String> encrypted = CryptoHelper.encrypt(target);
            data.child("iv").setValue(encrypted.get("iv"));
            data.child("ct").setValue(encrypted.get("ct"));
            data.child("tg").setValue(encrypted.get("tg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnParentCodeFetchedListener {
        void onParentCodeFetched(String parentCode);
    }

    /**
     * One-off read of "p/c"; a failed read and a missing parent both reach the listener as null,
     * so the caller cannot tell them apart.
     */
    public void getParentCodeOnce(String CurrentUserId, OnParentCodeFetchedListener listener) {
        ref.Referral_codes().child(CurrentUserId)
                .child("p/c")
                .get()
                .addOnSuccessListener(dataSnapshot -> {
                    String parentCode = dataSnapshot.getValue(String.class);
                    Log.e("parentCode", "parentCode: " + parentCode);
                    listener.onParentCodeFetched(parentCode);
                })
                .addOnFailureListener(e -> listener.onParentCodeFetched(null));
    }

    /**
     * Whole days between the two times, by integer division, bucketed in threes and capped at 10:
     * 0 to 2 days give 1, 7 days give 7/3 + 1 = 3, 27 days or more give 10; 1000*60*60*24 is
     * 86,400,000, which fits in an int.
     */
    private int getDaysLvl(long startDateMillis, long finishDateMillis) {
        long delta_days = finishDateMillis - startDateMillis;
        long daysPassed = delta_days / (1000 * 60 * 60 * 24); // milliseconds → days
        long Days = Math.min((daysPassed / 3) + 1, 10); // cap at 10
        return (int) Days; // return as int for convenience
    }

    /**
     * Maps days levels 1 to 9 to the values listed, 0 to 0, and every other value, including 10,
     * to 100; the caller multiplies the result by 100 to get cents, so level 3 ends as 500000.
     */
    private int getNewTarget(int DaysLvl) {

        if (DaysLvl == 0) {
            return 0;
        } else if (DaysLvl == 1) {
            return 20000;
        } else if (DaysLvl == 2) {
            return 10000;
        } else if (DaysLvl == 3) {
            return 5000;
        } else if (DaysLvl == 4) {
            return 2500;
        } else if (DaysLvl == 5) {
            return 1000;
        } else if (DaysLvl == 6) {
            return 500;
        } else if (DaysLvl == 7) {
            return 400;
        } else if (DaysLvl == 8) {
            return 300;
        } else if (DaysLvl == 9) {
            return 200;
        } else {
            return 100;
        }
    }

    public interface OnSoFarListener {
        void onSoFarFetched(boolean isAvailable);
    }

    /**
     * Reports true when the current user's own "sf" is zero or absent and false otherwise; a
     * cancelled read never calls the listener.
     */
    public void getSoFar(OnSoFarListener listener) {
        DatabaseReference server = ref.Referral_codes().child(user.getI());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                int soFar_Cent = decryptSoFarSnapshot(snapshot.child("sf"));
                // Dividing by 100.0 does not change the zero test: only 0 cents gives 0.
                double so_far = soFar_Cent / 100.0;
                if (so_far != 0) {
                    listener.onSoFarFetched(false);
                } else {
                    listener.onSoFarFetched(true);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    public interface OnZeroSoFarListener {
        void onZeroSoFarFetched();
    }

    /**
     * Pays the user's own "sf" into their balance and then zeroes it: after the one-time read,
     * dateOps supplies the date, the amount goes to balanceOps, stopTheProgramFun sets the "sp"
     * flags and calls the listener, and three seconds later "GRD" and "sf" are overwritten with an
     * encrypted "0"; a cancelled read does nothing.
     */
    public void zeroTargetAndSoFar(OnZeroSoFarListener listener) {
        DatabaseReference server = ref.Referral_codes().child(user.getI());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Captured before the date lookup, so the amount paid is "sf" as read at this
                // moment.
                int soFar_Cent = decryptSoFarSnapshot(snapshot.child("sf"));

                new dateOps(context).getCurrentDate(new dateOps.OnDateRetrievedListener() {
                    @Override
                    public void onDateRetrieved(String date) {

                        // Converts cents to a decimal amount: 1550 cents become 15.5, formatted as
                        // "15.50".
                        double so_far = soFar_Cent / 100.0;
                        try {
                            // Locale.US keeps a dot as the decimal separator on any device; the
                            // triple built here holds this decimal text, while "sf" itself stores
                            // whole cents.
                            Map<String, String> encrypted = CryptoHelper.encrypt(String.format(Locale.US, "%.2f", so_far));
                            Map<String, String> balance = new HashMap<>();
                            balance.put("iv", encrypted.get("iv"));
                            balance.put("ct", encrypted.get("ct"));
                            balance.put("tg", encrypted.get("tg"));
                            balance.put("status", "n");
                            balance.put("p", date);
                            balance.put("ui", user.getI());
                            balance.put("sender", "System");
                            balance.put("in_de", "increment");
                            balance.put("type", "Financing Program");


                            // fragmentManager is null unless the three-argument constructor built
                            // this instance; the same map feeds both the balance change and its
                            // history log.
                            balanceOps ops = new balanceOps(context, fragmentManager);
                            ops.incrementOrDecrementUserBalance(balance);
                            ops.setAmountLogBalanceHistory(balance);

                            // The listener fires here, before the delayed zeroing below runs.
                            stopTheProgramFun(listener);

                            // Delay 3 seconds before setting target and so-far values to zero
                            Handler handler = new Handler(Looper.getMainLooper());
                            // The main-thread Handler runs the zeroing after the balance and flag
                            // writes above have been issued; each node is zeroed by its own three
                            // writes.
                            handler.postDelayed(() -> {
                                encryptAndSetValueZero(server, "GRD");
                                encryptAndSetValueZero(server, "sf");
                            }, 3000); // Delay of 3 seconds
                        } catch (Exception e) {
                            // An exception anywhere in the block skips the balance update, the
                            // flags and the zeroing alike.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /**
     * Sets "sp" to "1" under both users and user_login for the current user, mirrors it in the
     * cached user and saves that through secureUserManager, then calls the listener without
     * waiting for the database writes to finish.
     */
    private void stopTheProgramFun(OnZeroSoFarListener listener) {
        ref.users().child(user.getI()).child("sp").setValue("1");
        ref.user_login().child(user.getI()).child("sp").setValue("1");
        user.setSp("1");
        secureUserManager.saveUser(user);
        listener.onZeroSoFarFetched();
    }

    /**
     * Writes an encrypted "0" into iv, ct and tg of the given child; read back through the decrypt
     * helpers this gives 0 for "GRD" as well as for "sf".
     */
    private void encryptAndSetValueZero(DatabaseReference server, String mChild) {
        try {
            Map<String, String> encrypted = CryptoHelper.encrypt("0");
            server.child(mChild).child("iv").setValue(encrypted.get("iv"));
            server.child(mChild).child("ct").setValue(encrypted.get("ct"));
            server.child(mChild).child("tg").setValue(encrypted.get("tg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * DataSnapshot counterpart of decryptTarget: whole units times 100, or 0 when a part is
     * absent.
     */
    private int decryptTargetSnapshot(DataSnapshot data) {
        String iv = getValueSnapshot(data, "iv");
        String ct = getValueSnapshot(data, "ct");
        String tg = getValueSnapshot(data, "tg");

        if (iv != null && ct != null && tg != null) {
            String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
            return Integer.parseInt(decrypted) * 100;         // convert to cents
        }
        return 0; // fallback
    }

    /**
     * DataSnapshot counterpart of decryptSoFar, used by getSoFar and zeroTargetAndSoFar; the
     * plaintext is already cents.
     */
    private int decryptSoFarSnapshot(DataSnapshot data) {
        String iv = getValueSnapshot(data, "iv");
        String ct = getValueSnapshot(data, "ct");
        String tg = getValueSnapshot(data, "tg");

        if (iv != null && ct != null && tg != null) {
            String decrypted = CryptoHelper.decryptInPutValues(iv, ct, tg);
            return Integer.parseInt(decrypted); // already cents
        }
        return 0; // fallback
    }

    /**
     * Yields null when the child is absent.
     */
    private String getValueSnapshot(DataSnapshot data, String path) {
        DataSnapshot valueSnapshot = data.child(path);
        return valueSnapshot.getValue(String.class);
    }
}
