/*
 * Takes a username, checks with the server that it is not already taken, and then stores it in the
 * shared users record before moving to the birthdate step. Typing runs validation(), which only
 * requires non-empty trimmed text and sets isClickable. The Next button sends the name to the
 * server, and only a "does not exist" answer saves it and switches fragments.
 */
package com.valdador.dev.ui.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentUserNameBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.fragments_ops.onlyEnglishChars;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.serverCallBacks;

public class userNameFragment extends BaseFragment {
    FragmentUserNameBinding binding;
    String userName;

    boolean isClickable = false;
    private SecureUserManager secureUserManager;
    private users user;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserNameBinding.inflate(inflater, container, false);
        View v = binding.getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.userName_frag_cont);
        onlyEnglishChars ec = new onlyEnglishChars();
        // The same filter used on the password fields limits which characters the username
        // accepts.
        ec.setPasswordFilter(binding.userName);

        binding.nextBtn.setOnClickListener(view -> {
            // userName was set by the latest validation, so the name sent is the trimmed text the
            // user last typed.
            if (isClickable) {
                serverCallBacks call = new serverCallBacks
                        (requireContext(), requireActivity().getSupportFragmentManager());
                // The answer arrives asynchronously. An existing name only shows a red status,
                // while a free name is saved and the flow advances.
                call.dataExistence("u", userName, new serverCallBacks.dataExistenceListener() {
                    @Override
                    public void dataExistenceCallBacks(boolean isExist) {
                        if (isExist) {
                            binding.userStatus.setText("Username already registered");
                            binding.userStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                        } else {
                            setSecureUserData(userName);
                            startProgressDialogForSecondThenSwitchFragmentTo(new birthdateFragment());
                        }
                    }
                });
            }
        });

        binding.userName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable str) {
                validation();
            }
        });


        mfragmentNavigator.checkNullAndRemoveAllViews(container);

        return v;
    }

    /**
     * Whitespace alone trims to empty and fails, but any non-empty text, even one character,
     * enables the button.
     */
    private void validation() {

        userName = binding.userName.getText().toString().trim();
        if (userName.isEmpty()) {
            failedMessage("User name is required");
            return;
        }

        isClickable = true;
        binding.userStatus.setText("");
        binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
    }

    /**
     * Sets only the text and the button tint, and leaves the status text colour as it already is.
     */
    private void failedMessage(String txt) {
        binding.userStatus.setText(txt);
        binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
    }

    private void setSecureUserData(String userName) {
        // Reloads the stored user at save time and creates one when none exists, so setU always
        // has an object to write to.
        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        if (user == null) {
            user = new users();
        }
        user.setU(userName);
        secureUserManager.saveUser(user);
    }
}
