/*
 * Support screen that gathers an email, a title and a body, checks them on every edit, and mails
 * them to an admin address fetched from the server. Each text change reruns validation. Validation
 * tints the send button green and opens the isClickable gate only when all fields pass, and any
 * failure tints it red and closes the gate. A tap on an open gate closes it and starts sending: a
 * progress dialog shows while the admin settings are fetched, then MailSender delivers the
 * message. A result dialog shows for a few seconds before the form is cleared, and on success the
 * child container then switches to LoginFragment.
 */
package com.valdador.dev.ui.support;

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

import androidx.core.content.ContextCompat;

import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.CustomSendDialog;
import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentSupportBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.MailSender;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.ValidationUtil;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.adminSettingOps;
import com.valdador.dev.ui.login.LoginFragment;

public class SupportFragment extends BaseFragment {

    private FragmentSupportBinding binding;
    /**
     * Send gate shared by the click listener, validation and the post-send resets. It starts
     * closed, so the button does nothing until every field has passed validation at least once.
     */
    boolean isClickable = false;

    private SecureUserManager secureUserManager;
    private users user;
    private CustomProgressDialog progressDialog;
    ValidationUtil util = new ValidationUtil();
    private static String senderEmail;
    private static String senderAppPass;
    /**
     * One result dialog, reused for both the success and the failure message after a send attempt.
     */
    CustomSendDialog sendDialog;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSupportBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Child navigator over support_frag_cont. The success path uses it later to show
        // LoginFragment in place of the form.
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.support_frag_cont);
        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        progressDialog = new CustomProgressDialog();
        sendDialog = new CustomSendDialog();
        // Built on the activity's fragment manager. sendSupportMailToAdmin asks it for the admin
        // address before any mail goes out.
        ops = new adminSettingOps(requireActivity().getSupportFragmentManager());


        // The same watcher is on all three fields, so a change in any one of them revalidates the
        // whole form, not just the edited field.
        checkTextChanged(binding.email);
        checkTextChanged(binding.title);
        checkTextChanged(binding.body);
        binding.sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps while the form is invalid are ignored with no message. The red or green
                // button colour is the only feedback.
                // The gate closes on the first tap, so a second one sends nothing twice.
                if (isClickable) {
                    isClickable = false;
                    sendSupportMailToAdmin();
                }
            }
        });
        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return root;
    }

    /**
     * Only the after-change hook does work. The before and during hooks are left empty, so
     * validation sees the final text of each edit.
     */
    private void checkTextChanged(EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validation();
            }
        });
    }

    adminSettingOps ops;

    /**
     * Checks run in a fixed order and stop at the first failure, so each pass makes at most one
     * failedMessage call. Example: a well-formed address with an empty title fails the third
     * check, which turns the button red and keeps the gate closed. The email is tested for
     * emptiness on its trimmed text, while the format check is handed the EditText itself.
     */
    private void validation() {
        String email = binding.email.getText().toString().trim();
        String title = binding.title.getText().toString().trim();
        String body = binding.body.getText().toString().trim();
        if (email.isEmpty()) {
            failedMessage("E-mail is Required");
            return;
        } else if (!ValidationUtil.isValidGmail(binding.email)) {
            failedMessage("Invalid email");
            return;
        } else if (title.isEmpty()) {
            failedMessage("Title is Required");
            return;
        } else if (body.isEmpty()) {
            failedMessage("Body is Required");
            return;
        }
        // Reached only when all four checks pass. The green tint and the open gate are always set
        // together.
        binding.sendBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green)); // Change to green
        isClickable = true;
    }

    /**
     * Red tint plus a closed gate: the counterpart of the green branch at the end of validation.
     */
    private void failedMessage(String txt) {
        binding.sendBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
    }

    /**
     * The trimmed fields are read once, at tap time, so edits made while the request runs do not
     * change what is sent. The progress dialog spans two asynchronous steps, fetching the admin
     * settings and then sending the mail, and each mail callback dismisses it.
     */
    private void sendSupportMailToAdmin() {
        String userEmail = binding.email.getText().toString().trim();
        String title = binding.title.getText().toString().trim();
        String body = binding.body.getText().toString().trim();
        progressDialog.show(requireActivity().getSupportFragmentManager(), "LoadingDialog");
        ops.getAdminEmailSupport(new adminSettingOps.OnMasterSettingListener() {
            @Override
            public void onMasterSettingListened(String adminEmail, String senderPassword, String otherSetting) {

                // Only adminEmail from the settings is passed on, together with the user's email,
                // title and body read above.
                MailSender.sendEmailSupport(adminEmail, userEmail, title, body, new MailSender.MailCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d("MailSender", "Email sent successfully!");
                        // A screen left while the mail was on its way has nothing to update.
                        if (!isAdded()) return;
                        progressDialog.dismiss();
                        sendDialog.setVal("Email has been sent successfully!");
                        sendDialog.show(requireActivity().getSupportFragmentManager(), "setNewPass");
                        // After 3000 ms the dialog closes, the fields are cleared and the child
                        // container shows LoginFragment. Clearing the fields fires the watchers,
                        // which rerun validation and turn the button red before the explicit reset
                        // that follows.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because the fragment may have been detached during
                                // the delay, and requireContext below would then throw.
                                if (!isAdded()) return;
                                sendDialog.dismiss();
                                binding.email.setText("");
                                binding.title.setText("");
                                binding.body.setText("");

                                mfragmentNavigator.switchFragment(new LoginFragment());
                                binding.sendBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
                                isClickable = false;
                            }
                        }, 3000); // Delay for 3000 milliseconds (3 seconds)
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Log.e("MailSender", "Failed to send email: " + e.getMessage());
                        if (!isAdded()) return;
                        progressDialog.dismiss();
                        sendDialog.setVal("Failed to send email");
                        sendDialog.show(requireActivity().getSupportFragmentManager(), "setNewPass");
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) return;
                                sendDialog.dismiss();
                                binding.email.setText("");
                                binding.title.setText("");
                                binding.body.setText("");
                                binding.sendBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
                                isClickable = false;
                            }
                        }, 2000); // Delay for 2000 milliseconds (2 seconds)
                    }
                });


            }
        });
    }


}
