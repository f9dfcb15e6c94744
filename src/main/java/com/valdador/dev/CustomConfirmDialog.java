/*
 * Shows a full-screen, non-cancelable confirmation dialog with a message and two icons, and
 * reports a confirm tap to whichever listeners the caller has armed. The caller builds it with
 * both listeners, may set the message with setVal, and arms callbacks with setConfirmClicked or
 * setCancelClicked. The message must be set before the dialog is built, because onCreateDialog
 * reads it only once, while the flags are read at tap time. The back key is swallowed, so only the
 * icons close it.
 */
package com.valdador.dev;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class CustomConfirmDialog extends DialogFragment {

    ImageView confirmIcon;
    ImageView cancelIcon;
    String val;
    TextView txt;
    OnConfirmListener listener;
    OnCancelListener cancelListener;
    /**
     * Set through setConfirmClicked; when true, a tap on the confirm icon calls listener with
     * true.
     */
    boolean isConfirmClicked;
    /**
     * Set through setCancelClicked; when true, the same confirm tap also calls cancelListener with
     * true, after listener if both flags are set.
     */
    boolean isCancelClicked;
    /** For the fragment manager, which rebuilds the dialog after recreation without its listeners. */
    public CustomConfirmDialog() {
    }

    public CustomConfirmDialog(OnConfirmListener listener, OnCancelListener cancelListener) {
        this.listener=listener;
        this.cancelListener=cancelListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks dismissal by back or outside tap at the fragment level; onCreateDialog repeats
        // this on the Dialog itself.
        setCancelable(false);
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_view);
        txt=dialog.findViewById(R.id.txt);
        // A null message leaves the layout's own text in place.
        if (getVal()!=null){
            txt.setText(getVal());
        }
        confirmIcon=dialog.findViewById(R.id.t_icon);
        cancelIcon=dialog.findViewById(R.id.r_icon);
        confirmIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With both flags true, one tap calls listener and then cancelListener, each with
                // true; with neither flag set, the tap only dismisses.
                if (isConfirmClicked){
                    listener.onConfirmListened(true);
                }
                if (isCancelClicked){
                    cancelListener.onCancelListened(true);
                }
                dialog.dismiss();
            }
        });
        // The cancel icon only dismisses and never calls either listener.
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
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
    public interface OnConfirmListener{
        void onConfirmListened(boolean isConfirmClicked);
    } public interface OnCancelListener{
        void onCancelListened(boolean isCancelClicked);
    }

    public boolean isConfirmClicked() {
        return isConfirmClicked;
    }

    public void setConfirmClicked(boolean confirmClicked) {
        isConfirmClicked = confirmClicked;
    } public void setCancelClicked(boolean CancelClicked) {
        isCancelClicked = CancelClicked;
    }
}
