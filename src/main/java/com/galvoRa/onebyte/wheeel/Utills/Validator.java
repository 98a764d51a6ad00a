/*
 * Static checks for the forms, plus a keyboard helper. Each text rule returns false for null
 * input, and each check is a single test with no side effects.
 */
package com.galvoRa.onebyte.wheeel.Utills;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Input rules of the sign-up and sign-in forms.
 */
public class Validator {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline. Connected means the active network reports a
        // connection, not that the server answers.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A name or user name: at least 3 characters besides spaces.
     */
    public static boolean isNameValid(String name) {
        // For example, "  ab " trims to "ab" and fails, while inner spaces count, so "a b" passes.
        return name != null && name.trim().length() >= 3;
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 7 to 15 digits, with an optional leading "+".
     */
    public static boolean isValidNumber(String number) {
        // matches tests the whole string. "+15551234567" has 11 digits and passes; spaces, dashes
        // or a "+" anywhere but first make it fail.
        return number != null && number.matches("\\+?[0-9]{7,15}");
    }

    public static boolean isPasswordValid(String password) {
        // Only the length counts: any 6 characters pass.
        return password != null && password.length() >= 6;
    }

    public static void showKeyboard(EditText editText, Context context) {
        // Focus is requested first, since the input method opens only for a focused view.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
