package com.valdador.dev;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Shows a full-screen, non-cancelable overlay whose image spins endlessly around its center while
 * the dialog is up. onCreateDialog inflates the layout, keeps the image in loadingImage and starts
 * the rotation, and onDestroyView clears it.
 */
public class CustomProgressDialog extends DialogFragment {

    private ImageView loadingImage;
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_custom_progress);
        loadingImage = dialog.findViewById(R.id.mSpin);
        startAnimation();
        return dialog;
    }

    // Function to start looping animation for the image view
    private void startAnimation() {
        // The pivot sits at half the view's own width and height, so the image turns about its
        // center from 0 to 360 degrees, one turn every 2000 ms.
        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setDuration(2000); // Duration of one rotation
        rotate.setRepeatCount(Animation.INFINITE); // Infinite loop
        loadingImage.startAnimation(rotate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadingImage is set only once onCreateDialog has run, so it is checked for null before
        // the rotation is cleared.
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
    }

}
