/*
 * Collects and confirms a password, then stores it encrypted in the shared users record before
 * moving on to account opening. Both password fields share one text watcher setup. Any edit in
 * either field re-runs validation(), which compares the two and sets isClickable. The Next button,
 * once enabled, passes the password to CryptoHelper and saves the returned pieces through
 * SecureUserManager.
 */
package com.valdador.dev.ui.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentSetPassBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.fragments_ops.onlyEnglishChars;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;
import com.valdador.dev.secure_password.SecurePasswordFilterHelper;
import com.valdador.dev.server_ops.serverCallBacks;

import java.util.Map;

public class setPassFragment extends BaseFragment {
    FragmentSetPassBinding binding;

    boolean isClickable = false;

    /**
     * The helper applies the security check and the drawable-end click handling to both password
     * fields.
     */
    SecurePasswordFilterHelper helper = new SecurePasswordFilterHelper();
    private SecureUserManager secureUserManager;

    private users user;
    String pass;

    serverCallBacks call;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSetPassBinding.inflate(inflater, container, false);
        View v = binding.getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.setPass_frag_cont);
        call = new serverCallBacks(requireContext(), requireActivity().getSupportFragmentManager());

        // The same character filter goes on both fields, so the new password and the retyped one
        // accept the same input.
        onlyEnglishChars ec = new onlyEnglishChars();
        ec.setPasswordFilter(binding.newPass);
        ec.setPasswordFilter(binding.edRepass);

        helper.PasswordFieldSecurityCheck(binding.newPass);
        helper.PasswordFieldSecurityCheck(binding.edRepass);


        // Both fields start tagged with Boolean false before the helper attaches its drawable-end
        // listeners to them.
        binding.newPass.setTag(false);
        binding.edRepass.setTag(false);

        helper.SetClickListenerOnDrawableEnd(binding.newPass);
        helper.SetClickListenerOnDrawableEnd(binding.edRepass);


        checkTextChanged(binding.newPass);
        checkTextChanged(binding.edRepass);


        binding.nextBtn.setOnClickListener(it -> {
            // pass holds the trimmed text from the last validation run, so the saved password is
            // what was last checked.
            if (isClickable) {
                setSecureUserData(pass);
                startProgressDialogForSecondThenSwitchFragmentTo(new openAccountFragment());
            }
        });

        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return v;
    }

    /**
     * Shared by both fields, so an edit in either one re-validates the pair together.
     */
    private void checkTextChanged(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable str) {
                validation();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: new password presence and length, then
     * the retype, then equality. For example, "password1" against "password2" passes both length
     * checks and fails only the match.
     */
    private void validation() {
        // Both values are trimmed, so surrounding spaces are neither counted nor saved.
        pass = binding.newPass.getText().toString().trim();
        String passRetype = binding.edRepass.getText().toString().trim();

        if (pass.isEmpty()) {
            failedMessage("Password is required");
            return;
        } else if (pass.length() < 8) {
            failedMessage("The Password must be at least 8 digits");
            return;
        }

        if (passRetype.isEmpty()) {
            failedMessage("Password is required");
            return;
        } else if (passRetype.length() < 8) {
            failedMessage(" The Password must be at least 8 digits");
            return;
        }

        if (!pass.equals(passRetype)) {
            failedMessage("Make sure the input fields match");
            return;
        }
        isClickable = true;
        binding.passStatus.setText("");
        binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));

    }

    private void failedMessage(String txt) {
        binding.passStatus.setText(txt);
        binding.passStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
        binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
    }

    /**
     * Loads the stored user at save time and fills in setIv, setCt and setTg from the map returned
     * by CryptoHelper.encrypt, read under the keys "iv", "ct" and "tg".
     */
    private void setSecureUserData(String pass) {
        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        try {
            Map<String, String> encryptVal = CryptoHelper.encrypt(pass);
            String iv = encryptVal.get("iv");
            String tg = encryptVal.get("tg");
            String ct = encryptVal.get("ct");

            user.setIv(iv);
            user.setCt(ct);
            user.setTg(tg);

            secureUserManager.saveUser(user);

        } catch (Exception e) {
            // Any failure from encryption or saving is rethrown unchecked, so it propagates out of
            // the Next click handler instead of being shown to the user.
            throw new RuntimeException(e);
        }
    }
}
