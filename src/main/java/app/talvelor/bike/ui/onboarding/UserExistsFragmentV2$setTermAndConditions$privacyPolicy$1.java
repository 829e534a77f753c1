package app.talvelor.bike.ui.onboarding;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link span for the privacy policy phrase of the phone number sheet.
 */
public final class UserExistsFragmentV2$setTermAndConditions$privacyPolicy$1 extends ClickableSpan {
    public final UserExistsFragmentV2 fragment;

    public UserExistsFragmentV2$setTermAndConditions$privacyPolicy$1(UserExistsFragmentV2 userExistsFragmentV2) {
        this.fragment = userExistsFragmentV2;
    }

    @Override
    public final void onClick(View view) {
        // A tap only logs an analytics event, as on the login option sheet.
        this.fragment.logEventName("ONBD-MOB_PRIVACY-POLICY_CTA-BTN");
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Turns off the default link underline; colour and bold come from other spans.
        textPaint.setUnderlineText(false);
    }
}
