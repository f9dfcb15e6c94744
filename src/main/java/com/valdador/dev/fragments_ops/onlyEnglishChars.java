/*
 * Restricts what EditText fields accept by appending one InputFilter per call. Each filter walks
 * the typed or pasted characters, keeps those its rule allows and drops the rest. The three public
 * methods differ only in that rule.
 */
package com.valdador.dev.fragments_ops;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input filters that drop every character outside a fixed English (ASCII) set as it is typed or
 * pasted. Each filter is added after the filters the field already has, so a maxLength set in
 * the layout still applies.
 */
public class onlyEnglishChars {

    public onlyEnglishChars() {

    }

    /**
     * Names: English letters, digits and spaces.
     */
    public void setEnglishChars(EditText editText) {
        addFilter(editText, new CharsFilter() {
            @Override
            boolean isAllowed(char c) {
                return isEnglishLetterOrDigit(c) || c == ' ';
            }
        });
    }

    /**
     * E-mail addresses: English letters, digits and @ . _ + -. No spaces.
     */
    public void setEnglishCharsForEmail(EditText editText) {
        addFilter(editText, new CharsFilter() {
            @Override
            boolean isAllowed(char c) {
                return isEnglishLetterOrDigit(c) || c == '@' || c == '.' || c == '_' || c == '+' || c == '-';
            }
        });
    }

    /**
     * Passwords (also usernames and the Binance username): every visible ASCII character, that
     * is English letters, digits and symbols such as ! # $ %, but no spaces.
     */
    public void setPasswordFilter(EditText editText) {
        addFilter(editText, new CharsFilter() {
            @Override
            boolean isAllowed(char c) {
                // The range from '!' to '~' is every printable ASCII character after the space, so
                // the space itself is excluded.
                return c >= '!' && c <= '~';
            }
        });
    }

    private static boolean isEnglishLetterOrDigit(char c) {
        // Explicit ranges, unlike Character.isLetterOrDigit, which would also pass letters and
        // digits of other scripts.
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] current = editText.getFilters();
        // The existing filters are copied first and keep their order; calling a setter twice adds
        // a second, equal filter.
        InputFilter[] filters = new InputFilter[current.length + 1];
        System.arraycopy(current, 0, filters, 0, current.length);
        filters[current.length] = filter;
        editText.setFilters(filters);
    }

    /**
     * Keeps the allowed characters of the new text. Returning null accepts the text unchanged.
     */
    private abstract static class CharsFilter implements InputFilter {

        abstract boolean isAllowed(char c);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            boolean allAllowed = true;
            StringBuilder kept = new StringBuilder(end - start);
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isAllowed(c)) {
                    kept.append(c);
                } else {
                    allAllowed = false;
                }
            }
            // null tells the field to take the source as it is, keeping any spans it carries.
            if (allAllowed) {
                return null;
            }
            // Example: pasting "ab c!" into an e-mail field inserts "abc"; text made only of
            // disallowed characters inserts nothing.
            return kept.toString();
        }
    }
}
