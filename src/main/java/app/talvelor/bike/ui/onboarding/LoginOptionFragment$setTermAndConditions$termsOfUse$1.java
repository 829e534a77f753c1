/*
 * Clickable span over the "T&C" part of the terms text; a tap only logs the terms analytics event.
 * Drawing skips the base method, so it only removes the underline, and the blue colour comes from
 * a separate span.
 */
package app.talvelor.bike.ui.onboarding;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LoginOptionFragment$setTermAndConditions$termsOfUse$1 extends ClickableSpan {
    public final LoginOptionFragment fragment;

    public LoginOptionFragment$setTermAndConditions$termsOfUse$1(LoginOptionFragment loginOptionFragment) {
        this.fragment = loginOptionFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.logEventName("ONBD-TR-CALL_TC_CTA-BTN");
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
