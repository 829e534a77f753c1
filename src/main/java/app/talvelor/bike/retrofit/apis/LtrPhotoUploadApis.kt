/*
 * Bike photo calls: one posts for the bike views, one puts a photo body to a given URL, and one
 * posts the upload record. The posts answer in the server's envelope.
 */
package app.talvelor.bike.retrofit.apis

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoUploadRequest
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsRequest
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsResponse
import app.talvelor.bike.models.referrals.ReferralBenefitsResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface LtrPhotoUploadApis {
    @POST("yltr/api/v1/get-bike-views")
    suspend fun getBikeViewsAndUploadUrl(
        @Body bikePhotoViewsRequest: BikePhotoViewsRequest
    ): Response<ObjectBaseResponseMeta<BikePhotoViewsResponse>>

    @PUT
    suspend fun uploadPhotoToUrl(
        @Url url: String,
        @Body body: RequestBody
    ): Unit

    @POST("yltr/api/v1/upload-bike-images")
    suspend fun uploadBikePhotos(
        @Body bikePhotoViewsRequest: BikePhotoUploadRequest
    ): Response<ObjectBaseResponseMeta<ReferralBenefitsResponse>>
}
