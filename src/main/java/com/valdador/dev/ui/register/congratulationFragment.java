/*
 * Shows a completion screen. After three seconds it puts the login screen into its child container
 * and calls the hosting activity's back-press listener with true. That listener is picked up in
 * onViewCreated, and only when the activity implements the interface.
 */
package com.valdador.dev.ui.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentCongratelationBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.ui.login.LoginFragment;
import com.valdador.dev.ui.onBackPressedClickListener;

public class congratulationFragment extends BaseFragment {
    private FragmentCongratelationBinding binding;
    onBackPressedClickListener listener;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = (binding = FragmentCongratelationBinding.inflate(inflater, container, false)).getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.congratulation_frag_cont);

        // Posted to the main looper, so the switch runs on the UI thread 3000 ms later, well after
        // onViewCreated has had its chance to set the listener.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A member who has left this screen (its view is gone, also when the register
                // screen waits on the back stack) is not pulled back to login.
                if (getView() == null) return;
                mfragmentNavigator.switchFragment(new LoginFragment());
                listener.onBackPressedClicked(true);
            }
        }, 3000);

        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast is guarded so an activity that does not implement the interface leaves listener
        // unset instead of throwing.
        if (requireActivity() instanceof onBackPressedClickListener) {
            listener = (onBackPressedClickListener) requireActivity();
        }
    }
}
