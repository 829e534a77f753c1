package app.talvelor.bike.ui.onboarding.repo;


import app.talvelor.bike.retrofit.Api;
import app.talvelor.bike.retrofit.RestClient;

/**
 * Requests of the password sign-in screen go through the app's Api.
 */
public final class LoginWithPasswordRepo {
    public final Api api = RestClient.getInstance().getApi();
}
