/*
 * Fills twenty TextViews with per-level counts read from a referral code's lvl node. When that
 * node does not exist yet, it hands off to serverCallBacks.setAllMlmLevels instead. The count for
 * level n is read from child path n/c under lvl and shown as text. The constructor sets up the
 * same user, progress dialog and DB_References state as the sibling ops classes.
 */
package com.valdador.dev.server_ops;

import android.content.Context;
import android.widget.TextView;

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

public class mlmLevels {

    DatabaseReference myRef;

    FirebaseDatabase database;

    DB_References ref;

    SecureUserManager secureUserManager;

    users user;

    CustomProgressDialog progressDialog;

    Context context;

    private FragmentManager fragmentManager;

    public mlmLevels(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        progressDialog = new CustomProgressDialog();
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
    }

    /**
     * userCode selects the entry under Referral_codes; l1 through l20 receive levels 1 through 20
     * in that order.
     */
    public void getMlmLevels(String userCode,TextView l1, TextView l2, TextView l3, TextView l4, TextView l5,
                             TextView l6, TextView l7, TextView l8, TextView l9, TextView l10,
                             TextView l11, TextView l12, TextView l13, TextView l14, TextView l15,
                             TextView l16, TextView l17, TextView l18, TextView l19, TextView l20) {

        DatabaseReference server = ref.Referral_codes().child(userCode).child("lvl");

        server.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Only an existing lvl node is read; the TextViews are not touched on the other
                // branch.
                if (snapshot.exists()) {

                    // The dialog is shown and dismissed within this same callback, around the
                    // twenty setText calls.
                    progressDialog.show(fragmentManager,"gui");

                    //level 1
                    l1.setText(String.valueOf(snapshot.child("1/c").getValue(int.class)));

                    //level 2
                    l2.setText(String.valueOf(snapshot.child("2/c").getValue(int.class)));

                    //level 3
                    l3.setText(String.valueOf(snapshot.child("3/c").getValue(int.class)));

                    //level 4
                    l4.setText(String.valueOf(snapshot.child("4/c").getValue(int.class)));

                    //level 5
                    l5.setText(String.valueOf(snapshot.child("5/c").getValue(int.class)));

                    //level 6
                    l6.setText(String.valueOf(snapshot.child("6/c").getValue(int.class)));

                    //level 7
                    l7.setText(String.valueOf(snapshot.child("7/c").getValue(int.class)));

                    //level 8
                    l8.setText(String.valueOf(snapshot.child("8/c").getValue(int.class)));

                    //level 9
                    l9.setText(String.valueOf(snapshot.child("9/c").getValue(int.class)));

                    //level 10
                    l10.setText(String.valueOf(snapshot.child("10/c").getValue(int.class)));

                    //level 11
                    l11.setText(String.valueOf(snapshot.child("11/c").getValue(int.class)));

                    //level 12
                    l12.setText(String.valueOf(snapshot.child("12/c").getValue(int.class)));

                    //level 13
                    l13.setText(String.valueOf(snapshot.child("13/c").getValue(int.class)));

                    //level 14
                    l14.setText(String.valueOf(snapshot.child("14/c").getValue(int.class)));

                    //level 15
                    l15.setText(String.valueOf(snapshot.child("15/c").getValue(int.class)));

                    //level 16
                    l16.setText(String.valueOf(snapshot.child("16/c").getValue(int.class)));

                    //level 17
                    l17.setText(String.valueOf(snapshot.child("17/c").getValue(int.class)));

                    //level 18
                    l18.setText(String.valueOf(snapshot.child("18/c").getValue(int.class)));

                    //level 19
                    l19.setText(String.valueOf(snapshot.child("19/c").getValue(int.class)));

                    //level 20
                    l20.setText(String.valueOf(snapshot.child("20/c").getValue(int.class)));

                    progressDialog.dismiss();

                }else {

                    // When the code has no level data, the work is delegated to serverCallBacks,
                    // and this method does not read the node again afterwards.
                    new serverCallBacks(context,fragmentManager).setAllMlmLevels();

                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

}
