/*
 * Stores and checks user accounts in Firebase Realtime Database: registration, login, account
 * restore, password changes, binding an account to a device, and referral links. Most methods
 * attach a single-value listener to a node and do their writes inside onDataChange, so each step
 * runs only after that read returns. Chained steps hand control on through the small callback
 * interfaces declared at the end. The user cached by SecureUserManager and read in the constructor
 * supplies the id for many paths, so those methods need a cached user with an id. The device's
 * Android ID is stored under the "ip" child of user_ip, user_login and users records, and it
 * decides which device may use an account.
 */
package com.valdador.dev.server_ops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.SplashActivity;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.userForAdmin;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;

import java.util.Map;
import java.util.Random;

/**
 * One instance keeps mutable state (gate, pendingCallbacks, user and the listener fields) across
 * asynchronous callbacks, so calls on the same instance that overlap in time share that state.
 */
public class serverCallBacks {

    /**
     * Set true once a login or restore match has been handled. It is reset to false at the start
     * of every getUserLoginData and getUserRestoreEmail result, so the check after the loop can
     * tell whether any branch answered.
     */
    boolean gate = false;
    /**
     * Counts device checks that were started for matching records and have not answered yet; the
     * fallback after the loop fires only while this is zero and gate is false.
     */
    int pendingCallbacks = 0;
    FirebaseDatabase database;
    Context context;
    DatabaseReference myRef;
    /**
     * Starts as the user cached by SecureUserManager; the private getUserData and
     * getUserRestoreEmail replace or change it, and every method that builds a path from getI()
     * needs it non-null with an id.
     */
    users user;
    SecureUserManager secureUserManager;
    private FragmentManager fragmentManager;
    /**
     * Holds only the callback from the latest setUserIp call; setIpInUsers calls it at the end of
     * the three-write chain.
     */
    userIpListener IpListener;
    /**
     * One dialog instance shared by every method that shows a loading dialog; each of them
     * dismisses it on its own success path.
     */
    CustomProgressDialog progressDialog;
    /**
     * Set through setOnPassChangedListener and told true after a new password is written; it may
     * be null and is checked before use.
     */
    passChangedListener passListener;
    /**
     * Set through setOnLoginListener; checkExistedEmail, the private getUserData and the type A
     * fallback of getUserLoginData report through it, and each checks it for null first.
     */
    loginListener listener;
    DB_References ref;

    /**
     * The cached user is read once here, so the field reflects SecureUserManager at construction
     * time until a method below reassigns it. The fragment manager is used to show the loading
     * dialog and is passed on to balanceOps and adminSettingOps.
     */
    public serverCallBacks(Context context, FragmentManager fragmentManager) {
        this.database = FirebaseDatabase.getInstance();
        this.myRef = database.getReference();
        this.context = context;
        ref = new DB_References();
        this.secureUserManager = SecureUserManager.getInstance(context);
        this.user = this.secureUserManager.getUser();
        this.progressDialog = new CustomProgressDialog();
        this.fragmentManager = fragmentManager;
    }

    //**********************************_________ User Ops _______********************************
    public void setUserData(String startDate,@NonNull OnUserDataListener listener) {
        DatabaseReference server = ref.users();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // With no cached user the read ends quietly and the caller's listener is never
                // called.
                if (user != null) {
                    Log.d("UserData", "Name: " + user.getF() + ", Email: " + user.getE());
                    // push().getKey() makes a fresh unique key on the client; this id then becomes
                    // the user's key in users, user_login, user_ip and Referral_codes.
                    String id = server.push().getKey();
                    user.setI(id);
                    // New accounts start with s, a, sp and spt set to "0"; setUserLoginData later
                    // writes s as "0" and copies sp into the login record.
                    user.setS("0");
                    user.setA("0");
                    user.setSp("0");
                    user.setSpt("0");
                    user.setSd(startDate);
                    // The Android ID is stored as the user's ip here and is written later to
                    // user_ip, user_login and users by setUserIp, which binds the account to this
                    // device.
                    String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    user.setIP(androidID);
                    secureUserManager.saveUser(user);
                    assert id != null;
                    server.child(id).setValue(user);
                    // setUserLoginData builds its path from user.getI(), so it must run after setI
                    // above, and it reuses the fields set just before.
                    setUserLoginData(new OnLoginDataListener() {
                        @Override
                        public void onLoginDataListened() {
                            // The admin-facing summary gets getF and getL joined with one space as
                            // its name part, plus the new id and startDate.
                            userForAdmin ufa = new userForAdmin(id,user.getC(),user.getE(),
                                    user.getF()+" "+user.getL(),user.getU(),
                                    user.getS(),user.getA(),startDate,user.getR());
                            new usersOps().setUsersForAdmin(ufa, new usersOps.OnProcessListener() {
                                @Override
                                public void onProcessListened() {
                                    // The referral links are written before the gradiantOps and
                                    // balance setup; each later step starts only from the callback
                                    // of the one before it.
                                    setCurrentUserIdOfReferral(new OnUserIdOfReferralListener() {
                                        @Override
                                        public void onUserIdOfReferralListened() {
                                            new gradiantOps(context).setGradiantDataFirstTime(new gradiantOps.OnGradiantDataListener() {
                                                @Override
                                                public void onGradiantDataListened() {
                                                new balanceOps(context,fragmentManager)
                                                        .setDefaultBalance(id, new balanceOps.OnDefaultBalanceListener() {
                                                    @Override
                                                    public void onDefaultBalanceListened() {
                                                        // Device binding is the last step before the caller
                                                        // hears back, so by onUserDataListened the Android
                                                        // ID is already queued for user_ip, user_login and
                                                        // users.
                                                        setUserIp(id, androidID, new userIpListener() {
                                                            @Override
                                                            public void userIpListened() {
                                                                // This is the method's listener parameter, which
                                                                // shadows the login listener field of the same name.
                                                                listener.onUserDataListened();
                                                                new mainDashboardOps(context)
                                                                        .incrementTotalUsersAndIncrementInactiveUsersCounter();
                                                                // setAllMlmLevels builds its path from user.getI(),
                                                                // which still holds the id set above.
                                                                setAllMlmLevels();
                                                            }
                                                        });
                                                    }
                                                });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            }

            // A cancelled read calls nothing, so the caller's listener is never told in that case;
            // the same holds for every empty onCancelled in this class.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Delivers the users record at userId, mapped to users; getValue returns null when no record
     * exists, so the listener may receive null.
     */
    public void getUserData(String userId,@NonNull OnGetUserDataListener listener) {
        DatabaseReference server = ref.users().child(userId);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                users mUser = dataSnapshot.getValue(users.class);
                listener.onGetUserDataListened(mUser);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Writes the user's id under id_of_referral at the getR() value, so that value can be mapped
     * back to this user, then continues with getParentId. The read before the write carries no
     * data into it.
     */
    public void setCurrentUserIdOfReferral(@NonNull OnUserIdOfReferralListener listener) {
        DatabaseReference server = ref.id_of_referral();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child(user.getR()).setValue(user.getI());
                getParentId(listener);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Looks up the id stored under id_of_referral for the user's getRp() value. Example: if
     * getRp() is X and id_of_referral/X holds K, then K is passed on as the parent id; a missing
     * entry yields null.
     */
    public void getParentId(@NonNull OnUserIdOfReferralListener listener) {
        DatabaseReference server = ref.id_of_referral().child(user.getRp());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String ParentId = dataSnapshot.getValue(String.class);
                setCurrentUserParentId(ParentId,listener);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Writes the parent id to Referral_codes/<user id>/p/c, then tells the listener. With a null
     * parent id, setValue(null) removes that value instead of storing one.
     */
    public void setCurrentUserParentId(String ParentId,@NonNull OnUserIdOfReferralListener listener) {
        DatabaseReference server = ref.Referral_codes();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child(user.getI()).child("p/c").setValue(ParentId);
                listener.onUserIdOfReferralListened();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Copies the cached user's fields into user_login/<id>, which needs user.getI() set;
     * setUserData sets it first. The e, u, iv, ct, tg and ip children written here are what
     * getUserLoginData, getUserRestoreEmail and the existence checks read later. Each setValue is
     * sent without waiting, and the listener is called right after they are queued.
     */
    public void setUserLoginData(@NonNull OnLoginDataListener listener) {
        DatabaseReference server = ref.user_login().child(user.getI());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child("e").setValue(user.getE());
                server.child("iv").setValue(user.getIv());
                server.child("ct").setValue(user.getCt());
                server.child("tg").setValue(user.getTg());
                server.child("ip").setValue(user.getIP());
                // A fresh login record always gets s "0" and t "U", whatever the cached user
                // holds.
                server.child("s").setValue("0");
                server.child("t").setValue("U");
                server.child("u").setValue(user.getU());
                server.child("r").setValue(user.getR());
                server.child("sp").setValue(user.getSp());
                listener.onLoginDataListened();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    //*********************__________ Admin Ops ___________*******************************************
    public void setAdminLoginData(String e, String iv, String ct, String tg, String t) {
        DatabaseReference server = ref.user_login();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String id = server.push().getKey();
                server.child(id).child("e").setValue(e);
                server.child(id).child("iv").setValue(iv);
                server.child(id).child("ct").setValue(ct);
                server.child(id).child("tg").setValue(tg);
                server.child(id).child("t").setValue(t);
                server.child(id).child("u").setValue(user.getU());
                new adminSettingOps(fragmentManager).setAdminId(id);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reads user_login/<id>. The listener gets the e value and the decrypted text only when the
     * record exists, all of iv, ct and tg are present, and decryption throws nothing; every other
     * case calls nothing.
     */
    public void getAdminLoginData(String id, @NonNull OnAdminLoginDataListener listener) {
        DatabaseReference server = ref.user_login().child(id);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    String email = dataSnapshot.child("e").getValue(String.class);
                    String iv = dataSnapshot.child("iv").getValue(String.class);
                    String ct = dataSnapshot.child("ct").getValue(String.class);
                    String tg = dataSnapshot.child("tg").getValue(String.class);
                    if (iv != null && ct != null && tg != null) {
                        try {
                            String pass = CryptoHelper.decryptInPutValues(iv, ct, tg);
                            listener.onAdminLoginDataListened(email, pass);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    //*******************__________________ User Ops ______*****************************************************
    public void getUserLoginData(boolean isEmail, String ed_email, String ed_pass,@NonNull UserDataListener userDataListener) {
        DatabaseReference server = ref.user_login();
        // Only the login records whose e-mail or user name is the typed one are read.
        server.orderByChild(isEmail ? "e" : "u").equalTo(ed_email).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                gate = false;
                pendingCallbacks = 0;
                String mType ="";
                for (DataSnapshot snap : dataSnapshot.getChildren()) {
                    String val = "";
                    if (isEmail) {
                        val = snap.child("e").getValue(String.class);
                    } else {
                        val = snap.child("u").getValue(String.class);
                    }
                    // The query has already filtered on this child; the comparison still guards
                    // against a null value.
                    if (val != null && val.equals(ed_email)) {
                        // decryptPasswordFromFirebase returns "" instead of throwing when the
                        // parts are missing or cannot be decrypted.
                        String pass = decryptPasswordFromFirebase(snap);
                        if (pass.equals(ed_pass)) {
                            String id = snap.getKey();
                            String type = snap.child("t").getValue(String.class);
                            // A login record without ip (an admin's) is not bound to a device yet.
                            String ip = snap.hasChild("ip") ? snap.child("ip").getValue(String.class) : "";
                            String s = snap.child("s").getValue(String.class);
                                // Only the type of the last matching record is kept, and it picks
                                // the branch of the fallback below.
                                mType =type;
                            // Counted before the asynchronous check starts, so the test after the
                            // loop sees this check as still pending.
                            pendingCallbacks++;
                            // The check asks whether this device's Android ID appears in any
                            // user_ip record, not only in this account's record.
                            checkUserIpIsExistedWithoutDialog(new ipIsExistedListener() {
                                @Override
                                public void ipIsExistedListened(boolean IsExisted) {
                                    pendingCallbacks--;
                                    String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                                    Log.e("TAG", "androidID : " + androidID +" ip "+ip);
                                    // There are four outcomes. If the device is known and this
                                    // record holds it, the account is re-bound and loaded. If the
                                    // device is known but this record holds another or empty ip,
                                    // the caller gets ip "". If the device is unknown and the
                                    // record is unbound, it is bound here and loaded. If the
                                    // device is unknown and the record is bound elsewhere, the
                                    // caller gets that record's ip.
                                    if (IsExisted) {
                                        Log.e("TAG", "type U -IsExisted : " + IsExisted );
                                        if (ip.equals(androidID)) {
                                            // setUserIp writes the Android ID to user_ip,
                                            // user_login and users; only then does the private
                                            // getUserData load the account and answer the caller.
                                            setUserIp(id, androidID, new userIpListener() {
                                                @Override
                                                public void userIpListened() {
                                                    getUserData(androidID,id,userDataListener);
                                                }
                                            });
                                            // gate is set here at once, while the answer to the
                                            // caller comes later from getUserData.
                                            gate = true;
                                            Log.e("TAG", "ip == androidID : " + gate);
                                            // The login record's type is stamped "U" whenever this
                                            // device is accepted for it.
                                            server.child(id).child("t").setValue("U");
                                        } else {
                                            Log.e("TAG", "You already have registered : " + gate);
                                            // An empty ip with dataExistence true means the
                                            // password matched while this device's ID is held in
                                            // user_ip and this record names another or no device.
                                            userDataListener.userDataListenerCallBacks("", s, "U", true);
                                        }
                                    } else {
                                        // A record with no device yet, where ip is empty or
                                        // missing, is bound to this device.
                                        if (ip.equals("")) {
                                            setUserIp(id, androidID, new userIpListener() {
                                                @Override
                                                public void userIpListened() {
                                                    getUserData(androidID,id,userDataListener);
                                                }
                                            });
                                            gate = true;
                                            Log.e("TAG", "ip == - : " + gate);
                                            server.child(id).child("t").setValue("U");
                                        } else {
                                            // The record is bound to a device ID that no user_ip
                                            // record lists, and that stored ip is passed back as
                                            // it is.
                                            userDataListener.userDataListenerCallBacks(ip, s, "U", true);
                                            gate = true;
                                            Log.e("TAG", "ip != - : " + gate);

                                        }
                                    }
                                }
                            });
                        }

                    }
                }
                // Runs right after the loop, before any device check has answered. Example: no
                // record matches, so pendingCallbacks stays 0, gate stays false and mType stays
                // "", and the U branch reports ("0", "0", "U", false).
                if (pendingCallbacks == 0 && !gate ) {
                    // Type A is reported through the login listener field instead of
                    // userDataListener, and nothing is reported when no login listener is set.
                    if (mType.equals("A")) {
                        Log.e("TAG", "type A : " + gate);
                        if (listener != null) {
                            listener.loginListenerCallBacks("0","0",false);
                        }
                    } else {
                        Log.e("TAG", "type U : " + gate);
                        userDataListener.userDataListenerCallBacks("0", "0", "U", false);
                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
    /**
     * Unbinds this device from every login record: each user_login record whose ip equals the
     * Android ID gets ip "". The user_ip and users records are left as they are. An emptied ip
     * makes logoutRestChecker log that user out on its next check.
     */
    public void zeroIpWholeDB() {
        progressDialog.show(fragmentManager, "LoadingDialog");
        DatabaseReference server = ref.user_login();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String ip = "";
                String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                for (DataSnapshot snap : dataSnapshot.getChildren()) {
                    ip = snap.child("ip").getValue(String.class);
                    // Records without an ip child are skipped.
                    if (ip != null && snap.hasChild("ip")) {
                        if (ip.equals(androidID)) {
                            server.child(snap.getKey()).child("ip").setValue("");
                        }
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * Loads users/<uid> after a device binding, stamps t "U" on the server record, and keeps this
     * Android ID as ip on the local copy. It then saves the copy and reports success with the ip
     * the caller passed. A missing record reports nothing, and a record that maps to null tells
     * the login listener, when one is set, false.
     */
    private void getUserData(String ip, String uid, UserDataListener userDataListener) {
        DatabaseReference server = ref.users().child(uid);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    server.child("t").setValue("U");
                    // This replaces the cached user for the whole instance, so later methods use
                    // this account's id.
                    user = dataSnapshot.getValue(users.class);
                    if (user != null) {
                            user.setT("U");
                            user.setIP(androidID);
                            secureUserManager.saveUser(user);
                            userDataListener.userDataListenerCallBacks(ip, user.getS(), "U", true);

                    } else {
                        if (listener != null) {
                            listener.loginListenerCallBacks("0", "0", false);
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * Overwrites sf of one fixed Referral_codes entry with the encryption of "0", split into iv,
     * ct and tg the same way passwords are. An encryption failure is only printed, and then
     * nothing is written.
     */
    public void zeroSoFar() {
        DatabaseReference server = ref.Referral_codes().child("-OP6Kzt3clz3fk69qRsc").child("sf");
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                try {
                    Map<String, String> encrypted = CryptoHelper.encrypt("0");
                    server.child("iv").setValue(encrypted.get("iv"));
                    server.child("ct").setValue(encrypted.get("ct"));
                    server.child("tg").setValue(encrypted.get("tg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Resets the rs and rn flags of the cached user's login record to "0", then calls back.
     * restUserIp sets rn to "1", setLoginUserNewPasswordForAdmin sets rs to "1", and
     * logoutRestChecker acts on rs.
     */
    public void zeroRestPassAndIP(@NonNull UserRestPassAndIPListener listener) {
        DatabaseReference server = ref.user_login().child(user.getI());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child("rs").setValue("0");
                server.child("rn").setValue("0");
                listener.userRestPassAndIPCallBacks();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Returns the decrypted password of a login record, or "" when iv, ct or tg is missing or null
     * or when decryption throws; the exception is printed, not passed on.
     */
    public String decryptPasswordFromFirebase(DataSnapshot snap) {
        // Retrieve the iv, ct, and tg values from the snapshot
        String pass = "";
        if (snap.hasChild("iv") && snap.hasChild("ct") && snap.hasChild("tg")) {
            String iv = snap.child("iv").getValue(String.class);
            String ct = snap.child("ct").getValue(String.class);
            String tg = snap.child("tg").getValue(String.class);
            if (iv != null && ct != null && tg != null) {
                // Decrypt the password using the CryptoHelper class
                try {
                    pass = CryptoHelper.decryptInPutValues(iv, ct, tg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return pass;
    }

    /**
     * Finds login records by e for an account restore, and only records of type U take part. For
     * each one, the cached user's id is set to that record's key and saved, and then a device
     * check decides what to report. When several records match, the saved id is the last one's. A
     * restore in which no U record matched gets one ("", "", "U", false) call.
     */
    public void getUserRestoreEmail(String ed_email,@NonNull UserDataListener userDataListener) {
        DatabaseReference server = ref.user_login();
        server.orderByChild("e").equalTo(ed_email).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                gate = false;
                pendingCallbacks = 0;
                for (DataSnapshot snap : dataSnapshot.getChildren()) {
                    if (snap.exists() && snap.hasChild("e")) {
                        String email = snap.child("e").getValue(String.class);
                        Log.e("TAG", "email: " + email);
                        Log.e("TAG", "dmail: " + ed_email);
                        if (email.equals(ed_email)) {
                            Log.e("TAG", "match: ");
                            String type = snap.child("t").getValue(String.class);
                            String suspend = snap.child("s").getValue(String.class);
                            if (type.equals("U")) {
                                pendingCallbacks++;
                                final String ip = snap.child("ip").getValue(String.class);
                                String id = snap.getKey();
                                // A restore can run with no cached user; an empty users object is
                                // then created to carry the id.
                                if (user == null) {
                                    user = new users();
                                }
                                user.setI(id);
                                secureUserManager.saveUser(user);
                                String iv = snap.child("iv").getValue(String.class);
                                String ct = snap.child("ct").getValue(String.class);
                                String tg = snap.child("tg").getValue(String.class);
                                CryptoHelper.decryptInPutValues(iv,ct,tg);
                                checkUserIpIsExistedWithoutDialog(new ipIsExistedListener() {
                                    @Override
                                    public void ipIsExistedListened(boolean IsExisted) {
                                        pendingCallbacks--;
                                        // If the device is known, it must equal this record's ip;
                                        // otherwise a toast is shown and the caller gets ip ""
                                        // with dataExistence true. If the device is unknown, an
                                        // unbound record reports this Android ID and a bound one
                                        // reports its own ip. Every success call passes the
                                        // record's s value.
                                        if (IsExisted) {
                                            String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                                            if (ip.equals(androidID)) {
                                                gate = true;
                                                userDataListener.userDataListenerCallBacks(ip, suspend, type, true);
                                            } else {
                                                Toast.makeText(context, "The account can not be accessed from this device!", Toast.LENGTH_SHORT).show();
                                                userDataListener.userDataListenerCallBacks("", suspend, "U", true);
                                            }

                                        } else {
                                            if (ip.equals("")) {
                                                String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                                                gate = true;
                                                userDataListener.userDataListenerCallBacks(androidID, suspend, type, true);
                                            } else {
                                                gate = true;
                                                userDataListener.userDataListenerCallBacks(ip, suspend, type, true);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
                // As in getUserLoginData, this runs before any device check answers, so it fires
                // only when no U record matched.
                if (pendingCallbacks == 0 && !gate ) {
                        Log.e("TAG", "type U : " + gate);
                        userDataListener.userDataListenerCallBacks("", "", "U", false);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Scans every login record and calls back true, with the record key, for each one whose e
     * equals ed_email, so duplicates give several calls. One false call with an empty id follows
     * only when none matched.
     */
    public void checkEmailExistence(String ed_email, @NonNull OnEmailExistListener existListener) {
        DatabaseReference server = ref.user_login();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                boolean gate = false;
                for (DataSnapshot snap : dataSnapshot.getChildren()) {
                    if (snap.exists() && snap.hasChild("e")) {
                        String email =snap.child("e").getValue(String.class);
                        String value = snap.child("r").getValue(String.class);
                        assert email != null;
                        if (email.equals(ed_email)) {
                            String Receiver_id = snap.getKey();
                            existListener.onEmailExistCounterListened(true,Receiver_id);
                            gate = true;
                        }
                    }
                }
                if (!gate) {
                    existListener.onEmailExistCounterListened(false,"");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Works like checkEmailExistence, but val may match either e or r; a record whose e and r both
     * equal val is reported twice.
     */
    public void checkEmailOrReferralExistence(String val, @NonNull OnEmailExistListener existListener) {
        DatabaseReference server = ref.user_login();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                boolean gate = false;
                for (DataSnapshot snap : dataSnapshot.getChildren()) {
                    if (snap.exists() && snap.hasChild("e")) {
                        String email =snap.child("e").getValue(String.class);
                        String referral =snap.child("r").getValue(String.class);
                        if (email != null && email.equals(val)) {
                            String Receiver_id = snap.getKey();
                            existListener.onEmailExistCounterListened(true,Receiver_id);
                            gate = true;
                        }
                        if (referral != null && referral.equals(val)) {
                            String Receiver_id = snap.getKey();
                            existListener.onEmailExistCounterListened(true,Receiver_id);
                            gate = true;
                        }
                    }
                }
                if (!gate) {
                    existListener.onEmailExistCounterListened(false,"");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reports through the login listener field: ("0", "0", true) for each match, or one false call
     * when none matched. With no login listener set, nothing is reported.
     */
    public void checkExistedEmail(String ed_email) {
        DatabaseReference server = ref.user_login();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                boolean gate = false;
                for (DataSnapshot snap : dataSnapshot.getChildren()) {
                    if (snap.exists() && snap.hasChild("e")) {
                        String email =snap.child("e").getValue(String.class);
                        assert email != null;
                        if (email.equals(ed_email)) {
                            if (listener != null) {
                                listener.loginListenerCallBacks("0","0",true);
                            }
                            gate = true;
                        }
                    }
                }
                if (!gate) {
                    if (listener != null) {
                        listener.loginListenerCallBacks("0","0",false);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Starts the three-step device binding chain: user_ip/<id>/ip, then user_login/<id>/ip through
     * setLoginUserIp, then users/<id>/ip through setIpInUsers, which finally calls the callback.
     * Each step waits for its own node's read, not for the previous write to finish.
     */
    public void setUserIp(String user_id, String ip,userIpListener IpListener) {
        // Kept in a field because setIpInUsers calls it. A second setUserIp before the first chain
        // ends replaces it, so both chains then call the newer callback.
        this.IpListener = IpListener;
        DatabaseReference server = ref.user_ip().child(user_id);

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child("ip").setValue(ip);
                setLoginUserIp(user_id,ip);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * The middle step of setUserIp. Even when called on its own it ends in setIpInUsers and the
     * stored callback, so setUserIp must have stored one first.
     */
    public void setLoginUserIp(String user_id, String ip) {
        DatabaseReference server = ref.user_login().child(user_id);

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child("ip").setValue(ip);
                setIpInUsers(user_id,ip);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * The last step: it writes users/<id>/ip and then calls the callback kept by setUserIp.
     */
    public void setIpInUsers(String user_id, String ip) {
        DatabaseReference server = ref.users().child(user_id);

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child("ip").setValue(ip);
                IpListener.userIpListened();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }



    /**
     * Writes the given ip to all three ip places without reading first, and sets rn to "1" on the
     * login record; zeroRestPassAndIP later sets rn back to "0".
     */
    public void restUserIp(String user_id, String ip) {
        ref.user_ip().child(user_id).child("ip").setValue(ip);
        ref.users().child(user_id).child("ip").setValue(ip);
        ref.user_login().child(user_id).child("ip").setValue(ip);
        ref.user_login().child(user_id).child("rn").setValue("1");
    }

    /**
     * The result is always exactly three characters; for example, a draw of 42 gives "142".
     */
    public String generateRandomThreeDigitString() {
        Random rand = new Random();
        int num = rand.nextInt(900) + 100; // Generates a random number between 100 and 999
        return String.valueOf(num);
    }

    /**
     * Returns at once when there is no cached user or no id. Otherwise it re-saves the cached user
     * through SecureUserManager when user_ip holds a record for that id.
     */
    public void getStartDate() {

        if (user == null) {
            return;
        }

        if (user.getI() == null) {
            return;
        }

        final String user_id = user.getI();
        DatabaseReference server = ref.user_ip().child(user_id);

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    String ip = dataSnapshot.child("ip").getValue(String.class);
                    if (ip == null) {
                        ip = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                    secureUserManager.saveUser(user);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    /**
     * Same steps as getStartDate: it returns when there is no cached id, and re-saves the cached
     * user when that id's user_ip record exists.
     */
    public void getUserIp() {

        if (user == null) {
            return;
        }

        if (user.getI() == null) {
            return;
        }

        final String user_id = user.getI();
        DatabaseReference server = ref.user_ip().child(user_id);

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    String ip = dataSnapshot.child("ip").getValue(String.class);
                    if (ip == null) {
                        ip = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                    secureUserManager.saveUser(user);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    /**
     * Scans every user_ip record for this device's Android ID. Each matching record calls the
     * listener with true, so a device ID stored under two users calls back twice; false is sent
     * once when none match. The loading dialog is shown before the read and dismissed after the
     * callbacks.
     */
    public void checkUserIpIsExisted(ipIsExistedListener listener) {
        final String androidIp = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        progressDialog.show(fragmentManager, "LoadingDialog");
        DatabaseReference server = ref.user_ip();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                boolean found = false;
                for (DataSnapshot snap : dataSnapshot.getChildren()) {
                    if (snap.exists()) {
                        String ip = snap.child("ip").getValue(String.class);
                        Log.e("TAG", "ip:" + ip);
                        if (ip != null && ip.equals(androidIp)) {
                            listener.ipIsExistedListened(true);
                            found = true;
                        }
                    }
                }
                if (!found) {
                    listener.ipIsExistedListened(false);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Does the same scan without the dialog; getUserLoginData and getUserRestoreEmail use it and
     * lower their pending count once for each call they receive.
     */
    public void checkUserIpIsExistedWithoutDialog(ipIsExistedListener listener) {
        final String androidIp = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        DatabaseReference server = ref.user_ip();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                boolean found = false;
                for (DataSnapshot snap : dataSnapshot.getChildren()) {
                    if (snap.exists()) {
                        String ip = snap.child("ip").getValue(String.class);
                        Log.e("TAG", "ip:" + ip);
                        if (ip != null && ip.equals(androidIp)) {
                            listener.ipIsExistedListened(true);
                            found = true;
                        }
                    }
                }
                if (!found) {
                    listener.ipIsExistedListened(false);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    public void zeroUserIpIsExisted() {
        final String androidIp = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        DatabaseReference server = ref.user_ip();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String ip = "";
                String user_id ="";
                for (DataSnapshot snap : dataSnapshot.getChildren()) {
                    if (snap.exists()) {
                        ip = snap.child("ip").getValue(String.class);
                        if (ip != null && ip.equals(androidIp)) {
                            user_id = snap.getKey();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    //***************_______________ Password Encryption/decryption from firebase __________***********//
    private void setEncryptedPasswordOnFirebase(DatabaseReference server, String pass) {
        // Encrypts pass and writes its iv, ct and tg parts under server, then dismisses the dialog
        // and reports success to the pass listener. An encryption failure is rethrown as
        // RuntimeException before the dialog is dismissed.
        try {
            Map<String, String> encryptVal = CryptoHelper.encrypt(pass);
            server.child("iv").setValue(encryptVal.get("iv"));
            server.child("ct").setValue(encryptVal.get("ct"));
            server.child("tg").setValue(encryptVal.get("tg"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        progressDialog.dismiss();
        if (passListener != null) {
            passListener.passChangedCallBacks(true);
        }
    }

    /**
     * Makes the same three writes as setEncryptedPasswordOnFirebase, but does not dismiss the
     * dialog or call any listener.
     */
    private void setEncryptedPasswordOnFirebaseLogin(DatabaseReference server, String pass) {
        try {
            Map<String, String> encryptVal = CryptoHelper.encrypt(pass);
            server.child("iv").setValue(encryptVal.get("iv"));
            server.child("ct").setValue(encryptVal.get("ct"));
            server.child("tg").setValue(encryptVal.get("tg"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Sets a new password for userId. The login record is written first and the pass listener is
     * told; then the same password is encrypted again into users/<userId>. Each write calls
     * CryptoHelper.encrypt separately.
     */
    public void setLoginUserNewPassword(String pass,String userId) {
        progressDialog.show(fragmentManager, "LoadingDialog");
        DatabaseReference server = ref.user_login().child(userId);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                setEncryptedPasswordOnFirebase(server, pass);
                setRegistrationUserNewPassword(ref.users().child(userId),pass);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * Decrypts the cached user's login password and hands it to the listener after dismissing the
     * dialog; any decryption exception is rethrown as RuntimeException. It needs a cached user
     * with an id.
     */
    public void getLoginUserPassword(@NonNull passwordListener listener) {
        progressDialog.show(fragmentManager, "LoadingDialog");
        DatabaseReference server = ref.user_login().child(user.getI());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                try {
                    String iv = dataSnapshot.child("iv").getValue(String.class);
                    String ct = dataSnapshot.child("ct").getValue(String.class);
                    String tg = dataSnapshot.child("tg").getValue(String.class);
                    String pass = CryptoHelper.decryptInPutValues(iv, ct, tg);
                    progressDialog.dismiss();
                    listener.passwordCallBacks(pass);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Admin password reset for userId. It writes the encrypted password into the login record and
     * sets rs to "1", so logoutRestChecker logs that user out on their device. It also writes the
     * users copy. The pass listener is told after the login record's read returns.
     */
    public void setLoginUserNewPasswordForAdmin(String pass,String userId) {
        progressDialog.show(fragmentManager, "LoadingDialog");
        DatabaseReference server = ref.user_login().child(userId);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                setRegistrationUserNewPasswordLogin(server,pass);
                server.child("rs").setValue("1");
                setRegistrationUserNewPassword(ref.users().child(userId),pass);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }


    /**
     * Forces a logout when the cached user's login record has rs "1" or an empty ip. In that case
     * rs goes back to "0", the cached user is cleared, a toast is shown, and SplashActivity
     * replaces the current activity. context must be an Activity because of the cast below.
     */
    public void logoutRestChecker() {
        if (user == null) {
            return;
        }

        DatabaseReference server = ref.user_login().child(user.getI());
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String val = dataSnapshot.child("rs").getValue(String.class);
                String ip = dataSnapshot.child("ip").getValue(String.class);
                // Both children must be present. Example: rs "0" with ip "" (left by
                // zeroIpWholeDB) triggers a logout; rs "1" with any ip triggers one; a missing rs
                // triggers none.
                if (val != null && ip != null && (val.equals("1") || ip.equals(""))) {
                    server.child("rs").setValue("0");
                    secureUserManager.clearUser();
                    Toast.makeText(context, "Your password or IP has been changed by the admin",Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, SplashActivity.class);
                    Activity activity = (Activity) context;
                    activity.startActivity(intent);
                    activity.finish();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


    }

    /**
     * Scans every users record and compares its mChild child with inVal, sending true for each
     * match and one false when none match. inVal must not be null, while a missing child just
     * counts as a non-match.
     */
    public void dataExistence(String mChild, String inVal,@NonNull dataExistenceListener listener) {
        DatabaseReference server = ref.users();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                boolean gate =false;
                for (DataSnapshot snap : dataSnapshot.getChildren()) {
                    String val = snap.child(mChild).getValue(String.class);
                    if (inVal.equals(val)) {
                        listener.dataExistenceCallBacks(true);
                        gate = true;
                    }
                }
                if (!gate) {
                    listener.dataExistenceCallBacks(false);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    public void getRegistrationAge(String rf, @NonNull dataExistenceListener listener) {
        DatabaseReference server = ref.user_login();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    String value = snapshot.child("r").getValue(String.class);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Waits for a read of server and then writes the encrypted password there, without dismissing
     * the dialog or telling the pass listener.
     */
    public void setRegistrationUserNewPassword(DatabaseReference server,String pass) {
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                setEncryptedPasswordOnFirebaseLogin(server,pass);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Used by the admin reset for the login record: it writes the encrypted password, then
     * dismisses the dialog and tells the pass listener true.
     */
    public void setRegistrationUserNewPasswordLogin(DatabaseReference server,String pass) {
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                setEncryptedPasswordOnFirebaseLogin(server,pass);
                progressDialog.dismiss();
                if (passListener != null) {
                    passListener.passChangedCallBacks(true);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Creates the user's twenty level counters, lvl/1/c to lvl/20/c, under Referral_codes/<id>.
     * Each is set to the number 0, not the string "0", and a slash path creates the nested
     * children. It needs a cached user id; setUserData calls it last.
     */
    public void setAllMlmLevels(){
        DatabaseReference server = ref.Referral_codes().child(user.getI()).child("lvl");
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child("1/c").setValue(0);
                server.child("2/c").setValue(0);
                server.child("3/c").setValue(0);
                server.child("4/c").setValue(0);
                server.child("5/c").setValue(0);
                server.child("6/c").setValue(0);
                server.child("7/c").setValue(0);
                server.child("8/c").setValue(0);
                server.child("9/c").setValue(0);
                server.child("10/c").setValue(0);
                server.child("11/c").setValue(0);
                server.child("12/c").setValue(0);
                server.child("13/c").setValue(0);
                server.child("14/c").setValue(0);
                server.child("15/c").setValue(0);
                server.child("16/c").setValue(0);
                server.child("17/c").setValue(0);
                server.child("18/c").setValue(0);
                server.child("19/c").setValue(0);
                server.child("20/c").setValue(0);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Stores the listener that setEncryptedPasswordOnFirebase and
     * setRegistrationUserNewPasswordLogin tell after a password write.
     */
    public void setOnPassChangedListener(passChangedListener listener) {
        this.passListener = listener;
    }

    /**
     * Stores the listener used by checkExistedEmail, the private getUserData and the type A
     * fallback of getUserLoginData.
     */
    public void setOnLoginListener(loginListener listener) {
        this.listener = listener;
    }

    public interface OnUserDataListener {
        void onUserDataListened();
    }
    public interface OnGetUserDataListener {
        void onGetUserDataListened(users user);
    }

    public interface OnUserIdOfReferralListener {
        void onUserIdOfReferralListened();
    }

    public interface OnLoginDataListener {
        void onLoginDataListened();
    }
    public interface OnGetUserLoginDataListener {
        void onGetUserLoginDataListened();
    }

    public interface RestCheckerListener {
        void RestCheckerCallBacks(String message);
    }

    /**
     * As passed in this class, the arguments are a record or device ip ("" or "0" in the failure
     * cases), the record's s value, the type, and whether a matching account was found.
     */
    public interface UserDataListener {
        void userDataListenerCallBacks(String ip, String suspend,String type, boolean dataExistence);
    }

    public interface UserRestPassAndIPListener {
        void userRestPassAndIPCallBacks();
    }
    /**
     * id is the matching login record's key, or "" when emailExist is false.
     */
    public interface OnEmailExistListener{
        void onEmailExistCounterListened(boolean emailExist,String id);
    }
    public interface dataExistenceListener {
        void dataExistenceCallBacks(boolean gate);
    }
    /**
     * The two device checks may call this more than once per check, once for each matching user_ip
     * record.
     */
    public interface ipIsExistedListener {
        void ipIsExistedListened(boolean IsExisted);
    }
    /**
     * In this class ip and status are always passed as "0"; only dataExistence varies.
     */
    public interface loginListener {
        void loginListenerCallBacks(String ip,String status,boolean dataExistence);
    }
    public interface passChangedListener {
        void passChangedCallBacks(boolean gate);
    }
    public interface passwordListener {
        void passwordCallBacks(String password);
    }
    /**
     * Called once at the end of a setUserIp chain, after users/<id>/ip has been written.
     */
    public interface userIpListener {
        void userIpListened();
    }
    public interface OnAdminLoginDataListener {
        void onAdminLoginDataListened(String email, String password);
    }
}
