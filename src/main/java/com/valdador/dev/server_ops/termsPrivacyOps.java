/*
 * Saves, edits and removes terms and privacy entries in the Realtime Database, choosing the terms
 * or the privacy node by a flag. Each new entry gets a push key that is also written into the
 * entry through setI, so a later edit can find the node again from getI. Listeners are called
 * right after writes are issued, while removal reports only on success.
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
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.terms_privacy_pojo;
import com.valdador.dev.pojos.users;

public class termsPrivacyOps {
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    DB_References ref = new DB_References();
    Context context;
    SecureUserManager secureUserManager;
    users user;
    double amountVal;
    CustomProgressDialog progressDialog;
    private FragmentManager fragmentManager;

    public termsPrivacyOps() {
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        progressDialog = new CustomProgressDialog();
    }

    /**
     * Picks the terms node when isTerms is true and the privacy node otherwise, then stores pojo
     * under a new push key after copying that key into it. The caller's pojo is changed in place,
     * so it can be passed to editTermsMaster afterwards.
     */
    public void setTermsMaster(terms_privacy_pojo pojo, boolean isTerms, OnTermsOrPrivacyListener listener) {
        DatabaseReference server;
        if (isTerms) {
            server = ref.terms_master();
        } else {
            server = ref.privacy_master();
        }
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String id = server.push().getKey();
                pojo.setI(id);
                server.child(id).setValue(pojo);
                listener.onTermsOrPrivacyListened();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }


    /**
     * Overwrites the entry whose key is pojo.getI(), so the pojo must carry the id set by
     * setTermsMaster or setPrivacyMaster. An id not yet in the node creates a new entry there.
     */
    public void editTermsMaster(terms_privacy_pojo pojo, boolean isTerms, OnTermsOrPrivacyListener listener) {
        DatabaseReference server;
        if (isTerms) {
            server = ref.terms_master();
        } else {
            server = ref.privacy_master();
        }

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child(pojo.getI()).setValue(pojo);
                listener.onTermsOrPrivacyListened();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    /**
     * Deletes one entry by its key. The listener fires only after the server confirms the delete;
     * a failure is only logged.
     */
    public void removeTerm(boolean isTerms, String itemId, OnTermRemovedListener listener) {
        DatabaseReference server;
        if (isTerms) {
            server = ref.terms_master().child(itemId);
        } else {
            server = ref.privacy_master().child(itemId);
        }

        server.removeValue().addOnSuccessListener(aVoid2 -> {
            listener.onTermRemovedListened();
        }).addOnFailureListener(e2 -> {
            Log.e("Firebase", "Failed to delete promo code: " + e2.getMessage());
        });
    }

    /**
     * Same as setTermsMaster with isTerms false: always writes to the privacy node.
     */
    public void setPrivacyMaster(terms_privacy_pojo pojo, OnTermsOrPrivacyListener listener) {
        DatabaseReference server = ref.privacy_master();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String id = server.push().getKey();
                pojo.setI(id);
                server.child(id).setValue(pojo);
                listener.onTermsOrPrivacyListened();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    public void getTermsMaster() {
        DatabaseReference server = ref.terms_master();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot snap : dataSnapshot.getChildren()) {
                    terms_privacy_pojo value = snap.getValue(terms_privacy_pojo.class);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    public interface OnTermsOrPrivacyListener {
        void onTermsOrPrivacyListened();
    }

    public interface OnTermRemovedListener {
        void onTermRemovedListened();
    }
}
