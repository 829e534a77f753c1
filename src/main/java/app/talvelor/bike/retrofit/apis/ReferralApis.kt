/*
 * Declares the referral endpoints as suspend calls; each returns the whole Response wrapped in
 * ObjectBaseResponseMeta, so callers check the status before reading the body. Benefits and user
 * referrals are GETs that send optional coordinates as query parameters, while creating a referral
 * posts a request model.
 */
package app.talvelor.bike.retrofit.apis

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.referrals.CreateReferralRequest
import app.talvelor.bike.models.referrals.CreateReferralResponse
import app.talvelor.bike.models.referrals.ReferralBenefitsResponse
import app.talvelor.bike.models.referrals.ReferralLeaderboardResponse
import app.talvelor.bike.models.referrals.UserReferralResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ReferralApis {
    /**
     * Boxed Double, so a null coordinate leaves that query parameter out of the URL.
     */
    @GET("chome/api/v2/referral-benefits")
    suspend fun getReferralBenefits(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("sourcetype") sourceType: String?
    ): Response<ObjectBaseResponseMeta<ReferralBenefitsResponse>>

    /**
     * Same coordinate handling as getReferralBenefits, but with no source type parameter.
     */
    @GET("chome/api/v2/get-user-referrals")
    suspend fun getUserReferrals(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Response<ObjectBaseResponseMeta<UserReferralResponse>>

    /**
     * The converter serializes the request model to JSON; this path sits under auth rather than
     * chome.
     */
    @POST("auth/api/v1/create-user-referrals")
    suspend fun createReferral(@Body createReferralRequest: CreateReferralRequest): Response<ObjectBaseResponseMeta<CreateReferralResponse>>

    /**
     * POST with no body parameter, so no request body is declared.
     */
    @POST("auth/api/v1/get-referral-leaderboard-details")
    suspend fun getReferralLeaderboardDetails(): Response<ObjectBaseResponseMeta<ReferralLeaderboardResponse>>
}
