/*
 * Lets a user restore a password by email. Every edit of the email field is checked, and the
 * restore button works only for a non-empty gmail address. A tap shows a progress dialog and asks
 * the server for the account's status by that email. If the status passes, a six-digit code is
 * mailed, handed to securityCodeCountdown, and the user is moved on to SecurityCodeFragment. The
 * isClickable flag is shared by validation, failedMessage and the click handler, and a back press
 * always returns to LoginFragment.
 */
package com.valdador.dev.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentRestorePasswordBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.MailSender;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.ValidationUtil;
import com.valdador.dev.fragments_ops.checkUserStatus;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.fragments_ops.onlyEnglishChars;
import com.valdador.dev.fragments_ops.securityCodeCountdown;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.serverCallBacks;

import java.security.SecureRandom;

public class RestorePasswordFragment extends BaseFragment implements serverCallBacks.loginListener {
    users mUser;
    serverCallBacks serverCall;
    /**
     * Set on every edit by validation() and read later as the mail recipient, so the code goes to
     * the last trimmed text that was validated.
     */
    String ed_email;
    FragmentRestorePasswordBinding binding;
    private mFragmentNavigator mfragmentNavigator;
    CustomProgressDialog progressDialog;
    ValidationUtil util = new ValidationUtil();
    /**
     * True only after validation() passes and reset by failedMessage(); the click handler checks
     * it, so the red tint is not the only thing that blocks a tap.
     */
    boolean isClickable = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered with this fragment as lifecycle owner so it goes away with the fragment; it
        // replaces the default back action.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mfragmentNavigator.switchFragment(new LoginFragment());
            }

        });

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentRestorePasswordBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // Next screens are placed in RestorePass_frag_cont through the child fragment manager, so
        // they are hosted inside this fragment's own layout.
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.RestorePass_frag_cont);

        serverCall = new serverCallBacks(requireContext(), requireActivity().getSupportFragmentManager());
        // Registers this fragment so the server's login results reach loginListenerCallBacks.
        serverCall.setOnLoginListener(this);

        progressDialog = new CustomProgressDialog();


        onlyEnglishChars ec = new onlyEnglishChars();
        ec.setEnglishCharsForEmail(binding.reEmail);

        mUser = SecureUserManager.getInstance(requireContext()).getUser();

        // Until the first edit isClickable stays false, so the button does nothing on a fresh
        // screen.
        checkTextChanged(binding.reEmail);


        binding.restoreBtn.setOnClickListener(view12 -> {

            if (isClickable) {

                // The dialog stays up across both the status lookup and the mail send; it is
                // dismissed on status failure, on mail failure, or once the code is stored.
                progressDialog.show(getChildFragmentManager(),"LoadingDialog");

                serverCall.getUserRestoreEmail(binding.reEmail.getText().toString().trim(), new serverCallBacks.UserDataListener() {
                    @Override
                    public void userDataListenerCallBacks(String ip, String suspend, String type, boolean isLoggedIn) {

                        // The checker gets the status text, button and email field so it can
                        // update them itself.
                        checkUserStatus statusChecker = new checkUserStatus(requireContext(), binding.restoreStatus, binding.restoreBtn, binding.reEmail);

                        statusChecker.checkUserCurrentStatus(ip, suspend, type, isLoggedIn, new checkUserStatus.OnFailedMessageListener() {
                            @Override
                            public void onFailedMessageListened(String txt) {
                                // Clearing the text fires the watcher at once, and validation()
                                // shows the empty-field message; failedMessage(txt) runs after it
                                // so the status reason overwrites that message.
                                binding.reEmail.setText("");
                                failedMessage(txt);
                                progressDialog.dismiss();
                            }
                        }, new checkUserStatus.OnSuccessListener() {
                            @Override
                            public void onSuccessListened() {
                                // The progress dialog is left showing here;
                                // sendSecurityCodeMailToUser dismisses it.
                                sendSecurityCodeMailToUser();

                            }
                        });
                    }
                });


            }


        });

        mfragmentNavigator.checkNullAndRemoveAllViews(container);


        return view;
    }

    private void checkTextChanged(EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged is used, so each edit runs the full check once the text
                // has changed.
                validation();

            }
        });
    }


    private void validation() {

        ed_email = binding.reEmail.getText().toString().trim();


        // The empty check runs first, so an empty field gets its own message and not the gmail
        // one.
        if (ed_email.isEmpty()) {
            failedMessage("The E-mail is Required");
            return;
        }
        // The check reads the EditText itself, not the trimmed ed_email.
        if (!ValidationUtil.isValidGmail(binding.reEmail)) {
            failedMessage("E-mail must be gmail");
            return;
        }


        // Reached only when both checks pass: the tint turns green, taps are allowed and any
        // earlier error text is cleared.
        binding.restoreBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
        isClickable = true;

        binding.restoreStatus.setText("");

    }

    /**
     * Used by validation, status failure and the login listener; each call turns the text and
     * button red and blocks taps until the next valid edit.
     */
    private void failedMessage(String txt) {
        binding.restoreStatus.setText(txt);
        binding.restoreStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
        binding.restoreBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
    }

    @Override
    public void loginListenerCallBacks(String suspend, String type, boolean isLoggedIn) {
        // Only type "A" is looked at, and only a failed login changes the screen; other results
        // are ignored.
        if (type.equals("A")) {

            if (!isLoggedIn) {
                failedMessage("Login failed .. Invalid data");
            }
        }


    }

    private void sendSecurityCodeMailToUser() {
        String recipientEmail = ed_email;
        String securityCode = String.valueOf(randomNum());
        // Fixed name passed to the mail as the greeting.
        String user = "Friend";


        MailSender.sendSecurityCode(recipientEmail, user, securityCode, new MailSender.MailCallback() {
            @Override
            public void onSuccess() {
                Log.d("MailSender", "Email sent successfully!");


                securityCodeCountdown countdown = new securityCodeCountdown(requireContext());

                // Navigation waits for the countdown to report that the code has been stored, not
                // just for the mail to be sent.
                countdown.setSecurityCode(securityCode, new securityCodeCountdown.isDoneListener() {
                    @Override
                    public void isDoneCallBacks() {
                        progressDialog.dismiss();

                        // The switch is posted to the main thread 300 ms after the dialog is
                        // dismissed, not run at once.
                        Handler handler = new Handler(Looper.getMainLooper());

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The "restore" string matches the branch in SecurityCodeFragment
                                // that starts a new three-minute countdown instead of reading
                                // server time.
                                mfragmentNavigator.switchFragmentExtra(new SecurityCodeFragment(), "restore");

                            }
                        }, 300);

                    }
                });

            }

            @Override
            public void onFailure(Exception e) {
                Log.e("MailSender", "Failed to send email: " + e.getMessage());
                // The dialog is closed and the error shown, but isClickable stays true, so the
                // user can tap again to retry.
                progressDialog.dismiss();
                Toast.makeText(requireContext(), "Err: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    // Six-digit security code
    private Integer randomNum() {
        // nextInt(900000) gives 0 to 899999, and adding 100000 maps that to 100000 to 999999; for
        // example, 0 becomes 100000. The result always has exactly six digits and never starts
        // with zero.
        return new SecureRandom().nextInt(900000) + 100000;
    }


}
