package app.talvelor.bike.retrofit.apis;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.kyc.FetchKYCUrlsRequest;
import app.talvelor.bike.models.kycVerification.KycAwsUploadUrlResponse;
import app.talvelor.bike.models.kycVerification.KycDetails;
import app.talvelor.bike.models.kycVerification.SubmitKycFilesResponse;
import app.talvelor.bike.models.kycVerification.SubmitUploadedKYCFilesRequest;
import app.talvelor.bike.models.profile.ProfileResponseModel;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface KycApis {

    @POST("auth/api/v1/editProfile")
    Object updateCompanyDetails(
            @Body
            HashMap<String, Object> companyDetails,
            Continuation<? super Response<ObjectBaseResponseMeta<ProfileResponseModel>>> continuation
    );

    @POST("chome/api/v2/check-kyc-required")
    Object checkKycDetails(
            @Body
            Map<String, Object> bodyMaps,
            Continuation<? super Response<ObjectBaseResponseMeta<KycDetails>>> continuation
    );

    /**
     * Values must be numbers, since the map type only allows Number values.
     */
    @POST("chome/api/v2/submit-kyc-details")
    Object sendKycDetailsForVerification(
            @Body
            Map<String, Number> bodyMapsKycDetails,
            Continuation<? super Response<ObjectBaseResponseMeta<BaseResponse>>> continuation
    );

    @POST("chome/api/v2/get-upload-url")
    Object getUploadUrl(
            @Body
            FetchKYCUrlsRequest urlsRequest,
            Continuation<? super Response<ObjectBaseResponseMeta<KycAwsUploadUrlResponse>>> continuation
    );

    /**
     * Full URL given at call time, typically a presigned upload URL returned by getUploadUrl.
     */
    @PUT
    Object uploadKycFileToAwsS3(
            @Url String url,
            @Body RequestBody body,
            Continuation<? super Unit> continuation
    );

    /**
     * Call this after the uploads finish, to tell the server which files were stored.
     */
    @POST("chome/api/v2/upload-kyc-url")
    Object submitUploadedFilesToServer(
            @Body
            SubmitUploadedKYCFilesRequest submitUploadedKYCFilesRequest,
            Continuation<? super Response<ObjectBaseResponseMeta<SubmitKycFilesResponse>>> continuation
    );

}
