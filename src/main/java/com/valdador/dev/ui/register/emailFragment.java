/*
 * Collects an e-mail address typed twice and checks on every edit that both fields are filled,
 * that the first is a gmail address and that the two match; only then does the next button turn
 * green. Tapping next asks the server through serverCallBacks whether the address is in use. The
 * reply arrives in loginListenerCallBacks, which either shows an error or saves the address into
 * the stored user record and moves to the name step.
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
import com.valdador.dev.databinding.FragmentEmailBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.ValidationUtil;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.fragments_ops.onlyEnglishChars;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.serverCallBacks;

public class emailFragment extends BaseFragment implements serverCallBacks.loginListener {
    FragmentEmailBinding binding;
    private SecureUserManager secureUserManager;
    private users user;
    ValidationUtil util = new ValidationUtil();
    /**
     * Last trimmed value of the first field, set by validation and sent to both the server check
     * and the store.
     */
    String email;
    boolean isClickable = false;
    serverCallBacks call;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = (binding = FragmentEmailBinding.inflate(inflater, container, false)).getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.email_frag_cont);

        // Both fields get the same English-only setup for e-mail input before their watchers are
        // added.
        onlyEnglishChars ec = new onlyEnglishChars();
        ec.setEnglishCharsForEmail(binding.edEmail);
        ec.setEnglishCharsForEmail(binding.edReEmail);
        checkTextChanged(binding.edEmail);
        checkTextChanged(binding.edReEmail);

        // Built once per view with the activity's fragment manager, with this fragment registered
        // as the login listener that receives the answer.
        call = new serverCallBacks(requireContext(),requireActivity().getSupportFragmentManager());
        call.setOnLoginListener(this);

        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable) {
                    call.checkExistedEmail(email);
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
        email = binding.edEmail.getText().toString().trim();
        String reEmail = binding.edReEmail.getText().toString().trim();

        if (email.isEmpty() || reEmail.isEmpty()) {
            failedMessage("E-mail is required");
        }
        else {
            // Only the first field is tested for gmail; the second is covered by the equality
            // check that follows.
            if(!ValidationUtil.isValidGmail(binding.edEmail)){
                failedMessage("E-mail must be gmail");
            } else {
                if (!email.equals(reEmail)) {
                    failedMessage("Make sure the input fields match");
                } else {
                    binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
                    isClickable = true;
                    binding.emailStatus.setText("");
                }
            }
        }
    }

    private void failedMessage(String txt) {
        binding.emailStatus.setText(txt);
        binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
    }

    /**
     * Read, create if missing, set, save, so the rest of the stored user record survives.
     */
    private void setSecureUserData(String email) {
        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        if (user == null) {
            user = new users();
        }
        user.setE(email);
        secureUserManager.saveUser(user);
    }

    @Override
    public void loginListenerCallBacks(String suspend, String type, boolean isLoggedIn) {
        // A true isLoggedIn is treated as the address already being taken; suspend and type are
        // not used here.
        if (isLoggedIn) {
            failedMessage("The mail is already existed");
        } else {
            setSecureUserData(email);
            startProgressDialogForSecondThenSwitchFragmentTo(new firstLastName());
        }
    }

}
