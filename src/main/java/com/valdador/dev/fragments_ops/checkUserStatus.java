/*
 * Decides from a device ID, a suspend flag, an account type and a login flag whether a user may
 * continue, and reports the outcome through one of two callback interfaces. Both listeners are
 * passed to each check call and kept in fields, so the private failure helper can reach the
 * failure listener.
 */
package com.valdador.dev.fragments_ops;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class checkUserStatus {

    boolean isHasPass = true;
    TextView status;
    Button loginBtn;
    EditText edEmail, edPass;
    Context context;
    Activity activity;
    OnFailedMessageListener listener;
    OnSuccessListener successListener;

    public checkUserStatus(Context context, TextView status, Button loginBtn, EditText edEmail, EditText edPass) {
        this.context = context;
        // The cast throws ClassCastException unless the context is an Activity.
        this.activity = (Activity) context;
        this.status = status;
        this.loginBtn = loginBtn;
        this.edEmail = edEmail;
        this.edPass = edPass;
    }

    /**
     * Used when there is no password field: edPass stays null and isHasPass is set to false.
     */
    public checkUserStatus(Context context, TextView status, Button loginBtn, EditText edEmail) {
        this.context = context;
        this.activity = (Activity) context;
        this.status = status;
        this.loginBtn = loginBtn;
        this.edEmail = edEmail;
        isHasPass = false;
    }

    /**
     * Tests run in order: the login flag, then type "U", then the device ID match, then suspend
     * equal to "0"; success fires only when all four pass. A logged-in user whose type is not "U"
     * gets no callback at all.
     */
    public void checkUserCurrentStatus(String ip, String suspend, String type, boolean isLoggedIn, OnFailedMessageListener listener, OnSuccessListener successListener) {
        this.listener = listener;
        this.successListener = successListener;

        // The ip argument is compared with this device's ANDROID_ID, so the caller must pass the
        // stored value in that same form.
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (isLoggedIn) {
            if (type.equals("U")) {
                if (androidID.equals(ip)) {
                    if (suspend.equals("0")) {
                        successListener.onSuccessListened();
                    } else {
                        failedMessage("Your account is suspended\nContact support");
                    }
                } else {
                    failedMessage("Unauthorized phone\nContact support to change your IP address");
                }
            }
        } else {
            failedMessage("Invalid data");
        }
    }

    private void failedMessage(String txt) {
        listener.onFailedMessageListened(txt);
    }

    public interface OnFailedMessageListener {
        void onFailedMessageListened(String failedMsg);
    }

    public interface OnSuccessListener {
        void onSuccessListened();
    }
}
