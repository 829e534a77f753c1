package app.talvelor.bike.retrofit.apis;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoUploadRequest;
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsRequest;
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsResponse;
import app.talvelor.bike.models.referrals.ReferralBenefitsResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface LtrPhotoUploadApis
{

    @POST("yltr/api/v1/get-bike-views")
    Object getBikeViewsAndUploadUrl(
            @Body
            BikePhotoViewsRequest bikePhotoViewsRequest,
            Continuation<? super Response<ObjectBaseResponseMeta<BikePhotoViewsResponse>>> continuation
    );

    /**
     * The target comes from the views response; an HTTP error throws because the result is Unit.
     */
    @PUT
    Object uploadPhotoToUrl(
            @Url String url,
            @Body RequestBody body,
            Continuation<? super Unit> continuation
    );

    /**
     * The response is parsed as ReferralBenefitsResponse, so any field it does not declare is
     * dropped.
     */
    @POST("yltr/api/v1/upload-bike-images")
    Object uploadBikePhotos(
            @Body
            BikePhotoUploadRequest bikePhotoViewsRequest,
            Continuation<? super Response<ObjectBaseResponseMeta<ReferralBenefitsResponse>>> continuation
    );

}
