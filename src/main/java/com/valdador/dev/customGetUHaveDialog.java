/*
 * Shows the get_u_have_view layout as a full-screen dialog over a semi-transparent black
 * background. Its one button reports to the caller's listener and then closes the dialog.
 */
package com.valdador.dev;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

public class customGetUHaveDialog extends DialogFragment {
    AppCompatButton GetUHave;
    OnGetUHaveListener listener;

    public customGetUHaveDialog(OnGetUHaveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        dialog.setContentView(R.layout.get_u_have_view);
        GetUHave = dialog.findViewById(R.id.GetUHave);
        // The listener is called before dismiss, so the caller acts while the dialog is still
        // attached.
        GetUHave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGetUHaveListened();
                dialog.dismiss();

            }
        });
        // Tapping outside closes the dialog without calling the listener, so the caller hears only
        // about button taps.
        dialog.setCanceledOnTouchOutside(true);
        // Both branches return false, so no key is consumed here, and back cancels the dialog as
        // usual, again without calling the listener.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            return false;
        });

        return dialog;


    }

    public interface OnGetUHaveListener {
        void onGetUHaveListened();

    }
}
