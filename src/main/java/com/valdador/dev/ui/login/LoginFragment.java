/*
 * Drives the sign-in screen: two text watchers re-run validation on every edit, which sets
 * isClickable and the button tint, and a tap on a valid form asks serverCallBacks for the
 * account's ip, suspend value and type. That result is checked against this device's
 * Settings.Secure.ANDROID_ID and the suspend flag. Only a "U" account on the matching device with
 * suspend "0" goes on, after zeroRestPassAndIP reports back, to the userSide activity; every other
 * outcome dismisses the progress dialog, and most show a status message. The restore text starts
 * securityCodeCountdown, whose codeExpiredCallBacks picks the recovery fragment for the child
 * container. The last methods walk database nodes with one-shot listeners to clear or copy
 * per-user fields.
 */
package com.valdador.dev.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentLoginBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.ValidationUtil;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.fragments_ops.onlyEnglishChars;
import com.valdador.dev.fragments_ops.securityCodeCountdown;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.SecurePasswordFilterHelper;
import com.valdador.dev.server_ops.DB_References;
import com.valdador.dev.server_ops.serverCallBacks;
import com.valdador.dev.userSide;

/**
 * Login screen.
 *
 * <p>UI State Management:
 * - The "Login" button is only clickable once the input is valid.
 * - Background tint is updated based on validation status.
 * - Validation rules are enforced in real time via TextWatcher.
 *
 * <p>Authentication Flow:
 * 1. User enters email or user name and password.
 * 2. Local validation is performed on the client side.
 * 3. Credentials are verified through serverCallBacks.
 * 4. A common user with a matching device id and no suspension is sent to userSide.
 */
public class LoginFragment extends BaseFragment implements serverCallBacks.loginListener, securityCodeCountdown.isCodeExpiredListener {

    LoginViewModel loginViewModel;
    private FragmentLoginBinding binding;
    users user;
    SecureUserManager secureUserManager;
    CustomProgressDialog progressDialog;
    FirebaseDatabase database;
    DatabaseReference myRef;
    ValidationUtil util = new ValidationUtil();
    SecurePasswordFilterHelper helper = new SecurePasswordFilterHelper();
    /**
     * Gates the login click handler. The button itself is never disabled, only tinted, so taps on
     * invalid input reach onClick and stop at this flag. Only validation, disableLoginBtn and
     * failedMessage write it.
     */
    boolean isClickable = false;
    DB_References ref;
    serverCallBacks serverCall;
    String UID;//Unique Identifier
    securityCodeCountdown code;

    /**
     * Back press finishes the host activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed with it. Back closes the whole activity instead
        // of popping a back stack.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
            }
        });
    }

    /**
     * Initializes the view, configures input filters, and sets up listeners.
     *
     * @return The root view of the inflated Fragment layout.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        loginViewModel =
                new ViewModelProvider(this).get(LoginViewModel.class);

        // Recovery screens chosen in codeExpiredCallBacks are placed into
        // R.id.login_fragment_container through the child fragment manager, so they live inside
        // this fragment's view.
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.login_fragment_container);

        binding = FragmentLoginBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        progressDialog = new CustomProgressDialog();
        database =  FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref =new DB_References();
        // Built on the activity's fragment manager; registering this fragment as login listener
        // routes server results to loginListenerCallBacks.
        serverCall=new serverCallBacks(requireContext(), requireActivity().getSupportFragmentManager());
        serverCall.setOnLoginListener(this);
        if (user == null) {
            user = new users();
        }

        if (user.getI() != null) {
            UID =user.getI();
        }

        secureUserManager.saveUser(user);
        code = new securityCodeCountdown(requireContext());
        // Status results from the countdown arrive in codeExpiredCallBacks; the restore click
        // below starts that check.
        code.setOnCodeExpiredListener(this);
        final EditText passwordEditText = binding.edPass;
        final Button loginBtn = binding.loginBtn;
        binding.restoreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                code.getStatus(requireActivity().getSupportFragmentManager());
            }
        });

        onlyEnglishChars ec = new onlyEnglishChars();

        // The character filters run before any watcher, so validation only ever sees text the
        // filters let through.
        ec.setEnglishCharsForEmail(binding.edEmail);
        ec.setPasswordFilter(binding.edPass);

        // Both fields share one watcher body, and an edit in either field re-validates both.
        checkTextChanged(binding.edEmail);
        checkTextChanged(binding.edPass);


        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isClickable) {
                    String ed_email = binding.edEmail.getText().toString().trim();
                    String ed_Pass = binding.edPass.getText().toString().trim();
                    boolean isEmail = true;

                    // A value that isValidGmail rejects is sent with isEmail false, so the same
                    // field also takes a user name.
                    if (!util.isValidGmail(binding.edEmail)) {
                        isEmail = false;
                    }

                    // Shown before the asynchronous call. Every failure branch below dismisses it;
                    // the success path finishes the activity instead.
                    progressDialog.show(getChildFragmentManager(), "LoadingDialog");
                    //pass the user its email and pass
                    serverCall.getUserLoginData(isEmail, ed_email, ed_Pass, new serverCallBacks.UserDataListener() {
                        @Override
                        public void userDataListenerCallBacks(String ip, String suspend, String type, boolean isLoggedIn) {
                            // Read on every callback and compared with the server's ip value, so
                            // an account bound to another device id reaches the unauthorized
                            // branch.
                            String androidID = Settings.Secure.getString(requireContext().getContentResolver(),
                                    Settings.Secure.ANDROID_ID);

                            if (isLoggedIn) {
                                // Example: isLoggedIn true, type "U", ip equal to this device id
                                // and suspend "0" leads to userSide; the same data with suspend
                                // "1" clears the stored user and shows the suspension message.
                                if (type.equals("U")) {//common user
                                    if (androidID.equals(ip)) {
                                        if (suspend.equals("0")){
                                            // The activity switch waits for this call's callback,
                                            // so userSide starts only after zeroRestPassAndIP
                                            // reports back.
                                            serverCall.zeroRestPassAndIP(new serverCallBacks.UserRestPassAndIPListener() {
                                                @Override
                                                public void userRestPassAndIPCallBacks() {
                                                    Intent intent = new Intent(requireContext(), userSide.class);
                                                    requireContext().startActivity(intent);
                                                    // Finishing removes the login activity, so back from
                                                    // userSide does not return here.
                                                    requireActivity().finish();
                                                }
                                            });
                                        }else{
                                            // Only the suspension case clears the stored user; the
                                            // device-mismatch and invalid-data cases keep it.
                                            secureUserManager.clearUser();
                                            progressDialog.dismiss();
                                            failedMessage("Your account is suspended\nContact support");
                                        }

                                    } else {
                                        progressDialog.dismiss();
                                        failedMessage("Unauthorized phone\nContact support to change your IP address");
                                    }

                                } else {//admin
                                    // Non-"U" accounts only close the dialog here; an "A" failure
                                    // is reported through loginListenerCallBacks instead.
                                    progressDialog.dismiss();
                                }
                            } else {
                                progressDialog.dismiss();
                                failedMessage("Login failed .. Invalid data");
                            }
                        }
                    });
                }
            }
        });
        helper.PasswordFieldSecurityCheck(passwordEditText);
        // The tag is set to a Boolean false before the helper attaches its end-drawable click
        // handler to the same field.
        passwordEditText.setTag(false);
        helper.SetClickListenerOnDrawableEnd(passwordEditText);

        // Receives the container passed to onCreateView, which can be null when the fragment has
        // no parent view.
        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return root;
    }

    /**
     * TextWatcher for real-time input validation.
     */
    @SuppressLint("SetTextI18n")
    private void checkTextChanged(EditText editText)
    {
        // Only afterTextChanged does work. It also fires on setText calls, so failedMessage
        // clearing the fields re-runs validation.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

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

    @SuppressLint("SetTextI18n")
    private void validation() {
        // Checks run in order and the first failure returns. Values are trimmed, so spaces never
        // count. Example: any email with "1234567" (7 characters) stays red; "12345678" turns the
        // button green and clickable.
        String ed_email = binding.edEmail.getText().toString().trim();
        String ed_Pass = binding.edPass.getText().toString().trim();

        if (ed_email.isEmpty()){
            disableLoginBtn();
            return;
        }
        if (ed_Pass.isEmpty()) {
            disableLoginBtn();
            return;
        }
        if (ed_Pass.length() < 8) {
            disableLoginBtn();
            return;
        }

        // Only this success path clears the status text, so a failure message stays visible until
        // both fields are valid again.
        binding.loginBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
        isClickable = true;
        binding.status.setText("");
    }

    @SuppressLint("SetTextI18n")
    private void disableLoginBtn() {

        // Unlike failedMessage, this leaves the status text and field contents untouched, which is
        // why an error message outlives the edits that follow it.
        binding.loginBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
    }
    @SuppressLint("SetTextI18n")
    private void failedMessage(String txt) {

        binding.status.setText(txt);
        binding.loginBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
        // Clearing the email triggers the watcher, validation sees an empty email and calls
        // disableLoginBtn, so the red tint and false flag are applied again by that path.
        binding.edEmail.setText("");
        binding.edPass.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        binding = null;
    }



    @Override
    public void loginListenerCallBacks(String suspend, String type, boolean isLoggedIn) {
        // Only the "A" plus not-logged-in case produces a message here; the per-click
        // UserDataListener handles all other results.
        if (type.equals("A") && !isLoggedIn) {
            failedMessage("Login failed .. Invalid data");
        }
    }

    @Override
    public void codeExpiredCallBacks(boolean isPassword, boolean isCodeExpired) {
        // Expired code goes to RestorePasswordFragment. Otherwise isPassword picks
        // NewPasswordFragment or SecurityCodeFragment. The "login" extra matches the value
        // NewPasswordFragment checks under its "from" argument.
        if (isCodeExpired){
            //send RestorePasswordFragment
            mfragmentNavigator.switchFragment(new RestorePasswordFragment());
        }else {
            //move to newpassword or the secured code fragment
            if (isPassword){
                //move to newPassword
                mfragmentNavigator.switchFragmentExtra(new NewPasswordFragment(),"login");

            }else {
                //move to security code
                mfragmentNavigator.switchFragmentExtra(new SecurityCodeFragment(),"login");
            }
        }
    }

    // clears the "ip" of every child whose ip matches this device's id
    public void zeroIpWholeDB(DatabaseReference server){
        // One-shot read of the given node. Each child whose string ip equals this device's
        // ANDROID_ID gets its ip set to "". Example: children a{ip: X} and b{ip: Y} on device X
        // clear only a/ip.
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String androidID = Settings.Secure.getString(requireContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                for (DataSnapshot item : snapshot.getChildren()) {
                    String ip = item.child("ip").getValue(String.class);

                    if (ip != null) {
                        if (item.hasChild("ip")) {
                            if (ip.equals(androidID)) {
                                server.child(item.getKey()).child("ip").setValue("");
                            }
                        }
                    }
                }
            }
            // A cancelled read is ignored: nothing is cleared and no message is shown.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Reads the users node once and, for each child key, copies its "u" value into the matching
     * user_login entry. A child with no "u" passes null on to setUserLogin.
     */
    public void setUserData(){
        DatabaseReference server = ref.users();

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for(DataSnapshot item : snapshot.getChildren()){
                    String userName = item.child("u").getValue(String.class);

                         String id = item.getKey();

                         setUserLogin(id,userName);
                }
                // Shown once the loop has started every setUserLogin read. Those reads and writes
                // are asynchronous, so the toast does not mean the writes have finished.
                Toast.makeText(requireContext(),"finished ",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    /**
     * The write of "u" is made inside the one-shot listener, so it runs only after the read of
     * user_login/id completes.
     */
    public void setUserLogin(String id,String userName){
        DatabaseReference server = ref.user_login().child(id);

        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                server.child("u").setValue(userName);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }
}
