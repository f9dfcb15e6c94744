/*
 * Runs a per-user security-code window stored in Firebase Realtime Database under the signed-in
 * user's ID, holding the code C, the statuses CS and PS, the server time CT and the end time ET.
 * Opening a window writes CT as a server timestamp, reads it back and stores ET three minutes
 * later. A CountDownTimer then shows the remaining time in countdownTextView. Status checks first
 * refresh CT, so ET is compared against server time rather than the device clock. When time runs
 * out the status is written as expired, a timeout message is shown and MainActivity replaces the
 * current activity. Results reach callers through the listener interfaces, set by the setters or
 * passed per call.
 */
package com.valdador.dev.fragments_ops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.MainActivity;
import com.valdador.dev.R;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.DB_References;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class securityCodeCountdown extends BaseFragment {

    TextView countdownTextView ,statusTextView;
    DB_References ref;
    users user;
    CustomProgressDialog progressDialog;
    String ID;
    /**
     * Root reference of the default database. updateStatusToExpired builds its status path from
     * here, while the other methods go through ref.security_code().
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    Activity activity ;
    Context context;
    SecureUserManager secureUserManager ;
    securityCodeListener listener;
    isCodeExpiredListener expiredListener;
    /**
     * Held so that cancelCountdown and startCountdown can stop the running window. It is null
     * until the first countdown starts.
     */
    CountDownTimer timer;


    /**
     * Casts context to Activity, so it must be an Activity. This is the only constructor that sets
     * the activity and both text views, which startCountdown and the timeout path of
     * updateStatusToExpired write to. ID comes from the stored user and keys every database path
     * in this class.
     */
    public securityCodeCountdown(Context context, TextView statusTextView, TextView countdownTextView) {
        this.context = context;
        this.activity =  (Activity) context ;
        this.countdownTextView = countdownTextView;
        this.statusTextView = statusTextView;
        ref = new DB_References();
        progressDialog = new CustomProgressDialog();
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        ID = user.getI();
    }

    /**
     * Leaves the activity and both text views null. With this form, only methods that touch no
     * view or activity can run, such as getSecurityCode, setSecurityCode and getStatus.
     */
    public securityCodeCountdown(Context context) {
        this.context = context;
        ref = new DB_References();
        progressDialog = new CustomProgressDialog();
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        ID = user.getI();
    }

    /**
     * Opens a new three-minute window of the kind chosen by isPassword. The loading dialog shown
     * here is dismissed by startCountdown 300 ms after the timer starts, or directly when the
     * update or the read-back fails.
     */
    public void setNew3MinsCountDownTime(FragmentManager fragmentManager,boolean isPassword) {

        progressDialog.show(fragmentManager, "LoadingDialog");
        DatabaseReference server = ref.security_code().child(ID);
        // Set CT and the statuses in the same update call
        Map<String, Object> map = new HashMap<>();

        // Set CT to current timestamp
        map.put("CT", ServerValue.TIMESTAMP);

        // Mark the requested kind active and the other one expired
        if (isPassword) {
            map.put("PS", "active");
            map.put("CS", "expired");
        }else {
            map.put("CS", "active");
            map.put("PS", "expired");
        }

        // CT is read back only after the update completes, because ServerValue.TIMESTAMP is
        // resolved by the server and its value is not known locally.
        server.updateChildren(map).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Fetch the CT value we just set, and then add 3 minutes to it to get ET
                server.child("CT").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        long currentTime = snapshot.getValue(Long.class);
                        // For example, a CT of 1,000,000 gives an ET of 1,180,000 and a timer of
                        // 180,000 ms.
                        long endTime = currentTime + (3 * 60 * 1000);  // 3 minutes

                        // Update ET to the calculated end time
                        server.child("ET").setValue(endTime);
                        // ET is written without waiting for completion. The countdown uses the
                        // local values, not the stored ET.
                        startCountdown(endTime, currentTime, isPassword, true);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        progressDialog.dismiss();
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Resumes an existing window. It reads ET, refreshes CT with the server time, then either
     * restarts the timer for the remaining time or marks the kind expired, which shows the timeout
     * and returns to MainActivity.
     */
    public void RetrieveServerTime(FragmentManager fragmentManager,boolean isPassword,isDoneListener listener) {

        DatabaseReference server = ref.security_code().child(ID);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    Long serverEndTime = snapshot.child("ET").getValue(Long.class);

                    // Update CT to the current server timestamp
                    server.child("CT").setValue(ServerValue.TIMESTAMP, (error, ctRef) -> {
                        ctRef.get().addOnCompleteListener(task -> {
                            if (task.isSuccessful() && task.getResult().exists()) {
                                Long serverCurrentTime = task.getResult().getValue(Long.class);
                                // When ET or CT is absent nothing is started or expired, and only
                                // the done callback below still runs.
                                if (serverEndTime != null && serverCurrentTime != null) {
                                    if (serverEndTime - serverCurrentTime > 0) {
                                        startCountdown(serverEndTime, serverCurrentTime,isPassword,false);
                                    } else {
                                        updateStatusToExpired(isPassword,false);
                                    }
                                }
                            }
                        });
                    });
                }
                // Posted one second after the first read whether or not the node exists, without
                // waiting for the CT write and read chain above. If the read is cancelled it never
                // runs.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    listener.isDoneCallBacks();
                },1000);

            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /**
     * Delivers the stored code C to the listener set by setOnSecurityCodeListener. It passes null
     * when C is absent or the read is cancelled, and every branch dismisses the loading dialog
     * first.
     */
    public void getSecurityCode(FragmentManager fragmentManager) {
        // Retrieve the security code from DB
        progressDialog.show(fragmentManager, "LoadingDialog");
        ref.security_code().child(ID).child("C").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Without a stored C the listener gets null, which matches no typed code.
                if (snapshot.exists()) {
                    String securityCode = snapshot.getValue(String.class);
                    progressDialog.dismiss();
                    if (listener != null) {
                        listener.securityCodeCallBacks(securityCode);
                    }
                } else {
                    progressDialog.dismiss();
                    if (listener != null) {
                        listener.securityCodeCallBacks(null);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                progressDialog.dismiss();
                if (listener != null) {
                    listener.securityCodeCallBacks(null);
                }
            }
        });
    }

    /**
     * Writes C under the user's node; the single read only sequences the write and its snapshot is
     * not used. isDoneCallBacks runs right after the write is issued rather than on its
     * completion, and never runs if the read is cancelled.
     */
    public void setSecurityCode(String securityCode,isDoneListener listener) {
        // Set new security code
        DatabaseReference server = ref.security_code().child(ID);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                server.child("C").setValue(securityCode);
                listener.isDoneCallBacks();

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    /**
     * Reports through the expired listener whether the active window has run out, comparing ET
     * with a CT first refreshed to server time. Nothing is reported if the write fails, the node
     * is missing or the read is cancelled.
     */
    public void getStatus(FragmentManager fragmentManager) {

        DatabaseReference server = ref.security_code().child(ID);

        // Update CT to the current server timestamp
        server.child("CT").setValue(ServerValue.TIMESTAMP).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {

                server.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (snapshot.exists()) {

                            // Both statuses must exist. When either is missing, the code kind
                            // (isPassword false) is reported expired.
                            if (snapshot.hasChild("CS") && snapshot.hasChild("PS")) {
                                String status = snapshot.child("CS").getValue(String.class);
                                String passStatus = snapshot.child("PS").getValue(String.class);

                                boolean checkCodeStatus = status.equals("active");
                                boolean checkPassStatus = passStatus.equals("active");

                                // An active password window takes precedence; otherwise the code
                                // status is checked, whether it is active or expired.
                                if (checkPassStatus) {
                                    checkStatus(server,snapshot,passStatus,true);
                                } else {
                                    checkStatus(server,snapshot,status,false);
                                }

                            }else {
                                checkNSetCodeExpiredCallBacks(false,true); // When code Expired , doesn't exist
                            }

                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });
            }
        });
    }
    /**
     * Reports expired at once for a stored expired status. Otherwise it compares ET against CT,
     * and when the window has passed it also writes the expired status so later checks find it
     * directly.
     */
    private void checkStatus(DatabaseReference server,DataSnapshot snapshot,String status, boolean isPassword) {
        if (status.equals("expired")){
            checkNSetCodeExpiredCallBacks(isPassword,true); // When code Expired , flag is True
        }else { // When code not Expired , flag is False
            Long serverEndTime = snapshot.child("ET").getValue(Long.class);
            long serverCurrentTime = snapshot.child("CT").getValue(Long.class);

            // Only a negative remainder expires here, so ET equal to CT still counts as live. A
            // window without ET has no end time and counts as expired.
            if (serverEndTime == null || serverEndTime - serverCurrentTime < 0){

                if (isPassword){
                    server.child("PS").setValue("expired");
                }else {
                    server.child("CS").setValue("expired");
                }
                checkNSetCodeExpiredCallBacks(isPassword,true); // When code Expired Locally , flag is True

            }else { // When code not Expired Locally , flag is False
                checkNSetCodeExpiredCallBacks(isPassword,false);
            }

        }
    }

    /**
     * Runs for endTime minus serverCurrentTime milliseconds, ticking each second. Only the
     * difference of two server times is used, so an offset in the device clock does not shift it.
     */
    private void startCountdown( long endTime , long serverCurrentTime,boolean isPassword, boolean isNew) {

        // A window started again replaces the running one.
        cancelCountdown();
        timer = new CountDownTimer(endTime - serverCurrentTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTextView.setText(formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                countdownTextView.setText("00:00");
                updateStatusToExpired(isPassword,false);  // pass false, so it also shows the timeout and returns to MainActivity
            }
        }.start();
        // Only a new window has the loading dialog open from setNew3MinsCountDownTime, so only
        // then is it dismissed.
        if (isNew){
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            }, 300);
        }

    }

    /** Stops the running window's timer, so that a screen that has gone away is not timed out. */
    public void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * With isSuccess true this only records the expired status. With false it also shows the
     * timeout message and, one second later, starts MainActivity and finishes the current
     * activity. Nothing further happens if the write fails.
     */
    public void updateStatusToExpired(boolean isPassword,boolean isSuccess) {

        DatabaseReference server;

        if (isPassword){
            server = myRef.child("SCD").child(ID).child("PS");
        }else {
            server = myRef.child("SCD").child(ID).child("CS");
        }
        server.setValue("expired").addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Status updated to expired
                if(!isSuccess){
                    statusTextView.setText(R.string.time_out_process);

                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent =new Intent(activity , MainActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    },1000);
                }
                // Firebase log
                Log.d("Firebase","The security code has been expired");
            }
        });
    }

    /**
     * Truncates to whole seconds: 125,999 ms gives 125 s, which is 2 min 5 s, shown as "02:05".
     * Anything under 1,000 ms shows "00:00".
     */
    private String formatTime(long millis) {
        int seconds = (int) (millis / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format(Locale.ENGLISH ,"%02d:%02d", minutes, seconds);
    }

    /**
     * Forwards only when an expired listener is set, so callers that never set one get no result
     * from getStatus.
     */
    private void checkNSetCodeExpiredCallBacks(boolean isPassword , boolean codeExpired) {
        if (expiredListener!= null) {
            expiredListener.codeExpiredCallBacks(isPassword , codeExpired);
        }
    }

    public void setOnSecurityCodeListener(securityCodeListener listener) {
        this.listener = listener;
    }

    public void setOnCodeExpiredListener(isCodeExpiredListener listener) {
        this.expiredListener = listener;
    }

    public interface StatusExpiredListener {
        void StatusExpiredListened();
    }
    /**
     * codeExpired is true when the window of the given kind has run out, has no end time, or its
     * statuses are missing.
     */
    public interface isCodeExpiredListener {
        void codeExpiredCallBacks(boolean isPassword,boolean codeExpired);
    }
    public interface securityCodeListener {
        void securityCodeCallBacks(String securityCode);
    }

    public interface isDoneListener {
        void isDoneCallBacks();
    }
}
