/*
 * Forwards four requests to the shared RestClient API: feedback details for a locale, post-ride
 * marketing content for a location, a ride rating, and a check for an open journey. Each call
 * looks up RestClient.getInstance().getApi() afresh, so the class holds no state and needs no call
 * order.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.repo;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.FeedbackResponseModel;
import app.talvelor.bike.models.RateRideResponseModel;
import app.talvelor.bike.models.banner.BannerResponseParentModel;
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse;
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest;
import app.talvelor.bike.models.requestObjects.LatLngRequest;
import app.talvelor.bike.models.requestObjects.RateRideFeedFackRequest;
import app.talvelor.bike.retrofit.RestClient;

import io.reactivex.Single;

/**
 * Thin pass-through to the REST API for the journey and destination search screens; every call
 * returns the API's Single unchanged.
 */
public final class JourneyAndDestinationSearchRepo {

    public Single<ObjectBaseResponseMeta<FeedbackResponseModel>> fetchFeedbackDetails(String locale) {
        return RestClient.getInstance().getApi().fetchFeedbackDetails(locale);
    }

    public Single<ObjectBaseResponseMeta<BannerResponseParentModel>> getMarketingContentAfterRide(LatLngRequest latLngRequest) {
        return RestClient.getInstance().getApi().getMarketingContentAfterRide(latLngRequest);
    }

    /**
     * Unlike the first two calls, this result type is not wrapped in ObjectBaseResponseMeta, and
     * neither is the journey check below.
     */
    public Single<RateRideResponseModel> rateRideFeedbackNew(RateRideFeedFackRequest request) {
        return RestClient.getInstance().getApi().rateRideFeedbackNew(request);
    }

    public Single<HasOpenAndKeepResponse> checkForJourney(HasOpenJourneyRequest request) {
        return RestClient.getInstance().getApi().checkForJourney(request);
    }
}
