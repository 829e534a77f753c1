/*
 * Numeric EditText with no visible cursor or background whose caret is held at the end of its
 * text, so digits can only be added or removed at the end.
 */
package app.talvelor.bike.ui.onboarding.otpTextView;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.talvelor.bike.R;

public final class OTPChildEditText extends AppCompatEditText {
    
    /** @noinspection unused*/
    public OTPChildEditText(Context context) {
        super(context);
        configureAppearance(context);
    }

    /** @noinspection unused*/
    public OTPChildEditText(Context context, AttributeSet attr) {
        super(context, attr);
        configureAppearance(context);
    }

    public OTPChildEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureAppearance(context);
    }

    /**
     * Called from each constructor; it also turns off select-all on focus and text selection, so
     * no part of the text can be highlighted.
     */
    public final void configureAppearance(Context context) {
        setCursorVisible(false);
        setTextColor(context.getResources().getColor(R.color.transparent));
        setBackgroundDrawable(null);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSelectAllOnFocus(false);
        setTextIsSelectable(false);
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null) {
            // Any caret or selection away from the end, e.g. a tap at index 1 in "123", is reset
            // to (3,3). That setSelection call comes back into this method with the end position,
            // which then reaches super.
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
