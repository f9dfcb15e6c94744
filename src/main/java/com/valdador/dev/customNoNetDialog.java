/*
 * Shows the no_net_view layout as a full-screen dialog over a semi-transparent black background.
 * Back is swallowed, so the dialog stays up until the code that showed it dismisses it.
 */
package com.valdador.dev;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class customNoNetDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        dialog.setContentView(R.layout.no_net_view);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Returning true consumes back, so it neither cancels the dialog nor reaches the
            // activity.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });

        return dialog;


    }

}
