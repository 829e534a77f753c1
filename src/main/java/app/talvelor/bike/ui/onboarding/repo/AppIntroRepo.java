/*
 * Passes a FetchReferHashDetailsRequest to the Api from RestClient and returns the resulting
 * Single unchanged, leaving subscription, threading and error handling to the caller.
 */
package app.talvelor.bike.ui.onboarding.repo;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.ui.onboarding.models.FetchReferHashDetailsRequest;
import app.talvelor.bike.ui.onboarding.models.ReferHashResponse;
import app.talvelor.bike.retrofit.Api;
import app.talvelor.bike.retrofit.RestClient;
import io.reactivex.Single;

/**
 * Requests of the intro screens: the referral hash check.
 */
public final class AppIntroRepo {
    /**
     * Read once per instance from the RestClient singleton.
     */
    public final Api api = RestClient.getInstance().getApi();

    public Single<ObjectBaseResponseMeta<ReferHashResponse>> referHashDetails(FetchReferHashDetailsRequest request) {
        return api.fetchReferHasDetails(request);
    }
}
