/*
 * One call, which posts a position to the rental landing path for the rental map data. The answer
 * comes in the envelope that toResult can unwrap.
 */
package app.talvelor.bike.retrofit.apis

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RentalLandingApis {
    @POST("yltr/api/v1/rental-landing")
    suspend fun fetchRentalMapData(@Body latLngRequest: LatLngRequest): Response<ObjectBaseResponseMeta<LtrLandingPageResponse>>
}
