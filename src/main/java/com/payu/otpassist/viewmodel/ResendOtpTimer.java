/*
 * Runs a fifteen-second countdown, after which the resend prompt text is shown and the resend
 * option is enabled only when the owner has resends left.
 */
package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;

import com.payu.otpassist.R;

public final class ResendOtpTimer extends CountDownTimer {
    public final OtpViewModel owner;

    public ResendOtpTimer(OtpViewModel otpViewModel) {
        super(15000L, 1000L);
        this.owner = otpViewModel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (this.owner.resendCount > 0) {
            this.owner.resendEnabled.setValue(Boolean.TRUE);
        }
        // The prompt text is set even when no resends remain.
        this.owner.otpMessageData.setValue(this.owner.application.getString(R.string.payu_otp_resend_otp));
    }
}
