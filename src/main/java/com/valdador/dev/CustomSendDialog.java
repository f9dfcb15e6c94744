package com.valdador.dev;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Shows a full-screen, non-cancelable message dialog with no buttons, so it stays up until the
 * caller dismisses the fragment. Text given to setVal before the dialog is built replaces the
 * layout's message; later calls do not update the view already shown.
 */
public class CustomSendDialog extends DialogFragment {

    String val;
    TextView txt;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops the fragment from being dismissed by back or outside taps; the Dialog is also made
        // non-cancelable below.
        setCancelable(false);
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.send_view);
        txt=dialog.findViewById(R.id.txt);
        if (getVal()!=null){
            txt.setText(getVal());
        }
        // Back is consumed here as a second guard, so the dialog cannot close itself on that key.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true; // consume backPressed
            }
            return false;
        });
        return dialog;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
