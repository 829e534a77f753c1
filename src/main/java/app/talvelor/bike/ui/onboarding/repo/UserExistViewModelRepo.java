/*
 * Hands an InitialPhoneCheckRequest to the Api from RestClient and returns its Single of the
 * wrapped InitialPhoneCheckResponse as is; the caller subscribes, picks threads and handles
 * errors.
 */
package app.talvelor.bike.ui.onboarding.repo;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.ui.onboarding.models.InitialPhoneCheckRequest;
import app.talvelor.bike.ui.onboarding.models.InitialPhoneCheckResponse;
import app.talvelor.bike.retrofit.Api;
import app.talvelor.bike.retrofit.RestClient;
import io.reactivex.Single;

/**
 * Requests of the phone number screen: whether the number belongs to a rider.
 */
public final class UserExistViewModelRepo {
    /**
     * Taken from RestClient.getInstance() when the repo is created.
     */
    public final Api api = RestClient.getInstance().getApi();

    public Single<ObjectBaseResponseMeta<InitialPhoneCheckResponse>> initialPhoneCheck(InitialPhoneCheckRequest request) {
        return api.initialPhoneCheck(request);
    }
}
