/*
 * Shows a full-screen dialog with the caller's text and drawable and no buttons. The back key is
 * the only way out, and it closes both the dialog and the host activity.
 */
package com.valdador.dev;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class customMasterDialog extends DialogFragment {
    TextView txtV;
    ImageView imgV;
    String txt;
    Drawable img;


    /**
     * The values are stored until onCreateDialog fills txtV and imgV with them.
     */
    public customMasterDialog(String txt, Drawable img) {
        this.txt = txt;
        this.img = img;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        dialog.setContentView(R.layout.master_view);
        txtV = dialog.findViewById(R.id.txt);
        imgV = dialog.findViewById(R.id.img);
        txtV.setText(txt);
        imgV.setImageDrawable(img);

        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Checking ACTION_DOWN keeps one back press from running this twice, once for the
            // press and once for the release.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                dismiss();
                requireActivity().finish();
                return true;
            }
            return false;
        });

        return dialog;


    }

}
