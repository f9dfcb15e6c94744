/*
 * Builds a full-screen spinner dialog that the user cannot close. onCreateDialog sets up the
 * window, finds the image and starts its rotation, and onDestroyView stops the rotation when the
 * dialog's views go away. The only shared state is loadingImage, which is set in the first method
 * and read in the second.
 */
package com.valdador.dev.custom_dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valdador.dev.R;

/**
 * Full-screen, non-cancelable spinner shown while the MLM referral work runs in the background.
 * Back is swallowed, so it closes only when the caller dismisses it once the work has finished.
 */
public class CustomProgressMlmDialog extends DialogFragment {

    /**
     * The spinning image from dialog_custom_progress. It is null until onCreateDialog runs.
     */
    private ImageView loadingImage;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        // Stops cancelling by an outside touch or by back. The key listener below holds back on
        // its own as well.
        dialog.setCancelable(false);
        // The content must be set before findViewById, which finds nothing on a dialog with no
        // content.
        dialog.setContentView(R.layout.dialog_custom_progress);
        // Assigned before startAnimation, which uses it without a null check.
        loadingImage = dialog.findViewById(R.id.mSpin);
        startAnimation();
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Consumes back on both key down and key up.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            // Every key other than back gets the dialog's normal handling.
            return false;
        });
        return dialog;
    }

    // One full turn about the image's centre every 2000 ms, repeated until the view goes away.
    private void startAnimation() {
        // Pivot values are fractions of the view's own size, so for a 48 by 48 pixel image the
        // pivot is at (24, 24).
        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setDuration(2000);
        // INFINITE repeats the turn without end, so the clearAnimation call in onDestroyView is
        // what stops it.
        rotate.setRepeatCount(Animation.INFINITE);
        loadingImage.startAnimation(rotate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if the dialog was never built. Clearing ends the infinite animation with the view.
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
    }

}
