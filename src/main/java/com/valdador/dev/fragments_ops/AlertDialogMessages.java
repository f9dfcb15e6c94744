/*
 * Shows the app's permission, GPS and maintenance prompts from one Activity context: two routes
 * send the user to this app's system settings page, one keeps asking until the GPS provider is on,
 * and one blocks the app until the user closes it. Dialogs built with customMasterBtnDialog are
 * shown through the support FragmentManager, so the context must be an AppCompatActivity for those
 * methods, while the AlertDialog paths need only an Activity. masterDialog holds the dialog last
 * shown so its listener can dismiss it.
 */
package com.valdador.dev.fragments_ops;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valdador.dev.R;
import com.valdador.dev.customMasterBtnDialog;

public class AlertDialogMessages {

    Context context;
    Activity activity;
    customMasterBtnDialog masterDialog;

    public AlertDialogMessages(Context context){
        this.context = context;
        // The cast means the constructor throws ClassCastException for a non-Activity context such
        // as an application context.
        activity = (Activity) context;

    }

    public void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Need Permissions");
        builder.setMessage("App needs permission to continue. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI built from this app's package name makes the settings screen open
                // on this app's own details page.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                // 1010 is the request code the activity's onActivityResult receives when the user
                // returns from settings.
                activity.startActivityForResult(intent,1010);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        builder.show();

    }

    public void displayPermissionSettingsMessage() {

        masterDialog = new customMasterBtnDialog("App needs permission to continue. You can grant them in app settings!",
                ContextCompat.getDrawable(context, R.drawable.map_location),
                new customMasterBtnDialog.onConfirmClickListener() {
                    @Override
                    public void onConfirmClicked() {
                        masterDialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivityForResult(intent,1010);

            }
        });

        // Requires the context to be an AppCompatActivity; any other Activity throws
        // ClassCastException here.
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        masterDialog.show(ft, "mtd");
    }

    public  void displayGPSMessage() {

        masterDialog = new customMasterBtnDialog(context.getString(R.string.gps_message),
                ContextCompat.getDrawable(context, R.drawable.map_location),
                new customMasterBtnDialog.onConfirmClickListener() {
                    @Override
                    public void onConfirmClicked() {
                        // On confirm the GPS state is read again; while GPS is still off the
                        // dialog is dismissed and a fresh one shown, so the user cannot leave this
                        // prompt by confirming until the provider is enabled.
                        boolean provider = checkGPSStatus();
                        if(!provider){
                            masterDialog.dismiss();
                            displayGPSMessage();
                        }else{
                            masterDialog.dismiss();
                        }
                    }
                });

        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        masterDialog.show(ft, "mtd");
    }

    public boolean checkGPSStatus() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Reports only the GPS provider; network-based location being on still yields false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }


    public void displayMaintenanceMessage(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.server_maintenance))
                .setMessage(context.getString(R.string.set_maintenance))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // finishAffinity closes this activity and those below it in the same task,
                        // ending the app's visible screens.
                        activity.finishAffinity();
                    }
                });
        builder.show();
        builder.setCancelable(false);
    }

}
