/*
 * Shows a full-screen dialog with the caller's text and drawable and one button. A button tap is
 * passed to the listener, and the dialog stays open. The back key is the only built-in way out,
 * and it closes both the dialog and the host activity.
 */
package com.valdador.dev;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

public class customMasterBtnDialog extends DialogFragment {
    TextView txtV;
    ImageView imgV;
    AppCompatButton button;
    String txt;
    Drawable img;
    onConfirmClickListener listener;

    /**
     * Text and image are only held here; onCreateDialog writes them into the layout's views.
     */
    public customMasterBtnDialog(String txt, Drawable img, onConfirmClickListener listener) {
        this.txt = txt;
        this.img = img;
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
        dialog.setContentView(R.layout.master_btn_view);
        txtV = dialog.findViewById(R.id.txt);
        imgV = dialog.findViewById(R.id.img);
        txtV.setText(txt);
        imgV.setImageDrawable(img);
        button = dialog.findViewById(R.id.btn);
        // This handler does not dismiss the dialog, so the listener must close it if the screen
        // should change.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmClicked();
            }

        });

        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Acting only on ACTION_DOWN makes one back press run this once, not once more for its
            // ACTION_UP event.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                dismiss();
                // Finishing the activity as well means back leaves the whole screen, not just the
                // dialog.
                requireActivity().finish();
                return true;
            }
            return false;
        });

        return dialog;


    }
    public interface onConfirmClickListener {
        void onConfirmClicked();
    }
}
