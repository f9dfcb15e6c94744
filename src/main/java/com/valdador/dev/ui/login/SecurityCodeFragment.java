/*
 * Checks a six-digit code typed by the user against the one held by securityCodeCountdown. On view
 * creation a countdown starts: arriving from login it reads server time, while from restore or
 * with no arguments it starts a new three-minute count. Enter first reads a status string from
 * Firebase Realtime Database, and "expired" sends the user back to login. Otherwise the countdown
 * fetches the stored code into securityCodeCallBacks. A match writes "expired" to the same node,
 * then asks the countdown for status, and codeExpiredCallBacks opens NewPasswordFragment.
 */
package com.valdador.dev.ui.login;

import android.os.Bundle;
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentSecurityCodeBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.fragments_ops.securityCodeCountdown;
import com.valdador.dev.pojos.users;

public class SecurityCodeFragment extends BaseFragment implements securityCodeCountdown.securityCodeListener, securityCodeCountdown.isCodeExpiredListener {


    FragmentSecurityCodeBinding binding;
    CustomProgressDialog progressDialog;
    private mFragmentNavigator mfragmentNavigator;
    SecureUserManager secureUserManager;
    securityCodeCountdown countdown;
    DatabaseReference myRef;
    FirebaseDatabase database;
    /**
     * Holds the last trimmed input; securityCodeCallBacks compares the fetched code against it.
     */
    String ed_sec_code;
    users user;
    /**
     * Set by validation(), cleared by failedMessage(), and checked before any database read.
     */
    boolean isClickable = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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

        binding = FragmentSecurityCodeBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.SecurityCode_frag_cont);

        progressDialog = new CustomProgressDialog();

        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();

        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();

        // The countdown writes its messages and remaining time straight into SecCodeStatus and
        // counter, which validation() later reads.
        countdown = new securityCodeCountdown(requireContext(), binding.SecCodeStatus, binding.counter);
        countdown.setOnSecurityCodeListener(this);
        countdown.setOnCodeExpiredListener(this);


        if (getArguments() != null) {
            String frag = getArguments().getString("from");

            if (frag.equals("login")) {
                // The done callback is left empty because nothing here waits for the server time
                // to load.
                countdown.RetrieveServerTime(requireActivity().getSupportFragmentManager(), false, new securityCodeCountdown.isDoneListener() {
                    @Override
                    public void isDoneCallBacks() {


                    }
                });
            } else if (frag.equals("restore")) {

                // A restore entry always gets a fresh three-minute window.
                countdown.setNew3MinsCountDownTime(requireActivity().getSupportFragmentManager(), false);
            }

        } else {
            // With no arguments the behaviour is the same as the restore entry.
            countdown.setNew3MinsCountDownTime(requireActivity().getSupportFragmentManager(), false);
        }


        checkTextChanged(binding.secCode);


        binding.enterBtn.setOnClickListener(view1 -> {

            if (isClickable) {
                getCodeStatus();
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
                validation();

            }
        });
    }

    private void validation() {

        ed_sec_code = binding.secCode.getText().toString().trim();

        // Once the countdown has put the time-out text in the status view, edits no longer change
        // the button or flag, and the time-out message stays in place.
        if (binding.SecCodeStatus.getText().toString().equals(getString(R.string.time_out_process))) {
            return;
        }

        if (ed_sec_code.isEmpty()) {
            failedMessage("Security code is required");
            return;
        }
        // For example, "12345" has five characters and fails, while "123456" passes.
        if (ed_sec_code.length() < 6) {
            failedMessage("The security code must be 6 letters");
            return;
        }


        // Reached only for a non-empty input of at least six characters.
        binding.enterBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
        isClickable = true;

        binding.SecCodeStatus.setText("");

    }

    /**
     * Unlike the restore screen, only the text and button tint change here; the text colour is
     * left as it is.
     */
    private void failedMessage(String txt) {
        binding.SecCodeStatus.setText(txt);
        binding.enterBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
    }

    private void getCodeStatus() {

        // The same path is written in securityCodeCallBacks, so one read here shows whether a code
        // was already used.
        DatabaseReference server = myRef.child("SCD").child(user.getI()).child("CS");

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                String codeStatus = snapshot.getValue(String.class);

                // If the node holds no value, nothing happens and the user stays on this screen.
                if (codeStatus != null) {

                    // Only the exact string "expired" counts as used; any other value goes on to
                    // fetch the code.
                    if (codeStatus.equals("expired")) {
                        Toast.makeText(requireContext(), "The code is Expired", Toast.LENGTH_SHORT).show();
                        mfragmentNavigator.switchFragment(new LoginFragment());
                    } else {

                        // The fetched code comes back through securityCodeCallBacks, not as a
                        // return value.
                        countdown.getSecurityCode(requireActivity().getSupportFragmentManager());

                    }
                }


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }


    @Override
    public void securityCodeCallBacks(String sec_code) {

        // Compares against the input saved by the last validation run.
        if (ed_sec_code.equals(sec_code)) {

            // The node is marked "expired" before moving on, so a later getCodeStatus for this
            // user sends them back to login.
            myRef.child("SCD").child(user.getI()).child("CS").setValue("expired").addOnCompleteListener(task1 -> {
                if (task1.isSuccessful()) {


                    // Runs only after the write succeeds; the countdown's answer arrives in
                    // codeExpiredCallBacks.
                    countdown.getStatus(requireActivity().getSupportFragmentManager());


                }
            });

        } else {
            failedMessage("Invalid security code");
        }

    }

    @Override
    public void codeExpiredCallBacks(boolean isPassword, boolean isCodeExpired) {

        // Both flags are ignored; every call opens NewPasswordFragment with the "secCode" extra.
        mfragmentNavigator.switchFragmentExtra(new NewPasswordFragment(), "secCode");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so it no longer writes to views whose binding this fragment has just
        // released.
        countdown.cancelCountdown();
    }

}
