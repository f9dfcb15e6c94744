/*
 * Holds PIN-related server operations for the signed-in user, with the same database,
 * DB_References, SecureUserManager and progress dialog setup as the other ops classes. Its one
 * helper reads a given reference once. When that read completes, it raises the total and valid
 * promo counters through mainDashboardOps and dismisses the dialog.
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

public class pinOps {

    DatabaseReference myRef;

    FirebaseDatabase database;

    DB_References ref;

    SecureUserManager secureUserManager;

    users user;

    CustomProgressDialog progressDialog;

    Context context;

    private FragmentManager fragmentManager;

    public pinOps(Context context, FragmentManager fragmentManager) {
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
     * Any completed read of server, even of a missing node, leads to the counter increment, since
     * the snapshot is not examined.
     */
    private void getPinFirst(DatabaseReference server,String PinId) {

        server.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // A fresh mainDashboardOps is built from the stored context to issue the two
                // server-side increments.
                new mainDashboardOps(context).incrementTotalAndValidPromoCounter();

                progressDialog.dismiss();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

                // On cancellation the counters are left unchanged and only the dialog is closed.
                progressDialog.dismiss();
            }

        });

    }

}
