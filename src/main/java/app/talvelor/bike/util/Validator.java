package app.talvelor.bike.util;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Input checks of the sign-in and profile forms.
 */
public final class Validator {

    /** Letters and digits only: no spaces, no special characters. */
    public static final Pattern NO_SPACE_NO_SPECIAL = Pattern.compile("^[A-Za-z0-9]*$");

    /**
     * A password of 8 to 20 characters without spaces that has at least one letter and one digit.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)\\S{8,20}$");

    private Validator() {
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
