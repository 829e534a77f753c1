package app.talvelor.bike.ui.onboarding.repo;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.User;
import app.talvelor.bike.retrofit.Api;
import app.talvelor.bike.retrofit.RestClient;
import io.reactivex.Single;
import okhttp3.RequestBody;

/**
 * Requests of the reset-password screen: the new password, sent with the token of the OTP check.
 */
public final class ResetPasswordRepo {
    public final Api api = RestClient.getInstance().getApi();

    public Single<ObjectBaseResponseMeta<User>> resetPassword(String token, RequestBody body) {
        return api.resetPassword(token, body);
    }
}
