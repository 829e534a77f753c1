/*
 * Counts down a given number of milliseconds in one-second steps and, at the end, treats the bank
 * page as timed out for the owning OtpViewModel. onTick does nothing; all work is in onFinish,
 * which reads and updates the view model's fields directly.
 */
package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;

import com.payu.otpassist.OtpAssistConfig;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler;
import com.payu.otpassist.utils.NetworkChecker;

public final class BankPageTimeoutTimer extends CountDownTimer {
    public final OtpViewModel owner;

    public BankPageTimeoutTimer(OtpViewModel otpViewModel, long millis) {
        super(millis, 1000L);
        this.owner = otpViewModel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // If an OTP submission is underway when the timer ends, nothing at all happens.
        if (!this.owner.submittingOtp) {
            if (NetworkChecker.INSTANCE.isConnected(this.owner.application)) {
                PayUOtpAssistConfig config = OtpAssistConfig.config;
                // Without a reference id or payment URL no cancel request is sent, but the 1006
                // timeout error below is still reported.
                if (!(this.owner.referenceId == null || config == null || config.getPaymentUrl() == null)) {
                    PayUNetworkHandler networkHandler = new PayUNetworkHandler();
                    PayUNetworkData networkData = new PayUNetworkData();
                    PayUOtpAssistConfig currentConfig = OtpAssistConfig.config;
                    // The query text is appended straight after the payment URL with no separator
                    // added between them.
                    StringBuilder append = new StringBuilder().append(currentConfig != null ? currentConfig.getPaymentUrl() : null).append("payuAuth?enableRetry=1&mihpayid=").append((Object) this.owner.referenceId).append("&status=6");
                    networkData.setUrl(append.toString());
                    networkData.setType("cancelTransaction");
                    this.owner.logApiEvent(networkData.getUrl(), networkData.getRequest(), networkData.getRequestType());
                    // The view model itself receives the cancel response.
                    networkHandler.executeApi(networkData, this.owner);
                }
            } else {
                // When offline, the no-internet error is reported and the 1006 timeout error
                // follows too, so resetState runs twice.
                this.owner.resetState();
                this.owner.reportError("1001", "No Internet", "cancelTransaction");
            }
            this.owner.reportError("1006", "Bank page timed out, please verify with your server.", "showWaitOtpTimerTransactionValidity");
            this.owner.resetState();
        }
    }
}
