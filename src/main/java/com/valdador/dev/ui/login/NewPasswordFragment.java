/*
 * Lets a user set a new password within a time limit. On creation a progress dialog is shown, and
 * the "from" argument picks the countdown start: "login" waits for the server time through
 * securityCodeCountdown, while "secCode" or no arguments dismiss the dialog and start
 * setNew3MinsCountDownTime. The countdown is given retypeStatus and counter to write into. Both
 * fields are filtered and validated on every edit. Once the form is valid, confirm reads SCD/<user
 * I>/PS, sends the password through serverCallBacks only when that status is not "expired", and
 * passChangedCallBacks then shows a dialog for three seconds before returning to LoginFragment.
 */
package com.valdador.dev.ui.login;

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
import androidx.core.content.ContextCompat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.CustomSendDialog;
import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentMNewPasswordBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.fragments_ops.onlyEnglishChars;
import com.valdador.dev.fragments_ops.securityCodeCountdown;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;
import com.valdador.dev.secure_password.SecurePasswordFilterHelper;
import com.valdador.dev.server_ops.serverCallBacks;
import com.valdador.dev.ui.onBackPressedClickListener;

import java.util.Map;

/**
 * Fragment responsible for setting a new password for the user.
 *
 * <p>The new password is only sent while the code status on the server
 * is not expired; a 3-minute countdown limits the process.</p>
 */
public class NewPasswordFragment extends BaseFragment implements serverCallBacks.passChangedListener {
    FragmentMNewPasswordBinding binding;
    private mFragmentNavigator mfragmentNavigator;
    SecurePasswordFilterHelper helper = new SecurePasswordFilterHelper();
    boolean isClickable = false;
    FirebaseDatabase database;
    DatabaseReference myRef;
    serverCallBacks call;
    securityCodeCountdown countdown;
    CustomSendDialog sendDialog;
    onBackPressedClickListener listener;
    CustomProgressDialog progressDialog;
    private SecureUserManager secureUserManager;
    private users user;
    /**
     * Last trimmed new-password value taken by validation; getCodeStatus sends this, not a fresh
     * read of the field.
     */
    String pass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back places a new LoginFragment in this fragment's child container instead of leaving
        // the screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mfragmentNavigator.switchFragment(new LoginFragment());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMNewPasswordBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.new_pass_frag_cont);
        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        database =  FirebaseDatabase.getInstance();
        myRef = database.getReference();
        call = new serverCallBacks(requireContext(),requireActivity().getSupportFragmentManager());
        call.setOnPassChangedListener(this);
        sendDialog = new CustomSendDialog();
        countdown =new securityCodeCountdown(requireContext(),binding.retypeStatus,binding.counter);
        progressDialog = new CustomProgressDialog();
        // Shown before the branch below. The "login" path dismisses it only when
        // RetrieveServerTime calls isDoneCallBacks; the other paths dismiss it at once.
        progressDialog.show(getChildFragmentManager(), "LoadingDialog");

        if (getArguments()!=null) {
            //coming from secCode or from the login
            String frag = getArguments().getString("from");

            // Example: from "secCode" dismisses the dialog and starts a fresh countdown, the same
            // as having no arguments at all.
            if (frag.equals("login")) {

                countdown.RetrieveServerTime(requireActivity().getSupportFragmentManager(), true, new securityCodeCountdown.isDoneListener() {
                            @Override
                            public void isDoneCallBacks() {
                                progressDialog.dismiss();
                            }
                        });

            } else if (frag.equals("secCode")) {
                progressDialog.dismiss();
                countdown.setNew3MinsCountDownTime(requireActivity().getSupportFragmentManager(), true);
            }
        }else {
            progressDialog.dismiss();
            countdown.setNew3MinsCountDownTime(requireActivity().getSupportFragmentManager(), true);
        }


        onlyEnglishChars ec = new onlyEnglishChars();

        ec.setPasswordFilter(binding.newPass);
        ec.setPasswordFilter(binding.retypePass);

        helper.PasswordFieldSecurityCheck(binding.newPass);
        helper.PasswordFieldSecurityCheck(binding.retypePass);

        // The Boolean tags are set before the helper attaches its end-drawable click handlers to
        // these fields.
        binding.newPass.setTag(false);
        binding.retypePass.setTag(false);

        helper.SetClickListenerOnDrawableEnd(binding.newPass);
        helper.SetClickListenerOnDrawableEnd(binding.retypePass);

        checkTextChanged(binding.newPass);
        checkTextChanged(binding.retypePass);

        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    if (user.getI() != null) {
                        //set new password

                        getCodeStatus();
                    } else {
                        Toast.makeText(requireContext(), "user not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mfragmentNavigator.checkNullAndRemoveAllViews(container);

        return view;
    }

    private void checkTextChanged(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit to either field, so the button state always reflects both
                // current values.
                validation();
            }
        });
    }
    private void validation(){

        pass = binding.newPass.getText().toString().trim();
        String passRetype = binding.retypePass.getText().toString().trim();

        // When retypeStatus already shows the timeout text, validation stops. That message stays,
        // and the button state is left as it was.
        if (binding.retypeStatus.getText().toString().equals("The time out The process has been cancelled")){
            return;
        }
        if (pass.isEmpty()) {
            failedMessage("Password is required");
            return;
        }
        // Example: "abcdefg" (7 characters) fails here; "abcdefgh" in both fields reaches the
        // match check and enables confirm, while a differing retype shows the mismatch message.
        if (pass.length() < 8) {
            failedMessage("The Password must be at least 8 digits");
            return;
        }
        if (passRetype.isEmpty()) {
            failedMessage("Password is required");
            return;
        }
        if (passRetype.length() < 8) {
            failedMessage(" The Password must be at least 8 digits");
            return;
        }
        if (!pass.equals(passRetype)){
            failedMessage("Make sure the input fields match");
            return;
        }

        // The button is only tinted, never disabled; this flag is what lets the confirm handler
        // proceed.
        isClickable = true;
        binding.retypeStatus.setText("");
        binding.confirmBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(),R.color.green));
    }

    @SuppressLint("SetTextI18n")
    private void failedMessage(String txt) {

        binding.retypeStatus.setText(txt);
        binding.confirmBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(),R.color.red));
        isClickable = false;
    }

    /**
     * Encrypts the password into "iv", "ct" and "tg" parts, stores them on the user (creating one
     * if missing) and saves it. Any failure is rethrown unchecked.
     */
    private void setSecureUserData(String pass)
    {
        if (user == null) {
            user = new users();
        }
        try {
            // encrypt() returns a Map with "iv", "ct" and "tg" entries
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
        // A false result does nothing: no dialog and no navigation.
        if (isChanged) {
            sendDialog.setVal("password Changed " +
                    "successfully");
            sendDialog.show(requireActivity().getSupportFragmentManager(),"setNewPass");

            // The handler runs on the main looper, so after 3000 ms the dismiss and the fragment
            // switch happen on the UI thread.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendDialog.dismiss();
                    //now set the fragment to login
                    mfragmentNavigator.switchFragment(new LoginFragment());
                }
            },3000);
        }
    }

    private void getCodeStatus(){
        // One-shot read of SCD/<I>/PS. Null does nothing, "expired" shows a toast and returns to
        // login, and any other value marks the status expired before the password is sent.
        DatabaseReference server = myRef.child("SCD").child(user.getI()).child("PS");
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                String status = snapshot.getValue(String.class);
                if (status != null) {

                    if (status.equals("expired")) {

                        Toast.makeText(requireContext(),"The code is Expired",Toast.LENGTH_SHORT).show();
                        mfragmentNavigator.switchFragment(new LoginFragment());

                    }else {

                        // Called before setLoginUserNewPassword, so the status update is requested
                        // ahead of the password write.
                        countdown.updateStatusToExpired(true, true);
                        call.setLoginUserNewPassword(pass, user.getI());
                        // Turns the status text green and the button red after sending;
                        // isClickable is not changed here.
                        binding.retypeStatus.setTextColor(ContextCompat.getColor(requireContext(),R.color.green));
                        binding.confirmBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(),R.color.red));
                    }
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown that writes into this view's status and counter views once the view
        // is torn down.
        countdown.cancelCountdown();
    }
}
