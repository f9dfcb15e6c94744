/*
 * Lets the user pick one of two gender options by tapping it. The chosen option is highlighted in
 * cyan, the other is reset to grey, and the next button is enabled. A tap on next writes the
 * choice into the stored user record and moves on to the password step.
 */
package com.valdador.dev.ui.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentGenderBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.users;

public class genderFragment extends BaseFragment {

    FragmentGenderBinding binding;
    private SecureUserManager secureUserManager;
    private users user;
    /**
     * Either "Male" or "Female" after the first pick and null before it; next ignores taps until a
     * pick sets isClickable.
     */
    String gender;
    boolean isClickable = false,gate=false;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = (binding = FragmentGenderBinding.inflate(inflater, container, false)).getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.gender_frag_cont);

        setOnMyClickListener(binding.male);
        setOnMyClickListener(binding.female);

        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable) {
                setSecureUserData(gender);
                startProgressDialogForSecondThenSwitchFragmentTo(new setPassFragment());
                }
            }
        });
        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return view;
    }

    private void setOnMyClickListener(TextView txt) {
        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both options are greyed first, so exactly one stays cyan after any tap.
                resetOptions();
                // Compares by reference to tell which of the two bound views this listener was
                // attached to.
                if (txt == binding.male) {
                    binding.male.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cyan));
                    validation();
                    gender = "Male";
                } else {
                    binding.female.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cyan));
                    validation();
                    gender = "Female";
                }
            }
        });
    }

    /**
     * No condition is checked, so any pick counts as valid, and nothing in this screen sets
     * isClickable back to false.
     */
    private void validation() {
            isClickable = true;
            binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
    }

    /**
     * Read-modify-write on the stored user, so fields saved by other steps stay in place.
     */
    private void setSecureUserData(String gender) {
        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        if (user == null) {
            user = new users();
        }
        user.setG(gender);
        secureUserManager.saveUser(user);
    }

    private void resetOptions(){
        gate = true;
        binding.male.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ed_grey));
        binding.female.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ed_grey));
    }


}
