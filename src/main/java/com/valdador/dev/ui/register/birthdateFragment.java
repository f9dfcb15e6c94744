/*
 * Collects a birth date in three fields and revalidates all of them after every edit, unlocking
 * month and then year only once the field before them passes. A final age check through dateUtils
 * decides whether the next button turns green, and the button acts only while isClickable is set.
 * On tap, the date is merged into the stored user record and the flow moves to the gender step.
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
import com.valdador.dev.databinding.FragmentBirthdateBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.dateUtils;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.users;

public class birthdateFragment extends BaseFragment {

    FragmentBirthdateBinding binding;
    private SecureUserManager secureUserManager;
    private users user;
    String day,month,year;
    /**
     * Set true only by a passing age check and cleared by every failure message; it gates the next
     * button.
     */
    boolean isClickable =false;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = (binding = FragmentBirthdateBinding.inflate(inflater, container, false)).getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(),R.id.birthdate_frag_cont);

        // Month and year start disabled so the fields are filled in order; validation enables each
        // in turn.
        binding.month.setEnabled(false);
        binding.year.setEnabled(false);

        checkTextChanged(binding.day);
        checkTextChanged(binding.month);
        checkTextChanged(binding.year);

        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable) {
                setSecureUserData(day, month, year);
                startProgressDialogForSecondThenSwitchFragmentTo(new genderFragment());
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

        // These shared strings keep the values from the last edit, and the next button stores
        // exactly those.
        day = binding.day.getText().toString().trim();
        month = binding.month.getText().toString().trim();
        year = binding.year.getText().toString().trim();

        if (day.isEmpty()) {
            failedMessage("Day is require");
            return;
        }
        // For example, day "32" stops here with "Invalid value" and leaves month locked, while day
        // "15" goes on and unlocks month.
        if (Integer.parseInt(day) > 31) {
            failedMessage("Invalid value");
            return;
        }
        // Once enabled, month stays enabled even if day later fails, since no branch disables it
        // again.
        binding.month.setEnabled(true);

        if (month.isEmpty()) {
            failedMessage("Month is require");
            binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
            isClickable = false;
            return;
        }
        if (Integer.parseInt(month) > 12) {
            failedMessage("Invalid value");
            return;
        }
        binding.year.setEnabled(true);

        if (year.isEmpty()) {
            failedMessage("Year is require");
            return;
        }
        // Years below 1920 are refused, so year "1919" shows "Invalid value" and no age check
        // runs.
        if (Integer.parseInt(year)<1920) {
            failedMessage("Invalid value");
            return;
        }
        // The age decision comes back through the listener with the minimum age as text for the
        // message; only a match clears the status and enables the button.
        dateUtils.checkMinimumAge(getChildFragmentManager(), Integer.parseInt(day), Integer.parseInt(month), Integer.parseInt(year), new dateUtils.OnAgeListener() {
            @Override
            public void onAgeListened(boolean isMatched, String adminAge) {
                if (isMatched) {
                    isClickable = true;
                    binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
                    binding.birthdateStatus.setText("");
                } else {
                    failedMessage("Minimum age for registration is " + adminAge + " years");
                }
            }
        });
    }

    private void failedMessage(String txt) {
        binding.birthdateStatus.setText(txt);
        binding.birthdateStatus.setTextColor(ContextCompat.getColor(requireContext(),R.color.red));
        binding.nextBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
    }

    /**
     * Reads the stored user and creates an empty one only if none exists, so fields saved on that
     * record by earlier steps are kept.
     */
    private void setSecureUserData(String day,String month,String year) {
        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        if (user == null) {
            user = new users();
        }

        // No zero padding is added: day "5", month "3" and year "1990" give "1990-3-5".
        String birth = year + "-" + month + "-" + day;
        user.setB(birth);
        secureUserManager.saveUser(user);
    }
}
