package app.talvelor.bike.retrofit.apis;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.referrals.CreateReferralRequest;
import app.talvelor.bike.models.referrals.CreateReferralResponse;
import app.talvelor.bike.models.referrals.ReferralBenefitsResponse;
import app.talvelor.bike.models.referrals.ReferralLeaderboardResponse;
import app.talvelor.bike.models.referrals.UserReferralResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReferralApis
{

    /**
     * Boxed Double, so a null coordinate leaves that query parameter out of the URL.
     */
    @GET("chome/api/v2/referral-benefits")
    Object getReferralBenefits(
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("sourcetype") String sourceType,
            Continuation<? super Response<ObjectBaseResponseMeta<ReferralBenefitsResponse>>> continuation
    );

    @GET("chome/api/v2/get-user-referrals")
    Object getUserReferrals(
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            Continuation<? super Response<ObjectBaseResponseMeta<UserReferralResponse>>> continuation
    );

    @POST("auth/api/v1/create-user-referrals")
    Object createReferral(
            @Body
            CreateReferralRequest createReferralRequest,
            Continuation<? super Response<ObjectBaseResponseMeta<CreateReferralResponse>>> continuation
    );

    /**
     * POST with no body parameter, so no request body is declared.
     */
    @POST("auth/api/v1/get-referral-leaderboard-details")
    Object getReferralLeaderboardDetails(
            Continuation<? super Response<ObjectBaseResponseMeta<ReferralLeaderboardResponse>>> continuation
    );

}
