package app.talvelor.bike.retrofit.apis;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.lease.models.BikeBleDetailsRequest;
import app.talvelor.bike.lease.models.BikeBleDetailsResponse;
import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse;
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse;
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest;
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomePageApis {

    /**
     * Relative paths resolve against the Retrofit base URL and must not start with a slash, or the
     * base path is dropped.
     */
    @POST("chome/api/v3/home-page-assets")
    Object fetchHomePageAssets(
            @Body
            BikePayLoadRequest bikePayLoadRequest,
            Continuation<? super Response<ObjectBaseResponseMeta<HomePageAssetsResponse>>> continuation
    );


    /**
     * Expects the body from RequestBuilder.buildHasOpenJourneyRequest, which carries the app
     * version and location.
     */
    @POST("s/has-open-journeys-and-keep")
    Object checkForJourney(
            @Body
            HasOpenJourneyRequest hasOpenJourneyRequest,
            Continuation<? super Response<ObjectBaseResponseMeta<HasOpenAndKeepResponse>>> continuation
    );

    @POST("s/get-bike-ble-details")
    Object fetchBikeDetails(
            @Body
            BikeBleDetailsRequest bikeBleDetailsRequest,
            Continuation<? super Response<ObjectBaseResponseMeta<BikeBleDetailsResponse>>> continuation
    );

}
