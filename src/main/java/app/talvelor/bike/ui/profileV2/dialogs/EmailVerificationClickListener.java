package app.talvelor.bike.ui.profileV2.dialogs;

import android.view.View;

import app.talvelor.bike.YuluConsumerApplication;

/**
 * Click handler for the three buttons of the email verification sheet. Each logs its analytics
 * event before acting.
 */
public final class EmailVerificationClickListener implements View.OnClickListener {
    /* 0: got it, 1: cancel, otherwise resend email */
    public final int type;
    public final EmailVerificationBottomSheet emailVerificationBottomSheet;

    public EmailVerificationClickListener(EmailVerificationBottomSheet emailVerificationBottomSheet, int type) {
        this.type = type;
        this.emailVerificationBottomSheet = emailVerificationBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        EmailVerificationBottomSheet emailVerificationBottomSheet = this.emailVerificationBottomSheet;
        switch (this.type) {
            case 0: {
                YuluConsumerApplication.getInstance().logEvent("VERIFY-EMAIL-POPUP_GOT-IT_CTA-BTN");
                // Got it and cancel differ only in the logged event. Both just close the sheet.
                emailVerificationBottomSheet.dismiss();
                return;
            }
            case 1: {
                YuluConsumerApplication.getInstance().logEvent("VERIFY-EMAIL-POPUP_CANCEL_CTA-BTN");
                emailVerificationBottomSheet.dismiss();
                return;
            }
            default: {
                YuluConsumerApplication.getInstance().logEvent("VERIFY-EMAIL-POPUP_RESEND-EMAIL_CTA-BTN");
                // Resend keeps the sheet open and hands the request to the sheet's callback (its
                // confirm action is the resend, as in the sheet's own resend button).
                emailVerificationBottomSheet.getCallback().onOptionConfirmed();
                return;
            }
        }
    }
}
