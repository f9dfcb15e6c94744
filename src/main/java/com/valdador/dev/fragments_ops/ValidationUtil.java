/*
 * Holds one static check for whether a form field contains a Gmail address.
 */
package com.valdador.dev.fragments_ops;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input checks shared by the forms.
 */
public class ValidationUtil {

    /**
     * Letters and digits, optionally split into groups by single dots, underscores, hyphens or
     * plus signs, then "@gmail.com". Letter case is ignored.
     */
    private static final Pattern GMAIL_PATTERN = Pattern.compile(
            "^[a-z0-9]+([._+-][a-z0-9]+)*@gmail\\.com$", Pattern.CASE_INSENSITIVE);

    public ValidationUtil() {

    }

    /**
     * True when the trimmed text of editText is a well-formed Gmail address. Empty text is false,
     * which the login screen reads as "a username, not an e-mail".
     */
    public static boolean isValidGmail(EditText editText) {
        // Trimmed first, so stray spaces typed around an address do not make it fail.
        String email = editText.getText().toString().trim();
        if (email.isEmpty()) {
            return false;
        }
        return GMAIL_PATTERN.matcher(email).matches();
    }
}
