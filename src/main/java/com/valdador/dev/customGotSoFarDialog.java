/*
 * Shows the got_so_far layout as a full-screen, non-cancelable dialog. It closes itself after 3000
 * ms and then tells the caller's listener, which is the only way it ends.
 */
package com.valdador.dev;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class customGotSoFarDialog extends DialogFragment {
    OnDismissListener listener;

    public customGotSoFarDialog(OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Making both the fragment and the dialog non-cancelable stops taps outside from closing
        // it early.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.got_so_far);
        // The dialog is dismissed before the listener runs, so the caller can open the next screen
        // without this one still on top.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dialog.dismiss();
            listener.onDismissListened();
        }, 3000);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Consuming back keeps the 3000 ms timer as the only exit.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });


        return dialog;

    }

    public interface OnDismissListener {
        void onDismissListened();

    }
}
