/*
 * Base class for the app's fragments that wires views to navigation. onAttach stores the context
 * and takes a navigator from the host activity, which must implement FragmentNavigationProvider.
 * The click helpers either hand the target fragment to that navigator or replace a given container
 * directly on the activity's FragmentManager with a back-stack entry. A shared progressDialog
 * field lets one method show the loading dialog and another dismiss it, and a timed variant shows
 * it for one second before switching fragments.
 */
package com.valdador.dev.fragments_ops;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.FragmentNavigationProvider;
import com.valdador.dev.MainActivity;
import com.valdador.dev.R;

public class BaseFragment extends Fragment {

    Context context;
    Activity activity;
    /**
     * Set in onAttach; every NavigateTo helper uses it, so those helpers depend on onAttach having
     * run first.
     */
    protected mFragmentNavigator mfragmentNavigator;
    CustomProgressDialog progressDialog;

    BottomNavigationView navView;

    @Override
     public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Cast assumes the host is an Activity; onAttach runs before the view exists, so these
        // fields are ready when click listeners fire.
        activity  = (Activity) context;
        // Initialize the mfragmentNavigator from the activity
        if (context instanceof FragmentNavigationProvider) {
            mfragmentNavigator = ((FragmentNavigationProvider) context).getFragmentNavigator();
        } else {
            // The host type is checked eagerly so a wrong activity fails at attach time rather
            // than on the first click.
            throw new IllegalStateException("Activity must implement mFragmentNavigator");
        }
    }

    protected void BtnOnClickNavigateTo(Button btn, Fragment fragment, String userId) {
        btn.setOnClickListener(view -> {
            loadingAnimatorFun();
            // userId travels with the target fragment to the navigator's switchFragmentExtraForID.
            mfragmentNavigator.switchFragmentExtraForID(fragment,userId); // Use mfragmentNavigator to switch fragment

        });
    }
    protected void BtnOnClickNavigateTo(Button btn, Fragment fragment) {
        btn.setOnClickListener(view -> {
            loadingAnimatorFun();
            mfragmentNavigator.switchFragment(fragment);

        });
    }
    /**
     * The Into variants bypass mfragmentNavigator and replace the given container with a
     * back-stack entry. Any history the navigator keeps does not see these transitions.
     */
    protected void BtnOnClickNavigateInto(Button btn, int containerID, Fragment fragment) {
        btn.setOnClickListener(view -> {
            loadingAnimatorFun();
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(containerID, fragment)
                    .addToBackStack(null)
                    .commit();

        });
    }


    /**
     * Unlike the other helpers, this one skips loadingAnimatorFun before switching.
     */
    protected void textOnClickNavigateTo(TextView textView, Fragment fragment) {
        textView.setOnClickListener(view ->{
            mfragmentNavigator.switchFragment(fragment);
        });
    }

    protected void imgOnClickLoadingNavigateTo(ImageView img, Fragment fragment) {
        img.setOnClickListener(view -> {
            loadingAnimatorFun();
            mfragmentNavigator.switchFragment(fragment);
        });
    }
    /**
     * Same container-replacing path as BtnOnClickNavigateInto, bound to an image instead of a
     * button.
     */
    protected void imgOnClickLoadingNavigateInto(ImageView img, int containerID, Fragment fragment) {
        img.setOnClickListener(view -> {
            loadingAnimatorFun();
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(containerID, fragment)
                    .addToBackStack(null)
                    .commit();
        });
    }

    protected void linearOnClickNavigateTo(LinearLayout linearLayout, Fragment fragment) {
        linearLayout.setOnClickListener(view -> {
            loadingAnimatorFun();
            mfragmentNavigator.switchFragment(fragment);
        });
    }
    protected void linearOnClickNavigateInto(LinearLayout linearLayout, int containerID, Fragment fragment) {
        linearLayout.setOnClickListener(view -> {
            loadingAnimatorFun();
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(containerID, fragment)
                    .addToBackStack(null)
                    .commit();
        });
    }

    protected void termsTextOnClickNavigateTo(TextView textView, Fragment fragment) {
        textView.setOnClickListener(view -> {
            // Only a MainActivity host has the bottom navigation used here; any other host throws,
            // and the fragment switch below is not reached.
            if (context instanceof MainActivity) {
                // Get the BottomNavigationView from the MainActivity
                navView = ((MainActivity) context).findViewById(R.id.nav_view);
                // Select the terms menu item
                navView.setSelectedItemId(R.id.navigation_terms);
            } else {
                throw new IllegalStateException("Activity must implement mFragmentNavigator");
            }
            mfragmentNavigator.switchFragment(fragment);
        });
    }

   protected void startProgressDialog() {
       // Each call creates a new dialog and overwrites the field, so dismissProgressDialog closes
       // only the most recently shown one.
       progressDialog = new CustomProgressDialog();
       FragmentManager fm = requireActivity().getSupportFragmentManager();
       progressDialog.show(fm, "LoadingDialog");
    }


    protected void dismissProgressDialog() {
       // Throws NullPointerException if startProgressDialog or the timed variant has not run at
       // least once on this fragment.
       progressDialog.dismiss();
    }

    public void startProgressDialogForSecondThenSwitchFragmentTo(Fragment fragment) {
        progressDialog = new CustomProgressDialog();
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        progressDialog.show(fm, "LoadingDialog");

        // Use Handler to delay the switch for 1 second
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // dismissAllowingStateLoss still works if the activity saved its state during the
            // one-second wait, where plain dismiss could throw.
            progressDialog.dismissAllowingStateLoss(); // Dismiss the dialog
            // Runs on the main looper 1000 ms after posting, after the dialog is dismissed, so the
            // switch happens once loading is hidden.
            mfragmentNavigator.switchFragment(fragment); // Switch to the selected fragment
        }, 1000); // 1 second delay
    }

    /**
     * Called before navigation by most click helpers; the body here does nothing, and a subclass
     * can override it.
     */
    public void loadingAnimatorFun() {
    }


}
