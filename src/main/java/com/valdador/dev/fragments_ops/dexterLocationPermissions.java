/*
 * Drives the location-permission flow for an activity: it asks for fine and coarse location
 * through Dexter, then reports success to a registered listener, shows a dialog asking for GPS to
 * be switched on, or sends the user to the app's system settings when a permission is permanently
 * denied. The GPS state is cached in checkGPS, read in the constructor and refreshed only by the
 * GPS dialog's button, and the permission callback tests that cached value before it looks at the
 * permission result. resumeEnabled records that the settings screen was opened, for a caller to
 * read back afterwards. The context must be an Activity, and an AppCompatActivity for the dialogs.
 */
package com.valdador.dev.fragments_ops;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.valdador.dev.R;
import com.valdador.dev.customMasterBtnDialog;

import java.util.List;

public class dexterLocationPermissions {

    boolean resumeEnabled = false;
    /**
     * A snapshot of the GPS provider state; GPS turned on elsewhere is not seen until
     * checkGPSStatus runs again.
     */
    boolean checkGPS;
    Context context;
    /**
     * Optional; when null, a full grant is only logged.
     */
    onPermissionGrantedClickListener listener;
    customMasterBtnDialog gpsDialog, settingsDialog;
    Activity activity;

    public dexterLocationPermissions(Context context) {
        this.context = context;
        activity = (Activity) context;
        checkGPS = checkGPSStatus();
    }

    public void requestAllLocationPermissions() {

        Log.e("TAG1", "requestAllLocationPermissions");
        Dexter.withContext(context)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

                        // With GPS off, the permission result is ignored and the GPS dialog is
                        // shown instead, even when everything was granted; confirming that dialog
                        // with GPS on runs the request again.
                        if (checkGPS) {
                            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                Log.e("TAG1", "granted");
                                if (listener != null) {
                                    listener.onPermissionGrantedClicked(true);
                                }
                            } else {
                                // A denial that is not permanent ends here with no callback and no
                                // dialog.
                                checkIsDeniedPermanently(multiplePermissionsReport);
                            }
                        } else {
                            displayGPSMessage();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // The request goes on without showing any rationale to the user.
                        permissionToken.continuePermissionRequest();
                        Log.e("TAG1", "continuePermissionRequest");
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError dexterError) {

            }
        })
                .onSameThread()
                .check();
    }

    public void setonPermissionGrantedClickListener(onPermissionGrantedClickListener listener) {
        this.listener = listener;
    }

    private void checkIsDeniedPermanently(MultiplePermissionsReport multiplePermissionsReport) {

        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            displayPermissionSettingsMessage();
            Log.e("TAG1", "Denied");

        }
    }

    public void displayGPSMessage() {

        // Each call builds a new dialog and stores it in gpsDialog, which its own confirm handler
        // then dismisses.
        gpsDialog = new customMasterBtnDialog(
                context.getString(R.string.gps_message),
                ContextCompat.getDrawable(context, R.drawable.map_location),
                new customMasterBtnDialog.onConfirmClickListener() {
                    @Override
                    public void onConfirmClicked() {
                        // Re-reads the GPS state on confirm: if it is still off, the same kind of
                        // dialog is shown again; if it is on, the permission request runs again
                        // and this time passes the GPS test.
                        checkGPS = checkGPSStatus();

                        if (!checkGPS) {
                            gpsDialog.dismiss();
                            displayGPSMessage();
                        } else {

                            gpsDialog.dismiss();
                            requestAllLocationPermissions();
                        }
                    }
                }
        );

        FragmentTransaction fragmentTransaction =
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        // Both dialogs in this class are shown under the tag "mtd".
        gpsDialog.show(fragmentTransaction, "mtd");
    }

    /**
     * Sends the user to this app's system settings page. resumeEnabled set to true lets the caller
     * know to recheck on return.
     */
    public void displayPermissionSettingsMessage() {
        settingsDialog = new customMasterBtnDialog(
                "App needs permission to continue\nGo to settings to modify permissions",
                ContextCompat.getDrawable(context, R.drawable.map_location),
                new customMasterBtnDialog.onConfirmClickListener() {
                    @Override
                    public void onConfirmClicked() {
                        settingsDialog.dismiss();
                        // Set before settings opens, so the flag is already true by the time the
                        // activity resumes.
                        setResumeEnabled(true);
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        // The result returns to the activity's onActivityResult under request code
                        // 1010.
                        int requestCode = 1010;
                        activity.startActivityForResult(intent, requestCode);

                    }
                }
        );
        FragmentTransaction fragmentTransaction =
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        settingsDialog.show(fragmentTransaction, "mtd");
    }

    public boolean checkGPSStatus() {

        LocationManager lm =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network-based location being on still gives false.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void setResumeEnabled(boolean resumeEnabled) {
        this.resumeEnabled = resumeEnabled;
    }

    public boolean isResumeEnabled() {
        return resumeEnabled;
    }

    public boolean checkPermissions() {

        // Gives false only when both permissions are denied. Example: coarse granted and fine
        // denied gives true, so approximate location alone passes.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            Log.e("TAG2", "not granted");
            return false;
        } else {
            Log.e("TAG2", " granted");
            return true;

        }
    }


    public interface onPermissionGrantedClickListener {
        /**
         * In the code here the only value ever passed is true.
         */
        void onPermissionGrantedClicked(boolean granted);
    }
}
