/*
 * Drives the referral-code step of registration: it asks for location permission, resolves the
 * user's country, and only then lets the user enter a code. Edits to the code field run
 * validation(), which sets isClickable. A country result from the location callback sets
 * isGotCountry. The Next button needs both flags, checks the code with the server, and on a match
 * saves it into the stored users object before moving to the email step. Both the country and the
 * codes are written through the shared SecureUserManager. onResume can send the user back to
 * RegisterFragment when location conditions have been lost.
 */
package com.valdador.dev.ui.register;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valdador.dev.R;
import com.valdador.dev.customMasterBtnDialog;
import com.valdador.dev.databinding.FragmentRefferralCodeBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.dexterLocationPermissions;
import com.valdador.dev.fragments_ops.locationUtils;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.serverCallBacks;
import com.valdador.dev.ui.login.LoginFragment;
import com.valdador.dev.ui.onBackPressedClickListener;

import java.util.Random;

/**
 * Receives the permission result from dexterLocationPermissions through
 * onPermissionGrantedClicked, which is the only place the country, and so the enabled state of the
 * input, gets set.
 */
public class referralCode extends BaseFragment implements dexterLocationPermissions.onPermissionGrantedClickListener {

    FragmentRefferralCodeBinding binding;
    onBackPressedClickListener listener;
    dexterLocationPermissions dexter;
    String refCode;
    /**
     * Assigned only in displayLocationMessage, and dismissed from its own confirm callback.
     */
    customMasterBtnDialog masterDialog;
    private SecureUserManager secureUserManager;
    private users user;

    /**
     * isClickable tracks the last validation result; isGotCountry becomes true only after a
     * country other than "UNKNOWN" arrives, and both must hold for Next to act.
     */
    boolean isClickable = false;
    boolean isGotCountry = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRefferralCodeBinding.inflate(inflater, container, false);
        View v = binding.getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.referralCode_frag_cont);

        // The permission request starts while the view is being built, so the result callback can
        // arrive at any point after this.
        dexter = new dexterLocationPermissions(requireActivity());
        dexter.setonPermissionGrantedClickListener(this);
        dexter.requestAllLocationPermissions();

        // The stored user is loaded once here; a fresh users object is used when nothing is stored
        // yet, so later setters never see null.
        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        if (user == null) {
            user = new users();
        }
        // The input stays disabled until a known country has been saved, so the user cannot type a
        // code before that.
        binding.refCode.setEnabled(false);

        binding.nextBtn.setOnClickListener(it -> {
            // Taps are silently ignored until the text is valid and the country is known; nothing
            // tells the user why.
            if (isClickable && isGotCountry) {

                serverCallBacks call = new serverCallBacks(requireContext(), requireActivity().getSupportFragmentManager());
                // The server lookup is asynchronous; the user is saved and the fragment changed
                // only inside the callback when the code exists.
                call.dataExistence("r", refCode, new serverCallBacks.dataExistenceListener() {
                    @Override
                    public void dataExistenceCallBacks(boolean isExist) {
                        if (isExist) {
                            setSecureUserData(refCode);
                            startProgressDialogForSecondThenSwitchFragmentTo(new emailFragment());
                        } else {
                            binding.refStatus.setText("Invalid referral code");
                            binding.refStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                        }
                    }
                });
            }
        });


        binding.refCode.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every edit re-runs validation(), so the button colour and isClickable always match
            // the current text.
            public void afterTextChanged(Editable str) {
                validation();
            }
        });

        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return v;
    }


    /**
     * Reads the trimmed text into refCode, which the Next handler later sends to the server, and
     * updates the status label and button tint.
     */
    private void validation() {

        refCode = binding.refCode.getText().toString().trim();

        if (refCode.isEmpty()) {
            failedMessage("Referral code is required");
            return;
        } else if (refCode.length() < 8) {
            failedMessage("The code must be at least 8 digits");
            return;
        }

        // A later failing edit calls failedMessage, which clears isClickable again.
        isClickable = true;
        binding.refStatus.setText("");
        binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));


    }

    private void failedMessage(String txt) {
        binding.refStatus.setText(txt);
        binding.refStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
        binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
    }

    private void setSecureUserData(String refCode) {
        // A new random code goes into setR and the entered code into setRp, then the whole user is
        // saved, which keeps the country set earlier.
        user.setR(generateMyRefCode());
        user.setRp(refCode);
        secureUserManager.saveUser(user);
    }


    public String generateMyRefCode() {
        int min = 10000000; // Inclusive
        int max = 100000000; // Exclusive
        // nextInt(90000000) yields 0 to 89999999, so adding 10000000 gives 10000000 to 99999999,
        // which is always exactly 8 digits.
        int number = new Random().nextInt(max - min) + min;
        return String.valueOf(number);

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // listener stays null when the hosting activity does not implement
        // onBackPressedClickListener.
        if (requireActivity() instanceof onBackPressedClickListener) {
            listener = (onBackPressedClickListener) requireActivity();
        }
    }

    @Override
    public void onPermissionGrantedClicked(boolean Granted) {
        // A denied permission, or a device below API 28, does nothing here, leaving the input
        // disabled and isGotCountry false.
        if (Granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //get country from GPS
            locationUtils.getCountryFromGPS(requireActivity(), country -> {
                Log.d("Country", "User is in: " + country);
                // "UNKNOWN" is the value checked for a failed lookup; it resets isGotCountry and
                // leaves the input disabled.
                if (country.equals("UNKNOWN")) {
                    isGotCountry = false;
                } else {
                    isGotCountry = true;
                    user.setC(country);
                    secureUserManager.saveUser(user);
                    binding.refCode.setEnabled(true);
                }
            });
        }
    }


    public void showDeniedDialog() {
        // OK closes the dialog, swaps LoginFragment into this fragment's child container and
        // reports to the activity listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("Denied Permissions");
        builder.setMessage("This app needs permission and GPS to continue , Please try again.");
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                mfragmentNavigator.switchFragment(new LoginFragment());
                listener.onBackPressedClicked(true);
            }
        });
        builder.show();
    }

    private void displayLocationMessage() {
        masterDialog = new customMasterBtnDialog
                ("Make sure to grant permission and open GPS to continue!",
                        ContextCompat.getDrawable(requireContext(), R.drawable.map_location),
                        new customMasterBtnDialog.onConfirmClickListener() {
                            @Override
                            public void onConfirmClicked() {
                                masterDialog.dismiss();
                                // Confirming closes the prompt and requests the location
                                // permissions again, which leads back to
                                // onPermissionGrantedClicked.
                                dexter.requestAllLocationPermissions();
                            }
                        });
        masterDialog.show(getChildFragmentManager(), "mtd");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs only while dexter's resume flag is set. It then clears the flag, so later
        // resumes skip it until the flag is set again.
        if (dexter.isResumeEnabled()) {
            Log.e("TAG", "isResumeEnabled: true");
            // Any one of these holds: no country yet, permissions revoked, or GPS off. Any of them
            // moves the flow to RegisterFragment.
            if (!isGotCountry || !dexter.checkPermissions() || !dexter.checkGPSStatus()) {
                mfragmentNavigator.switchFragment(new RegisterFragment());
                Log.e("TAG", "restart");
            }
            dexter.setResumeEnabled(false);
        } else {
            Log.e("TAG", "isResumeEnabled: false");
        }
    }

}
