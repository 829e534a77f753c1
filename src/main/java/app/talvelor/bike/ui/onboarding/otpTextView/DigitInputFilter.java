/*
 * Input filter that accepts an insertion only when every inserted character is an ASCII digit 0-9.
 */
package app.talvelor.bike.ui.onboarding.otpTextView;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class DigitInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++)
        {
            if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(i))).matches())
            {
                // One bad character drops the whole insertion, so pasting "12a4" inserts nothing
                // rather than "124".
                return "";
            }
        }

        return null;
    }
}
