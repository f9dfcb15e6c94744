/*
 * Collects a first and last name, both set up for English characters only, and rechecks them after
 * every edit. When both are non-empty after trimming, the next button turns green. A tap then
 * merges the two names into the stored user record and moves to the user name step. Otherwise the
 * status line names the first missing field and the tap does nothing.
 */
package com.valdador.dev.ui.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentFirstLastNameBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.fragments_ops.onlyEnglishChars;
import com.valdador.dev.pojos.users;

public class firstLastName extends BaseFragment {

    FragmentFirstLastNameBinding binding;
    private SecureUserManager secureUserManager;
    private users user;
    /**
     * Hold the trimmed values from the last edit; the click handler saves these rather than
     * reading the fields again.
     */
    private String first_name, last_name;
    boolean isClickable = false;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = (binding = FragmentFirstLastNameBinding.inflate(inflater, container, false)).getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.firstLastName_frag_cont);

        // Both name fields get the same English-only character setup.
        onlyEnglishChars ec = new onlyEnglishChars();
        ec.setEnglishChars(binding.first);
        ec.setEnglishChars(binding.last);
        checkTextChanged(binding.first);
        checkTextChanged(binding.last);

        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable) {
                    setSecureUserData(first_name, last_name);
                    startProgressDialogForSecondThenSwitchFragmentTo(new userNameFragment());
                }
            }
        });

        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return view;
    }

    private void checkTextChanged(EditText ed) {
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validation();
            }
        });
    }

    private void validation() {
        first_name = binding.first.getText().toString().trim();
        last_name = binding.last.getText().toString().trim();

        // First name is checked before last name, so with both empty the message is "First name is
        // required"; a name of only spaces counts as empty after trim.
        if (first_name.isEmpty()) {
            failedMessage("First name is required");
        } else {
            if (last_name.isEmpty()) {
                failedMessage("Last name is required");
            } else {
                // The flag and the green tint are set together, and failedMessage clears both
                // together, so the button's look matches whether a tap is accepted.
                isClickable = true;
                binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
                binding.nameStatus.setText("");
            }
        }
    }

    private void failedMessage(String txt) {
        binding.nameStatus.setText(txt);
        binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
    }

    /**
     * Reuses the stored user when there is one, so fields saved by earlier steps stay; a new users
     * object is made only when the store has none.
     */
    private void setSecureUserData(String f_name, String l_name) {
        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        if (user == null) {
            user = new users();
        }
        user.setF(f_name);
        user.setL(l_name);
        secureUserManager.saveUser(user);
    }

}
