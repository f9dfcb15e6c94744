/*
 * Runs two one-shot database reads at start-up. mCheckSkb copies the root "skb" value into
 * SecureUserManager and reports through OnStoreListener whether it got one. mCheckUpdate compares
 * the published version number with the installed versionCode. It then either records in the
 * static isUpToDate that the app is current or shows a blocking update dialog on the activity
 * passed to the constructor. haveNetworkConnection is a local check that needs no database.
 */
package com.valdador.dev.fragments_ops;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.core.content.pm.PackageInfoCompat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.databinding.UpdateViewBinding;
import com.valdador.dev.server_ops.DB_References;

/**
 * Start-up checks against the database: fetching the shared data key "skb" and comparing the
 * installed version with the newest one published at ASDB/APV.
 */
public class checkUpdate {

    /**
     * True once a check in this process has found the installed version current. It lives as
     * long as the process, so the check runs once per app start rather than on every recreation
     * of the screen that asks for it; a new start checks again.
     */
    private static boolean isUpToDate = false;

    Context context;
    SecureUserManager secureUserManager;
    DB_References ref;
    /**
     * Kept so that a second outdated answer does not stack another dialog over one already
     * showing.
     */
    Dialog updateDialog;

    /**
     * mCheckUpdate shows its dialog on this context, so it must be an Activity for that.
     */
    public checkUpdate(Context context) {
        this.context = context;
        secureUserManager = SecureUserManager.getInstance(context);
        ref = new DB_References();
    }

    /**
     * True when the active network goes over Wi-Fi, mobile data or Ethernet. It says nothing about
     * whether the internet is actually reachable through it.
     */
    public boolean haveNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network or no capabilities all count as no connection.
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return false;
        }
        // Other transports, Bluetooth for one, give false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    /**
     * Reads the root "skb" node once and stores a non-empty value through SecureUserManager.
     * The listener gets true only when a value was stored; a missing or empty node, or a read
     * that fails, gives false.
     */
    public void mCheckSkb(OnStoreListener listener) {
        FirebaseDatabase.getInstance().getReference().child("skb")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        String skb = snapshot.getValue(String.class);
                        // An empty string is treated like a missing node, so a stored "" never
                        // overwrites a key saved earlier.
                        if (skb != null && !skb.equals("")) {
                            secureUserManager.setString("skb", skb);
                            listener.onStoreListened(true);
                        } else {
                            listener.onStoreListened(false);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Log.w("checkUpdate", "skb read failed", error.toException());
                        // The listener cannot tell a failed read from an empty node; both give
                        // false.
                        listener.onStoreListened(false);
                    }
                });
    }

    /**
     * Whether a check in this process already found the app up to date; see isUpToDate. False
     * before any check has finished, and while a newer version is published.
     */
    public boolean getUpToDateStatus() {
        return isUpToDate;
    }

    /**
     * Reads ASDB/APV once. When it is newer than the installed versionCode the update dialog is
     * shown; otherwise the app is marked up to date. A missing APV counts as up to date.
     */
    public void mCheckUpdate() {
        // APV is read once, not watched, so a version published while the app runs is seen only on
        // the next call.
        ref.admin_setting().child("APV").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Null when APV is absent, which falls to the up-to-date branch below.
                Long serverVersion = snapshot.getValue(Long.class);
                long installedVersion = getInstalledVersionCode();
                // Example: APV 12 with installed versionCode 11 shows the dialog; APV 11 or 10
                // marks the app current.
                if (serverVersion != null && serverVersion > installedVersion) {
                    isUpToDate = false;
                    showUpdateDialog();
                } else {
                    isUpToDate = true;
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed read changes nothing: isUpToDate keeps its value and no dialog appears,
                // so a later call checks again.
                Log.w("checkUpdate", "APV read failed", error.toException());
            }
        });
    }

    private long getInstalledVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // PackageInfoCompat gives the full long version code on every API level, matching the
            // Long read from APV.
            return PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            // Cannot happen for the app's own package.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Full-screen dialog over update_view, built like the app's other dialogs. It cannot be
     * cancelled: bilmira opens the app's store page, and back closes the dialog together with the
     * activity, so an outdated app cannot be used past it.
     */
    private void showUpdateDialog() {
        // An application or service context has no window to show the dialog on, so nothing is
        // shown.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // The answer arrives later; the activity may be gone by then.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        UpdateViewBinding binding = UpdateViewBinding.inflate(LayoutInflater.from(activity));
        updateDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Half-transparent black behind the content, as in StatusDialog.
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        updateDialog.setCancelable(false);
        updateDialog.setContentView(binding.getRoot());

        // The app's own launcher icon, taken from its ApplicationInfo.
        binding.img.setImageDrawable(activity.getApplicationInfo().loadIcon(activity.getPackageManager()));
        binding.txt.setText("A new version of the app is available.\nPlease update to continue.");
        binding.bilmira.setText("Update now");
        binding.bilmira.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            // Opening the store page leaves the dialog up, so coming back to the app still finds
            // it blocking.
            activity.startActivity(intent);
        });

        updateDialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // ACTION_DOWN only, so one press does not finish twice.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                dialog1.dismiss();
                // finish ends only this activity; the static isUpToDate stays false.
                activity.finish();
                return true;
            }
            return false;
        });
        // Showing needs a live activity, hence the isFinishing and isDestroyed check above.
        updateDialog.show();
    }

    public interface OnStoreListener {
        /**
         * Called once per mCheckSkb, on the main thread where Firebase delivers its callbacks.
         */
        void onStoreListened(boolean isStored);
    }
}
