/*
 * Holds four string LiveData values for the login flow. Only mText gets a value at construction;
 * email, security code and new password stay unset, so observers see nothing until a setter runs.
 * Getters hand out read-only LiveData views over the same mutable objects.
 */
package com.valdador.dev.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel holding UI-related data for the Login process.
 *
 * <p>Provides {@link LiveData} streams for the email, security code,
 * new password and a generic text.</p>
 *
 * @see androidx.lifecycle.ViewModel
 * @see androidx.lifecycle.LiveData
 */
public class LoginViewModel extends ViewModel {

    private final MutableLiveData<String> email  = new MutableLiveData<>();
    private final MutableLiveData<String> securityCode = new MutableLiveData<>();
    private final MutableLiveData<String> newPassword = new MutableLiveData<>();
    private final MutableLiveData<String> mText;

    public LoginViewModel() {
        mText = new MutableLiveData<>();
        // Set in the constructor, so any observer of getText receives this value right away.
        mText.setValue("This is login fragment");
    }

    /**
     * @return LiveData containing a generic text string.
     */
    public LiveData<String> getText() {
        return mText;
    }

    /**
     * @return LiveData containing the user's email address.
     */
    public LiveData<String> getEmail() {
        return email;
    }

    /**
     * @return LiveData containing the security code.
     */
    public LiveData<String> getSecurityCode() {
        return securityCode;
    }

    /**
     * @return LiveData containing the new password string.
     */
    public LiveData<String> getNewPassword() {
        return newPassword;
    }

    /**
     * Updates the email state.
     * @param emailValue The input from the email EditText.
     */
    public void setEmail(String emailValue) {
        // setValue, here and in the other setters, must be called on the main thread. The value is
        // delivered to active observers synchronously.
        email.setValue(emailValue);
    }

    /**
     * Updates the security code state.
     * @param code The code provided by the user.
     */
    public void setSecurityCode(String code) {
        securityCode.setValue(code);
    }

    /**
     * Updates the new password state.
     *
     * @param password The raw password entered by the user.
     */
    public void setNewPassword(String password) {
        newPassword.setValue(password);
    }
}
