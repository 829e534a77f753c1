/*
 * Calls for the profile edit, the KYC-required check, KYC submission, upload URLs, the file upload
 * and the upload report. The enveloped answers fit toResult.
 */
package app.talvelor.bike.retrofit.apis

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.kyc.FetchKYCUrlsRequest
import app.talvelor.bike.models.kycVerification.KycAwsUploadUrlResponse
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.models.kycVerification.SubmitKycFilesResponse
import app.talvelor.bike.models.kycVerification.SubmitUploadedKYCFilesRequest
import app.talvelor.bike.models.profile.ProfileResponseModel
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface KycApis {
    @POST("auth/api/v1/editProfile")
    suspend fun updateCompanyDetails(@Body companyDetails: HashMap<String, Any>): Response<ObjectBaseResponseMeta<ProfileResponseModel>>

    @POST("chome/api/v2/check-kyc-required")
    suspend fun checkKycDetails(@Body bodyMaps: Map<String, @JvmSuppressWildcards Any>): Response<ObjectBaseResponseMeta<KycDetails>>

    /**
     * Number values need the same wildcard suppression as the map above.
     */
    @POST("chome/api/v2/submit-kyc-details")
    suspend fun sendKycDetailsForVerification(
        @Body bodyMapsKycDetails: Map<String, @JvmSuppressWildcards Number>
    ): Response<ObjectBaseResponseMeta<BaseResponse>>

    @POST("chome/api/v2/get-upload-url")
    suspend fun getUploadUrl(@Body urlsRequest: FetchKYCUrlsRequest): Response<ObjectBaseResponseMeta<KycAwsUploadUrlResponse>>

    @PUT
    suspend fun uploadKycFileToAwsS3(
        @Url url: String,
        @Body body: RequestBody
    ): Unit

    @POST("chome/api/v2/upload-kyc-url")
    suspend fun submitUploadedFilesToServer(
        @Body submitUploadedKYCFilesRequest: SubmitUploadedKYCFilesRequest
    ): Response<ObjectBaseResponseMeta<SubmitKycFilesResponse>>
}
