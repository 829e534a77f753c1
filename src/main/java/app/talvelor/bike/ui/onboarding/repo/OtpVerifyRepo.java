package app.talvelor.bike.ui.onboarding.repo;


import app.talvelor.bike.retrofit.Api;
import app.talvelor.bike.retrofit.RestClient;

/**
 * The OTP requests go straight through the app's Api (login, sign-up and forgot-password OTPs,
 * OTP by call, OTP checks).
 */
public final class OtpVerifyRepo {
    public final Api api = RestClient.getInstance().getApi();
}
