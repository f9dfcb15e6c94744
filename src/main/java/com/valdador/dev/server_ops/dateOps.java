/*
 * Gets the current date from the database server's clock rather than the device's. Each method
 * writes ServerValue.TIMESTAMP into a node, waits for the write to finish, reads the node back to
 * get the milliseconds the server filled in, and formats them as dd/MM/yyyy for the caller's
 * listener. getCurrentDate uses the universal date node, and setParentDate uses a child of a
 * referral code entry. Each writes only when its parent node already exists.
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
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.users;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class dateOps {

    Context context ;
    users user ;
    SecureUserManager secureUserManager ;
    FirebaseDatabase database;
    CustomProgressDialog progressDialog ;
    DB_References ref;
    DatabaseReference myRef;



    public dateOps( Context context) {
        this.context = context ;
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        this.secureUserManager = SecureUserManager.getInstance(context) ;
        user = secureUserManager.getUser() ;

    }
    /**
     * If the universal date node is missing, or the read-back fails, the listener is never called.
     */
    public void getCurrentDate( OnDateRetrievedListener listener) {

       DatabaseReference server = ref.universal_date();
       server.addListenerForSingleValueEvent(new ValueEventListener() {
           @Override
           public void onDataChange(@NonNull DataSnapshot snapshot) {
               if (snapshot.exists()) {
               server.child("CT")
                       .setValue(ServerValue.TIMESTAMP,(error, ref) -> {

                           // The write callback's error is not checked; the read-back runs anyway,
                           // and only a successful, existing result reaches the listener. Here ref
                           // is the written CT child, hiding the DB_References field of the same
                           // name.
                           ref.get().addOnCompleteListener(task -> {
                               if (task.isSuccessful() && task.getResult().exists()) {

                                   // Saved timestamp
                                   Long serverCurrentTime = task.getResult().getValue(Long.class);

                                   // Format the timestamp to a readable date
                                   String date = formatDate(serverCurrentTime);
                                   listener.onDateRetrieved(date);
                               }
                           });
                       });

               }
           }

           @Override
           public void onCancelled(@NonNull DatabaseError error) {
                if (progressDialog != null) progressDialog.dismiss() ;
           }
       });

    }

    public void setParentDate(String parentId, OnParentDateRetrievedListener listener) {

       DatabaseReference server = ref.Referral_codes().child(parentId).child("GRD");

       server.addListenerForSingleValueEvent(new ValueEventListener() {
           @Override
           public void onDataChange(@NonNull DataSnapshot snapshot) {
               if (snapshot.exists()){
                   Long value = snapshot.child("s").getValue(Long.class);

                   // The timestamp is written to f under GRD of the given referral code, so each
                   // call replaces the server time stored there.
                   server.child("f")
                           .setValue(ServerValue.TIMESTAMP,
                                   (error, ref) -> {
                                       // After data is written, retrieve the timestamp
                                       ref.get().addOnCompleteListener(task -> {
                                           if (task.isSuccessful() && task.getResult().exists()) {
                                               Long serverCurrentTime = task.getResult().getValue(Long.class);
                                               String date = formatDate(serverCurrentTime);
                                               listener.onParentDateRetrieved(date);
                                           }
                                       });
                                   });
               }
           }

           @Override
           public void onCancelled(@NonNull DatabaseError error) {
               if (progressDialog != null) progressDialog.dismiss();
           }
       });
    }

    /**
     * timeInMillis must be non-null; both callers pass a value only after checking that the
     * read-back exists. The date uses the device's default time zone, so 0 prints 01/01/1970 in
     * UTC but 31/12/1969 west of it.
     */
    private String formatDate(Long timeInMillis) {
        // Format the timestamp as "dd/MM/yyyy"
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date date = new Date(timeInMillis);
        return sdf.format(date);
    }


    public interface OnDateRetrievedListener {
        void onDateRetrieved(String date);
    }

    public interface OnParentDateRetrievedListener {
        void onParentDateRetrieved(String date);
    }

}
