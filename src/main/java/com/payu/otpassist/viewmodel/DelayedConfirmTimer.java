/*
 * Waits ten seconds and, if the owning view model is still submitting an OTP, replaces its
 * processing message with the delayed-confirmation text; ticks are ignored.
 */
package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;

import com.payu.otpassist.R;

public final class DelayedConfirmTimer extends CountDownTimer {
    public final OtpViewModel owner;

    public DelayedConfirmTimer(OtpViewModel otpViewModel) {
        super(10000L, 1000L);
        this.owner = otpViewModel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (this.owner.submittingOtp) {
            this.owner.processingMessage.setValue(this.owner.application.getString(R.string.payu_confirming_your_payment_with_delay));
        }
    }
}
