/*
 * Shows a full-screen, half-transparent notice with the no_net_view layout that the user cannot
 * close. The fragment and its dialog are both made non-cancelable and the back key is swallowed,
 * so only a dismiss from code removes it.
 */
package com.valdador.dev.fragments_ops;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valdador.dev.R;

/**
 * Full-screen connection-status notice over the no_net_view layout. Neither back nor a touch can
 * close it, so it goes away only when code dismisses it, once the connection is back.
 */
public class StatusDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, DialogFragment would reset its dialog to cancelable after onCreateDialog,
        // undoing the setCancelable call made there.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.no_net_view);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Consumes back on both key down and key up.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            // Other keys go on to the dialog's normal handling.
            return false;
        });

        return dialog;
    }

}
