/*
 * Callbacks for a fully entered OTP string, or incomplete entry.
 */
package app.talvelor.bike.ui.onboarding.otpTextView;

public interface OTPListener {
    void onOtpEntered(String otpStatus);
    void onOtpIncomplete();
}
