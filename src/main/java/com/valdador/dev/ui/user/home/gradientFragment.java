/*
 * Shows the day level reported by gradiantOps by colouring one of the bound views d1 through d10
 * green. A back-press callback registered in onCreate swaps userHomeFragment in through
 * mfragmentNavigator. That navigator is only created in onCreateView, for the gradientCont
 * container, so the callback depends on the view having been built first. The level arrives
 * through an asynchronous listener after onCreateView has already returned the root view.
 */
package com.valdador.dev.ui.user.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentGradientBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.gradiantOps;

public class gradientFragment extends BaseFragment {
    SecureUserManager secureUserManager;
    FragmentGradientBinding binding;
    users user;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is owned by this fragment, so it is active only while the fragment is at
        // least started and is removed when the fragment is destroyed. Passing true enables it at
        // once, which replaces the activity's default back handling while this screen is shown.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // This works only because back presses arrive after onCreateView has assigned
                // mfragmentNavigator.
                mfragmentNavigator.switchFragment(new userHomeFragment());
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGradientBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // The navigator is built on the child fragment manager, so fragments it switches in are
        // nested in this fragment's gradientCont container rather than attached to the activity.
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(),R.id.gradientCont);

        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();

        // The callback runs after onCreateView has returned, and it writes to binding through
        // requireContext() colours.
        new gradiantOps(requireContext()).getGradiantDaysLevel(new gradiantOps.OnDaysLevelListener() {
            @Override
            public void onDaysLevelListened(int DaysLevel) {
                // Only one view is recoloured: a level of 3 sets only d3 green and leaves d1 and
                // d2 unchanged. Any value outside 1 to 10, such as 0 or 11, matches no branch and
                // leaves every view with its layout colour.
                if (DaysLevel == 1) {
                    binding.d1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                }else if (DaysLevel == 2) {
                    binding.d2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                }else if (DaysLevel == 3) {
                    binding.d3.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                }else if (DaysLevel == 4) {
                    binding.d4.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                }else if (DaysLevel == 5) {
                    binding.d5.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                }else if (DaysLevel == 6) {
                    binding.d6.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                }else if (DaysLevel == 7) {
                    binding.d7.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                }else if (DaysLevel == 8) {
                    binding.d8.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                }else if (DaysLevel == 9) {
                    binding.d9.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                }else if (DaysLevel == 10) {
                    binding.d10.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                }
            }
        });
        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return root;
    }
}
