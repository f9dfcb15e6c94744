/*
 * Lets the signed-in user change their password from three fields: the current password, a new
 * one, and the new one retyped. Every edit in any field runs validation(), which enables the
 * change button only when all three fields pass the length rules and the new password matches the
 * retype. A tap reads the stored login password from the server and compares it with the
 * current-password field. On a match, `call` sends the new password, and its result comes back in
 * passChangedCallBacks. That callback encrypts and saves the password locally, clears the form,
 * shows a dialog and moves to the home screen three seconds later.
 */
package com.valdador.dev.ui.user.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valdador.dev.CustomSendDialog;
import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentChangePasswordBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.fragments_ops.onlyEnglishChars;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;
import com.valdador.dev.secure_password.SecurePasswordFilterHelper;
import com.valdador.dev.server_ops.serverCallBacks;
import com.valdador.dev.ui.user.home.userHomeFragment;

import java.util.Map;

/**
 * Registered as `call`'s passChangedListener in onCreateView, so passChangedCallBacks receives the
 * result of the request the change button makes.
 */
public class changePasswordFragment extends BaseFragment implements serverCallBacks.passChangedListener {
    /**
     * Both fields are rewritten, trimmed, on every edit by validation(). confirmPass holds the
     * current-password field and pass holds the new password; the click handler and
     * passChangedCallBacks read these copies, not the views.
     */
    String pass, confirmPass;
    SecurePasswordFilterHelper helper = new SecurePasswordFilterHelper();
    /**
     * True only after the latest validation() passed; failedMessage is the one place that resets
     * it, so any edit that breaks a rule disables the button again.
     */
    boolean isClickable = false;
    FragmentChangePasswordBinding binding;
    serverCallBacks call;
    CustomSendDialog sendDialog;
    private SecureUserManager secureUserManager;
    private users user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as owner, so the callback is active only while the
        // fragment is at least started and is dropped when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mfragmentNavigator.switchFragment(new profileFragment());
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        // Screens opened from here, including the back target, replace content in this fragment's
        // own changePasswordCont through the child fragment manager.
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.changePasswordCont);
        // This instance carries the pass-changed listener; the click handler builds a separate one
        // used only to read the stored password.
        call = new serverCallBacks(requireContext(), requireActivity().getSupportFragmentManager());
        call.setOnPassChangedListener(this);
        sendDialog = new CustomSendDialog();
        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        onlyEnglishChars englishChars = new onlyEnglishChars();

        englishChars.setPasswordFilter(binding.newPass);
        englishChars.setPasswordFilter(binding.confirmPass);
        englishChars.setPasswordFilter(binding.retype);

        helper.PasswordFieldSecurityCheck(binding.newPass);
        helper.PasswordFieldSecurityCheck(binding.confirmPass);
        helper.PasswordFieldSecurityCheck(binding.retype);

        binding.newPass.setTag(false);
        binding.confirmPass.setTag(false);
        binding.retype.setTag(false);
        helper.SetClickListenerOnDrawableEnd(binding.newPass);
        helper.SetClickListenerOnDrawableEnd(binding.confirmPass);
        helper.SetClickListenerOnDrawableEnd(binding.retype);

        // An edit in any one field revalidates all three, so the button state always reflects the
        // whole form.
        checkTextChanged(binding.newPass);
        checkTextChanged(binding.confirmPass);
        checkTextChanged(binding.retype);

        binding.changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on an invalid form do nothing, since validation already shows the reason in
                // passStatus.
                if (isClickable) {
                    if (user.getI() == null) {
                        Toast.makeText(requireContext(), "user not found", Toast.LENGTH_SHORT).show();
                    } else {
                        // The stored password arrives asynchronously through passwordListener, so
                        // the comparison below runs later, inside the callback.
                        serverCallBacks callBacks = new serverCallBacks(requireContext(), getChildFragmentManager());
                        callBacks.getLoginUserPassword(new serverCallBacks.passwordListener() {
                            @Override
                            public void passwordCallBacks(String storedPassword) {

                                // The comparison uses confirmPass as validation last set it, that
                                // is, the current-password field. On a match, the new password in
                                // pass is sent for user.getI(), and the outcome arrives in
                                // passChangedCallBacks.
                                if (storedPassword.equals(confirmPass)) {
                                    call.setLoginUserNewPassword(pass, user.getI());
                                } else {
                                    // Each setText here fires validation, which shows "Password is
                                    // required". The failedMessage call after the three clears is
                                    // what replaces that with the real reason, so it must stay
                                    // last.
                                    binding.confirmPass.setText("");
                                    binding.retype.setText("");
                                    binding.newPass.setText("");
                                    failedMessage(" The current password is incorrect");
                                }
                            }
                        });
                    }
                }
            }
        });

        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return rootView;
    }

    private void checkTextChanged(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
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

    /**
     * Checks run in order: current, new, retype, then match, and only the first failure is shown.
     * For example, current "abc" with the other fields empty fails at length 3 < 8 and shows the
     * 8-character message, not the message for the empty new field.
     */
    private void validation() {
        confirmPass = binding.confirmPass.getText().toString().trim();
        pass = binding.newPass.getText().toString().trim();
        String passRetype = binding.retype.getText().toString().trim();

        if (confirmPass.isEmpty()) {
            failedMessage("Password is required");
        } else if (confirmPass.length() < 8) {
            failedMessage("The Password must be at least 8 digits");
        } else if (pass.isEmpty()) {
            failedMessage("Password is required");
        } else if (pass.length() < 8) {
            failedMessage("The Password must be at least 8 digits");
        } else if (passRetype.isEmpty()) {
            failedMessage("Password is required");
        } else if (passRetype.length() < 8) {
            failedMessage(" The Password must be at least 8 digits");
        } else if (!pass.equals(passRetype)) {
            failedMessage("Make sure the input fields match");
        } else {
            // Success clears the status text but leaves its colour as is; failedMessage or
            // passChangedCallBacks sets the colour again before any text is shown.
            isClickable = true;
            binding.passStatus.setText("");
            binding.changeBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));

        }
    }

    /**
     * Shows txt in red, tints the button red and disables taps.
     */
    private void failedMessage(String txt) {
        binding.passStatus.setText(txt);
        binding.passStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
        binding.changeBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
    }

    /**
     * Encrypts pass with CryptoHelper and copies its "iv", "ct" and "tg" entries onto the user
     * before saving through secureUserManager. A null user is replaced by a new users object that
     * receives them. Any crypto or save exception is rethrown unchecked.
     */
    private void setSecureUserData(String pass) {
        if (user == null) {
            user = new users();
        }
        try {
            Map<String, String> encryptVal = CryptoHelper.encrypt(pass);
            user.setIv(encryptVal.get("iv"));
            user.setCt(encryptVal.get("ct"));
            user.setTg(encryptVal.get("tg"));
            secureUserManager.saveUser(user);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void passChangedCallBacks(boolean isChanged) {
        if (isChanged) {
            // The fields are cleared only now: clearing them empties pass, which is saved first.
            setSecureUserData(pass);
            binding.confirmPass.setText("");
            binding.retype.setText("");
            binding.newPass.setText("");
            // The clears above each ran validation, leaving "Password is required" in red and the
            // button disabled. These lines overwrite that text and colour, while isClickable stays
            // false.
            binding.passStatus.setText("The password has been changed" + '|');
            binding.passStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
            binding.changeBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
            sendDialog.setVal("Password changed successfully");
            sendDialog.show(requireActivity().getSupportFragmentManager(), "setNewPass");
            // Runs on the main thread 3000 ms later, closing the dialog and switching to the home
            // screen.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A screen gone in these three seconds took the dialog with it; one only
                    // stopped has saved its state, after which only a state-losing dismiss runs.
                    if (!isAdded()) return;
                    sendDialog.dismissAllowingStateLoss();
                    mfragmentNavigator.switchFragment(new userHomeFragment());
                }
            }, 3000);
        }
    }
}
