/*
 * Reads and writes administrator settings under the admin_setting node; every call does one
 * single-value read and acts inside its callback. The numbered set and get variants store each
 * value as the map CryptoHelper.encrypt returns and turn it back into a string through
 * EncryptedData and decryptInPutValues. The AMS, AID and RGA settings are stored as plain strings.
 * Results come back through listener interfaces, and most calls show the shared progress dialog
 * before the read and dismiss it in both callbacks. The encrypted getters call their listener only
 * when every requested child exists, while the email and age getters always call it, possibly with
 * null.
 */
package com.valdador.dev.server_ops;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.EncryptedData;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;

public class adminSettingOps {
    SecureUserManager secureUserManager;
    users user;
    FirebaseDatabase database ;
    DatabaseReference myRef;
    DB_References ref;
    private FragmentManager fragmentManager;
    /**
     * One dialog instance serves every call, so overlapping calls show and dismiss the same
     * dialog.
     */
    CustomProgressDialog progressDialog;

    /**
     * Setup only; nothing touches the database until a setter or getter runs.
     */
    public adminSettingOps( FragmentManager fragmentManager) {
        this.database = FirebaseDatabase.getInstance();
        this.myRef = database.getReference();
        this.ref = new DB_References();
        this.fragmentManager = fragmentManager;
        this.progressDialog = new CustomProgressDialog();
    }

    /**
     * The read of admin_setting only delays the writes until the server answers; its snapshot is
     * not used. Each value is encrypted on its own and replaces its child entirely.
     */
    public    void set3MasterSetting(String child1 ,String child2 ,String child3, String data1, String data2, String data3 ){
        progressDialog.show(fragmentManager, "setting_admin");
        DatabaseReference server = ref.admin_setting();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                try {
                    // The writes are issued one after another and not awaited. The dialog is
                    // dismissed once they are issued, not once they are stored.
                    server.child(child1).setValue( CryptoHelper.encrypt(data1));
                    server.child(child2).setValue( CryptoHelper.encrypt(data2));
                    server.child(child3).setValue( CryptoHelper.encrypt(data3));
                } catch (Exception e) {
                    // An encryption failure is rethrown unchecked from the callback, so the
                    // dismiss below does not run and any writes already issued in this block
                    // remain.
                    throw new RuntimeException(e);
                }
                progressDialog.dismiss();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {progressDialog.dismiss();}
        });
    }
    /**
     * Two-value form of set3MasterSetting, with the same read-then-write order and failure
     * behaviour.
     */
    public    void set2MasterSetting(String child1 ,String child2 , String data1, String data2 ){
        progressDialog.show(fragmentManager, "setting_admin");
        DatabaseReference server = ref.admin_setting();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                try {
                    server.child(child1).setValue( CryptoHelper.encrypt(data1));
                    server.child(child2).setValue( CryptoHelper.encrypt(data2));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                progressDialog.dismiss();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {progressDialog.dismiss();}
        });
    }
    /**
     * Single-value form with the same flow.
     */
    public    void set1MasterSetting(String child1  , String data1 ){
        progressDialog.show(fragmentManager, "setting_admin");
        DatabaseReference server = ref.admin_setting();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                try {
                    server.child(child1).setValue( CryptoHelper.encrypt(data1));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                progressDialog.dismiss();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {progressDialog.dismiss();}
        });
    }

    /**
     * Shared getter callback. Unused slots are filled with empty strings; get1MasterSetting, for
     * example, delivers (value, "", "").
     */
    public interface OnMasterSettingListener {
        void onMasterSettingListened(String value1, String value2, String value3);
    }
    /**
     * Reads all of admin_setting once and maps each requested child to EncryptedData through its
     * iv, ct and tg fields.
     */
    public    void get3MasterSetting(String child1 , String child2 ,String child3,    OnMasterSettingListener listener ){
        progressDialog.show(fragmentManager, "setting_admin");
        DatabaseReference server = ref.admin_setting();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {



              // getValue gives null for an absent child, which the check below relies on.
              EncryptedData encryptedMap_1=  snapshot.child(child1).getValue(EncryptedData.class);
                EncryptedData encryptedMap_2=  snapshot.child(child2).getValue(EncryptedData.class);
                EncryptedData encryptedMap_3=  snapshot.child(child3).getValue(EncryptedData.class);

            // If any of the three children is absent, the listener is never called, but the dialog
            // is still dismissed.
            if (encryptedMap_1!=null&&encryptedMap_2!=null&&encryptedMap_3!=null) {

                String value1 = CryptoHelper.decryptInPutValues(encryptedMap_1.iv, encryptedMap_1.ct, encryptedMap_1.tg);

                String value2 = CryptoHelper.decryptInPutValues(encryptedMap_2.iv, encryptedMap_2.ct, encryptedMap_2.tg);

                String value3 = CryptoHelper.decryptInPutValues(encryptedMap_3.iv, encryptedMap_3.ct, encryptedMap_3.tg);

                listener.onMasterSettingListened(value1, value2, value3);
            }
             progressDialog.dismiss();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError listen) {progressDialog.dismiss();}
        });
    } public    void get2MasterSetting(String child1 , String child2 ,   OnMasterSettingListener listener ){
        // Two-value getter: both children must exist for the listener to run, and the third slot
        // is sent as an empty string.
        progressDialog.show(fragmentManager, "setting_admin");
        DatabaseReference server = ref.admin_setting();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {



              EncryptedData encryptedMap_1=  snapshot.child(child1).getValue(EncryptedData.class);
                EncryptedData encryptedMap_2=  snapshot.child(child2).getValue(EncryptedData.class);

                if (encryptedMap_1!=null&&encryptedMap_2!=null) {

                    String value1 = CryptoHelper.decryptInPutValues(encryptedMap_1.iv, encryptedMap_1.ct, encryptedMap_1.tg);

                    String value2 = CryptoHelper.decryptInPutValues(encryptedMap_2.iv, encryptedMap_2.ct, encryptedMap_2.tg);


                    listener.onMasterSettingListened(value1, value2, "");
                }
             progressDialog.dismiss();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError listen) {progressDialog.dismiss();}
        });
    }     public void get1MasterSetting(String child1 ,    OnMasterSettingListener listener ){
        // Unlike the other getters, get1MasterSetting shows no dialog and does nothing on
        // cancellation. A missing child means the listener is not called.
        DatabaseReference server = ref.admin_setting();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {



              EncryptedData encryptedMap_1=  snapshot.child(child1).getValue(EncryptedData.class);


                if (encryptedMap_1!=null) {

                    String value1 = CryptoHelper.decryptInPutValues(encryptedMap_1.iv, encryptedMap_1.ct, encryptedMap_1.tg);


                    listener.onMasterSettingListened(value1, "", "");
                }

            }
            @Override
            public void onCancelled(@NonNull DatabaseError listen) {}
        });
    }
    /**
     * Same shape as OnMasterSettingListener, used by get1MasterSettingWithDialog.
     */
    public interface OnMasterSettingWithDialogListener {
        void onMasterSettingWithDialogListened(String data1, String data2, String data3);
    }     public    void get1MasterSettingWithDialog(String child1 ,    OnMasterSettingWithDialogListener listener ){
        // Dialog-wrapped form of get1MasterSetting. It dismisses the dialog after the read whether
        // or not child1 exists.
        progressDialog.show(fragmentManager, "setting_admin");
        DatabaseReference server = ref.admin_setting();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {



              EncryptedData encryptedMap_1=  snapshot.child(child1).getValue(EncryptedData.class);


                if (encryptedMap_1!=null) {

                    String value1 = CryptoHelper.decryptInPutValues(encryptedMap_1.iv, encryptedMap_1.ct, encryptedMap_1.tg);


                    listener.onMasterSettingWithDialogListened(value1, "", "");
                }
             progressDialog.dismiss();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError listen) {progressDialog.dismiss();}
        });
    }


    /**
     * Stores the support email unencrypted under AMS/e; the read of AMS only waits for a server
     * answer before writing.
     */
    public void setAdminEmailSupport(String email) {
    progressDialog.show(fragmentManager, "setting_admin");
        DatabaseReference server = ref.admin_setting().child("AMS");
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
            
            server.child("e").setValue(email);
                progressDialog.dismiss();
            
            }
            @Override
            public void onCancelled(@NonNull DatabaseError s) {progressDialog.dismiss();}
        });
    } public void getAdminEmailSupport(OnMasterSettingListener listener) {
    // Always calls the listener, with null when AMS/e is absent, and dismisses the dialog before
    // calling it.
    progressDialog.show(fragmentManager, "setting_admin");
        DatabaseReference server = ref.admin_setting().child("AMS");
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
            
      String email=      snapshot.child("e").getValue(String.class);
            progressDialog.dismiss();
                listener.onMasterSettingListened(email, "", "");
            
            }
            @Override
            public void onCancelled(@NonNull DatabaseError s) {progressDialog.dismiss();}
        });
    }


    /**
     * Replaces AID with the given id as plain text.
     */
    public void setAdminId(String id) {
        progressDialog.show(fragmentManager, "setting_admin");
        DatabaseReference server = ref.admin_setting().child("AID");
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                server.setValue(id);
                progressDialog.dismiss();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError s) {progressDialog.dismiss();}
        });
    } public void getAdminId(OnAdminIdListener listener) {
        // Reads the whole admin_setting node to get AID. The listener runs only when the node
        // exists, AID holds a value and listener is non-null, and every path dismisses the dialog.
        progressDialog.show(fragmentManager, "setting_admin");
        DatabaseReference server = ref.admin_setting();
            server.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                // exists() is false when admin_setting has no value at all, in which case the
                // listener is skipped.
                if (snapshot.exists()){
                    String id=  snapshot.child("AID").getValue(String.class);
                    Log.e("TAG", "id:"+id );

                    progressDialog.dismiss();
                    if (listener != null&&id!=null) {
                        listener.onAdminIdListened(id);
                    }
                    }else {
                    progressDialog.dismiss();
                }
                }
            @Override
            public void onCancelled(@NonNull DatabaseError s) {progressDialog.dismiss();}
        });
    }

    public interface OnAdminIdListener {
        void onAdminIdListened(String adminId);
    }

    /**
     * Stores age as a plain string under RGA, replacing any earlier value.
     */
    public void setRegistrationAge(String age) {
        progressDialog.show(fragmentManager, "setting_admin");
        DatabaseReference server = ref.admin_setting().child("RGA");
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                server.setValue(age);
                progressDialog.dismiss();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError s) {progressDialog.dismiss();}
        });
    }

    public void getRegistrationAge(OnMasterSettingListener listener) {
        progressDialog.show(fragmentManager, "setting_admin");
        DatabaseReference server = ref.admin_setting().child("RGA");
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {


               // getValue yields null when RGA is missing, and the listener still receives that
               // null.
               String age= snapshot.getValue(String.class);
                progressDialog.dismiss();
                listener.onMasterSettingListened(age, "", "");






            }
            @Override
            public void onCancelled(@NonNull DatabaseError s) {progressDialog.dismiss();}
        });
    }
}
