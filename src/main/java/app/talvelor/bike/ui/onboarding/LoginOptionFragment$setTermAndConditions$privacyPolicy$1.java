/*
 * Clickable span placed over the privacy-policy words of the terms text; a tap only logs an
 * analytics event through the fragment. updateDrawState does not call the base method, so it only
 * turns underlining off, and the colour comes from the fragment's separate ForegroundColorSpan.
 */
package app.talvelor.bike.ui.onboarding;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LoginOptionFragment$setTermAndConditions$privacyPolicy$1 extends ClickableSpan {
    public final LoginOptionFragment fragment;

    public LoginOptionFragment$setTermAndConditions$privacyPolicy$1(LoginOptionFragment loginOptionFragment) {
        this.fragment = loginOptionFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.logEventName("ONBD-TR-CALL_PRIVACY-POLICY_CTA-BTN");
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
