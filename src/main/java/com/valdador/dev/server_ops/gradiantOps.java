/*
 * Keeps a per-user encrypted progress record in the realtime database under the user's
 * referral-code node: GRD holds a target, and sf holds a running value. A stop flag, spt, sits
 * under the user's own node. First setup writes GRD with a server start timestamp and an encrypted
 * target of zero, then writes sf, then calls back. Later, checkFinalDate picks an end time, either
 * the stored f or a fresh server timestamp written to e. setGradiantFinalTarget then turns the
 * time since s into a days level and a target, which is encrypted and merged into GRD. Every read
 * is a single-value read, so each callback fires at most once.
 */
package com.valdador.dev.server_ops;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;

import java.util.HashMap;
import java.util.Map;

public class gradiantOps {
    
    FirebaseDatabase database;
    DatabaseReference myRef;
    DB_References ref;
    /**
     * Loaded once from SecureUserManager in the constructor and reused; setUserStopDateTarget and
     * checkUserStopDateTarget change it and save it back so the local copy follows the stored one.
     */
    users user;
    SecureUserManager secureUserManager;
    /**
     * Set only when the loaded user has an id; otherwise it stays null.
     */
    String user_referral;
    /**
     * Assigned by checkFinalDate and read by gradiantObj when it writes a non-first-time target,
     * so that path needs checkFinalDate to have run on this instance first.
     */
    OnGradiantUpdatedListener listener;
    Context context;
    
    
    /**
     * Requires SecureUserManager to return a user, since getI() is called on it at once; the
     * database root and DB_References built here are shared by every method.
     */
    public gradiantOps(Context context) {
        this.context = context;
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        
        users mUser = SecureUserManager.getInstance(context).getUser();
        if(mUser.getI() != null){
            user_referral = mUser.getR();
        }
        
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
    }
    
    public void setGradiantDataFirstTime(OnGradiantDataListener listener) {
        
        // The snapshot is not inspected: the record is written whatever GRD already holds.
        DatabaseReference server = ref.Referral_codes().child(user.getI()).child("GRD");
        
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                
                //populate the Gradiant table with a timestamp
                gradiantObj(server, "0", 0L, 0, true);
                // GRD is written first with a start timestamp, zero end, level zero and an
                // encrypted target of "0". sf is written next, and the caller's listener fires
                // only from inside setSoFarFirstTime.
                setSoFarFirstTime(user.getI(), listener);
                
            }
            
            // A cancelled read is ignored, so the caller's listener does not fire in that case.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
        
    }
    
    /**
     * Replaces the whole sf node with the encrypted form of "0", stored as the three parts iv, ct
     * and tg that CryptoHelper.encrypt returns; setValue drops any other children sf had.
     */
    public void setSoFarFirstTime(String userId, OnGradiantDataListener listener) {
        DatabaseReference server = ref.Referral_codes().child(userId).child("sf");
        
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
    
                try {
                    Map<String, String> encrypted = CryptoHelper.encrypt("0");
        
                    Map<String, Object> inPut = new HashMap<>();
                    inPut.put("iv", encrypted.get("iv"));
                    inPut.put("ct", encrypted.get("ct"));
                    inPut.put("tg", encrypted.get("tg"));
        
                    // The write is not awaited; the listener below fires as soon as it is queued.
                    server.setValue(inPut);
                } catch (Exception e) {
                    // An encryption failure is rethrown unchecked, so the listener is not called
                    // then.
                    throw new RuntimeException(e);
                }
                
                listener.onGradiantDataListened();
                
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
    }
    
    /**
     * Fires once after GRD and sf have both been queued for writing.
     */
    public interface OnGradiantDataListener {
        public void onGradiantDataListened();
    }
    
    /**
     * Reads the three encrypted parts written by setSoFarFirstTime and hands them to CryptoHelper
     * for decryption; no callback is involved.
     */
    public void getSoFarFirstTime(String userId) {
        
        DatabaseReference server = ref.Referral_codes().child(userId).child("sf");
        
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                
                String iv = snapshot.child("iv").getValue(String.class);
                String ct = snapshot.child("ct").getValue(String.class);
                String tg = snapshot.child("tg").getValue(String.class);
                
                CryptoHelper.decryptInPutValues(iv, ct, tg);

                
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
    }
    
    /**
     * Builds a chain of new ids starting at firstUserId: each step stores a fresh key under the
     * current id at p/c and then moves on to that key. With firstUserId A the writes are A/p/c =
     * k1, k1/p/c = k2, and so on up to k15/p/c = k16.
     */
    public void idsChains(String firstUserId) {
        
        DatabaseReference server = ref.Referral_codes();
   
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String currentUserId = firstUserId;
                // The bound is inclusive, so the loop runs sixteen times, i from 0 to 15.
                for (int i = 0; i <= 15; i++) {
                    
                    // push().getKey() only generates a unique, time-ordered key on the client;
                    // nothing is stored until the setValue on the next line.
                    String parentId = server.push().getKey();
                    server.child(currentUserId).child("p/c").setValue(parentId);
        
                    currentUserId = parentId;
                }
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
    }
    
    /**
     * Encrypts target and merges it, with the end date and days level, into GRD. updateChildren
     * keeps any child not named here, which is how the start time s from first setup survives
     * later updates. The first write adds s as a server timestamp; later writes report the new
     * target through the listener field before the merge is sent.
     */
    private void gradiantObj(DatabaseReference server, String target, long endDate, int DaysLvl, boolean isFirstTime) {
        
        try {
            Map<String, String> encrypted = CryptoHelper.encrypt(target);
    
            Map<String, Object> inPut = new HashMap<>();
            if(isFirstTime){
                inPut.put("s", ServerValue.TIMESTAMP);
            }else{
                listener.onGradiantUpdated(target);
            }
            inPut.put("e", endDate);
            inPut.put("d", DaysLvl);
            inPut.put("iv", encrypted.get("iv"));
            inPut.put("ct", encrypted.get("ct"));
            inPut.put("tg", encrypted.get("tg"));
            
            server.updateChildren(inPut);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }
    
    private void soFarObj(DatabaseReference server, String soFar) {
        
    }
    
    /**
     * Counts whole three-day blocks between the two times and adds one, capped at 10. For example,
     * 7 days is 604800000 ms, and dividing by 259200000 gives 2, so the level is 3. 30 days gives
     * 10 + 1, capped to 10. Integer division truncates toward zero, so an end less than three days
     * before the start still gives level 1.
     */
    private int getDaysLvl(long startDate, long endDate){
        long durationMillis = endDate - startDate;
        long threeDaysMillis = 3L * 24 * 60 * 60 * 1000;
        long threeDays = durationMillis / threeDaysMillis;
        
        return Math.min((int) threeDays + 1, 10);
    }
    
    /**
     * Maps a level to a target that shrinks as levels rise, from 20000 at level 1 down to 200 at
     * level 9. Any other level, 10 or one below 1, returns 100 and also sets the user's stop flag
     * as a side effect.
     */
    private int setNewTarget(int DaysLvl){
        
        if (DaysLvl == 1) {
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
            setUserStopDateTarget();
            return 100;
        }
    }
    
    /**
     * Stores listener for gradiantObj, then picks the end time. A non-zero stored f is used
     * directly with isStop true; a missing or zero f leads to setGradiantFinalDate, which stamps a
     * new end time with isStop false.
     */
    public void checkFinalDate(String userId, OnGradiantUpdatedListener listener) {
        
        this.listener = listener;
        
        DatabaseReference server = ref.Referral_codes().child(userId).child("GRD");
        
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
    
                // check if the user has already made gradiant final date
                if (snapshot.child("f").exists()) {
    
                    // A null f is read as 0 and so takes the same path as a missing f.
                    long finalDate = snapshot.child("f").getValue(Long.class) != null ?
                            snapshot.child("f").getValue(Long.class) : 0;
                    if (finalDate != 0) {
                        setGradiantFinalTarget(userId, finalDate, true);
                    } else {
                        setGradiantFinalDate(userId, false);
                    }
                } else {
                    setGradiantFinalDate(userId, false);
                }
                
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
    }
    
    public void setGradiantFinalDate(String currentUserId, boolean isStop) {
        
        DatabaseReference server = ref.Referral_codes().child(currentUserId).child("GRD");
        
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                
                // ServerValue.TIMESTAMP is a placeholder the server fills in, so the value is read
                // back after the write to get the actual end time in milliseconds. The lambda's
                // ref is the written e child and hides the DB_References field of the same name.
                server.child("e").setValue(ServerValue.TIMESTAMP, (error, ref) -> {
                    ref.get().addOnCompleteListener(task -> {
                        if (task.isSuccessful() && task.getResult().exists()) {
                            Long serverEndTime = task.getResult().getValue(Long.class);
                            // Nothing follows if the read fails or finds no value.
                            setGradiantFinalTarget(currentUserId, serverEndTime, isStop);
                        }
                    });
                });
                
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
    }
    
    public void setGradiantFinalTarget(String currentUserId, Long serverEndTime, boolean isStop) {
        
        DatabaseReference server = ref.Referral_codes().child(currentUserId).child("GRD");
        
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                
                // Without a start time s no level can be computed, so nothing is written and no
                // listener is called.
                if (snapshot.exists() && snapshot.hasChild("s")) {
                    
                    // s was written as a server timestamp at first setup, so it is in epoch
                    // milliseconds like serverEndTime.
                    long startDate = snapshot.child("s").getValue(Long.class);
                    
                    // Example: s at day 0 and an end at day 10 give 3 full blocks, level 4, target
                    // "2500".
                    String target = String.valueOf(setNewTarget(getDaysLvl(startDate, serverEndTime)));
                    
                    if (isStop) {
                        // When the end time came from f, the stop flag is set whatever level was
                        // reached.
                        setUserStopDateTarget();
                    }
                    
                    gradiantObj(server, target, serverEndTime, getDaysLvl(startDate, serverEndTime), false);
                    
                }
                
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
    }
    
    /**
     * Receives the new target as decimal text, such as "5000", just before it is merged into GRD.
     */
    public interface OnGradiantUpdatedListener {
        public void onGradiantUpdated(String target);
    }
    
    /**
     * Stamps f under the given parent's GRD with the server time, reads the resolved value back
     * and passes it to the listener; checkFinalDate later treats a non-zero f as that user's end
     * time.
     */
    public void setParentGradiantFinalDate(String parentId, OnGradiantFinalTargetListener listener) {
        
        DatabaseReference server = ref.Referral_codes().child(parentId).child("GRD");
        
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                
                server.child("f").setValue(ServerValue.TIMESTAMP, (error, ref) -> {
                    ref.get().addOnCompleteListener(task -> {
                        if (task.isSuccessful() && task.getResult().exists()) {
                            Long finalTime = task.getResult().getValue(Long.class);
                            listener.onGradiantFinalTargetListened(finalTime);
                        }
                    });
                });
                
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
    }
    
    public interface OnGradiantFinalTargetListener {
        public void onGradiantFinalTargetListened(Long finalTime);
    }
    
    /**
     * Sets spt to "1" both under the user's database node and in the locally saved user, and does
     * nothing if no user was loaded; the flag is only ever set here, never cleared.
     */
    public void setUserStopDateTarget() {
        
        DatabaseReference server = ref.users();
        
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
    
                if(user != null){
                    
                    server.child(user.getI()).child("spt").setValue("1");
                    
                    user.setSpt("1");
                    secureUserManager.saveUser(user);
                    
                }
                
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
    }
    
    /**
     * Same remote write as setUserStopDateTarget but for another user id; the locally saved user
     * is untouched.
     */
    public void setParentUserStopDateTarget(String parentId) {
        
        DatabaseReference server = ref.users();
        
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                
                server.child(parentId).child("spt").setValue("1");
                
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
    }
    
    /**
     * Only copies a "1" into the saved user; a missing or different value leaves the local flag as
     * it is.
     */
    public void checkUserStopDateTarget() {
        
        // Sync the stop flag from Firebase into the locally saved user
        DatabaseReference server = ref.users().child(user.getI());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String spt = snapshot.child("spt").getValue(String.class);
                if (spt != null && spt.equals("1") && user != null) {
                    user.setSpt("1");
                    secureUserManager.saveUser(user);
                }
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
    }
    
    /**
     * Reports the current user's stored level d; if GRD or d is missing, the listener is never
     * called.
     */
    public void getGradiantDaysLevel(OnDaysLevelListener listener) {
        
        DatabaseReference server = ref.Referral_codes().child(user.getI()).child("GRD");
        
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                
                if (snapshot.exists() && snapshot.hasChild("d")) {
                    // Holds 0 after first setup and getDaysLvl's result after each later update.
                    int DaysLevel = snapshot.child("d").getValue(int.class);
                    listener.onDaysLevelListened(DaysLevel);
                }
                
            }
            
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            
            }
        });
        
    }
    
    public interface OnDaysLevelListener {
        public void onDaysLevelListened(int daysLevel);
    }
    
}
