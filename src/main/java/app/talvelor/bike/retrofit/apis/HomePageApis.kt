/*
 * Home screen calls to the server's base URL, each posting a JSON body. Each one answers with a
 * Response of the server's envelope, so an error status comes back as a Response and not as an
 * exception. The caller can turn that Response into a Result with toResult or toResultLenient.
 */
package app.talvelor.bike.retrofit.apis

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.BikeBleDetailsRequest
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface HomePageApis {
    @POST("chome/api/v3/home-page-assets")
    suspend fun fetchHomePageAssets(@Body bikePayLoadRequest: BikePayLoadRequest): Response<ObjectBaseResponseMeta<HomePageAssetsResponse>>

    @POST("s/has-open-journeys-and-keep")
    suspend fun checkForJourney(@Body hasOpenJourneyRequest: HasOpenJourneyRequest): Response<ObjectBaseResponseMeta<HasOpenAndKeepResponse>>

    @POST("s/get-bike-ble-details")
    suspend fun fetchBikeDetails(@Body bikeBleDetailsRequest: BikeBleDetailsRequest): Response<ObjectBaseResponseMeta<BikeBleDetailsResponse>>
}
