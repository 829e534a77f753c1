/*
 * Retrofit API that POSTs a latitude/longitude body to the rental-landing endpoint and returns the
 * landing-page data wrapped in a meta response. The Continuation parameter makes it a Kotlin
 * suspend function as seen from Java.
 */
package app.talvelor.bike.retrofit;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse;
import app.talvelor.bike.models.requestObjects.LatLngRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RentalLandingApis {

    @POST("yltr/api/v1/rental-landing")
    Object fetchRentalMapData(
                    @Body LatLngRequest latLngRequest,
                    Continuation<? super Response<ObjectBaseResponseMeta<LtrLandingPageResponse>>> continuation
    );

}
