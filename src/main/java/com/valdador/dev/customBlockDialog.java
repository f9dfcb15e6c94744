/*
 * Builds a full-screen notice dialog from the master_view layout with one fixed message.
 * onCreateDialog creates the dialog and the binding together. onDestroyView drops the binding, so
 * it lives only as long as the dialog's views.
 */
package com.valdador.dev;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valdador.dev.databinding.MasterViewBinding;

/**
 * Full-screen notice, shown over the master_view layout, telling the member that the financing
 * program has stopped for them, so the gradient and levels screens stay closed. It only informs:
 * back or a touch closes it and the member stays on the current screen.
 */
public class customBlockDialog extends DialogFragment {

    /**
     * Set in onCreateDialog and null again after onDestroyView, so read it only between those two
     * calls.
     */
    MasterViewBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Translucent black window background, so the screen behind shows dimmed wherever the
        // layout has no background of its own.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        // Inflated without a parent, since the dialog window is the container for the root.
        binding = MasterViewBinding.inflate(requireActivity().getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // The image keeps the one set in the layout.
        binding.txt.setText("The financing program has stopped for your account.\nContact support for more details.");
        // The dialog fills the screen, so a touch anywhere on it closes it.
        binding.getRoot().setOnClickListener(v -> dismiss());

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
