/*
 * Stores and reads admin settings in the Realtime Database: one ad image entry with name, duration
 * and image fields, and QR code entries kept both as a pushed history list and as one current
 * entry. Writes wait for a single read of the target node and then set each child separately.
 * Getters pass empty strings when the node is missing or the read is cancelled, so callers always
 * get a callback.
 */
package com.valdador.dev.server_ops;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.users;

public class settingOps {
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    DB_References ref = new DB_References();
    Context context;
    SecureUserManager secureUserManager;
    users user;
    double amountVal;
    CustomProgressDialog progressDialog;
    private FragmentManager fragmentManager;

    /**
     * Loads the signed-in user once from SecureUserManager.
     */
    public settingOps(Context context) {
        this.context = context;
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        progressDialog = new CustomProgressDialog();
    }

    /**
     * Overwrites the n, d and m children of the ad node with name, duration and image. The
     * listener is called right after the three writes are issued, not after the server confirms
     * them. A cancelled read skips both the writes and the listener.
     */
    public void setAdImage(String ph_name, String duration, String img, OnAdImageLoadedListener listener) {
        DatabaseReference server = ref.admin_imgs_storage().child("ad");
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child("n").setValue(ph_name);
                server.child("d").setValue(duration);
                server.child("m").setValue(img);
                listener.onAdImageLoadedListened();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    public void getAdImage(OnAdImageListener listener) {
        DatabaseReference server = ref.admin_imgs_storage().child("ad");
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A node that exists but lacks a child yields null for that value, unlike the
                // empty strings of the missing case.
                if (dataSnapshot.exists()) {
                    String ph_name = dataSnapshot.child("n").getValue(String.class);
                    String duration = dataSnapshot.child("d").getValue(String.class);
                    String img = dataSnapshot.child("m").getValue(String.class);
                    listener.onAdImageListened(ph_name,duration, img);
                } else {
                    listener.onAdImageListened("","","");
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                listener.onAdImageListened("","","");
            }
        });

    }

    /**
     * Adds a new QR entry under a push key with u, i and m children, reports the values back
     * through the listener, then copies them into the single current QR node through setQrImage.
     * The pushed list keeps every QR ever set, while qr_code holds only the latest.
     */
    public void setQrImageList(String bUserName, String bID, String img, OnQrImageListener listener) {
        DatabaseReference server = ref.qr_code_list();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String id = server.push().getKey();
                server.child(id).child("u").setValue(bUserName);
                server.child(id).child("i").setValue(bID);
                server.child(id).child("m").setValue(img);
                listener.onQrImageListened(bUserName, bID, img);
                setQrImage(bUserName, bID, img);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    /**
     * Overwrites the u, i and m children of the current QR node; it has no listener, so its
     * completion is not reported.
     */
    public void setQrImage(String bUserName, String bID, String img) {
        DatabaseReference server = ref.qr_code();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child("u").setValue(bUserName);
                server.child("i").setValue(bID);
                server.child("m").setValue(img);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    /**
     * Reads the current QR entry written by setQrImage; empty strings stand for no entry or a
     * cancelled read.
     */
    public void getQrImage(OnQrImageListener listener) {
        DatabaseReference server = ref.qr_code();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    String bUserName = dataSnapshot.child("u").getValue(String.class);
                    String bID = dataSnapshot.child("i").getValue(String.class);
                    String img = dataSnapshot.child("m").getValue(String.class);
                    listener.onQrImageListened(bUserName, bID, img);
                } else {
                    listener.onQrImageListened("", "", "");
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                listener.onQrImageListened("", "", "");
            }
        });

    }

    public interface OnAdImageLoadedListener {
        void onAdImageLoadedListened();
    }

    public interface OnAdImageListener {
        void onAdImageListened(String ph_name,String duration, String img);
    }

    public interface OnQrImageListener {
        void onQrImageListened(String userName, String id, String img);
    }


}
