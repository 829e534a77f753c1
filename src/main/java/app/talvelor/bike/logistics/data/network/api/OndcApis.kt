/*
 * Declares the delivery-partner endpoints as Retrofit suspend functions. Each call returns a
 * Retrofit Response, so an HTTP error status comes back as a Response whose isSuccessful is false
 * rather than as an exception, while a network failure is thrown. Paths start with a slash, which
 * Retrofit resolves against the host of the base URL, dropping any path the base URL has.
 */
package app.talvelor.bike.logistics.data.network.api

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ondc.AllottedOrderApiRequest
import app.talvelor.bike.models.ondc.AllottedOrderApiResponse
import app.talvelor.bike.models.ondc.UpdateAvailabilityRequest
import app.talvelor.bike.models.ondc.UpdateAvailabilityResponse
import app.talvelor.bike.models.ondc.UserAvailabilityApiRequest
import app.talvelor.bike.models.ondc.UserAvailabilityApiResponse
import app.talvelor.bike.models.ondc.UserEarningApiRequest
import app.talvelor.bike.models.ondc.UserEarningApiResponse
import app.talvelor.bike.models.ondc.home.OndcUploadUrlRequest
import app.talvelor.bike.models.ondc.home.OndcUploadUrlResponse
import app.talvelor.bike.models.ondc.home.UpdateFcmTokenRequest
import app.talvelor.bike.models.ondc.home.UpdateUserLocation
import app.talvelor.bike.models.ondc.home.UpdateUserProfileRequest
import app.talvelor.bike.models.ondc.home.UserAppPermission
import app.talvelor.bike.models.ondc.home.UserAppPermissionRequest
import app.talvelor.bike.models.ondc.home.UserStateOrderInfoResponse
import app.talvelor.bike.models.ondc.home.UsersStateAndOrdersRequest
import app.talvelor.bike.models.ondc.order.CreateOndcApiRequest
import app.talvelor.bike.models.ondc.order.CreateOndcApiResponse
import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusResponse
import app.talvelor.bike.models.ondc.order.UpdatePreparationApiRequest
import app.talvelor.bike.models.ondc.order.UpdatePreparationApiResponse
import app.talvelor.bike.models.ondc.payment.EarningHistoryRequest
import app.talvelor.bike.models.ondc.payment.EarningHistoryResponse
import app.talvelor.bike.models.ondc.payment.GeneratePayoutLinkRequest
import app.talvelor.bike.models.ondc.payment.GeneratePayoutLinkResponse
import app.talvelor.bike.models.ondc.payment.OrderDetailByIdRequest
import app.talvelor.bike.models.ondc.payment.PayoutDetailsApiResponse
import app.talvelor.bike.models.ondc.payment.WithdrawalMoneyResponse
import app.talvelor.bike.models.ondc.payment.WithdrawalHistoryRequest
import app.talvelor.bike.models.ondc.payment.WithdrawalHistoryResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Endpoints of the delivery-partner (ONDC) section, on the server of the shared Retrofit instance.
 * Each answers in the ObjectBaseResponseMeta envelope, except the image upload, which goes to the
 * pre-signed upload address that getOndcUploadUrl returns.
 */
interface OndcApis {

    /**
     * The data of this and the other Any-typed calls is bound to no model, so Gson yields whatever
     * JSON arrives as maps, lists or primitives, and only the envelope carries typed fields.
     */
    @POST("/y-app-oms/api/v1/update-fcm-token")
    suspend fun updateFcmToken(@Body request: UpdateFcmTokenRequest): Response<ObjectBaseResponseMeta<Any>>

    /**
     * Sends the partner's position as an UpdateUserLocation body; like the FCM token and profile
     * updates, its answer data is Any.
     */
    @POST("/y-app-oms/api/v1/update-user-lat-long")
    suspend fun updateUserLatLong(@Body request: UpdateUserLocation): Response<ObjectBaseResponseMeta<Any>>

    @POST("/y-app-oms/api/v1/user-state-and-orders")
    suspend fun getUserStateAndOrders(@Body request: UsersStateAndOrdersRequest): Response<ObjectBaseResponseMeta<UserStateOrderInfoResponse>>

    /**
     * A GET with no body or parameters, so the request carries nothing of its own to choose whose
     * payout details come back.
     */
    @GET("/y-app-oms/api/v1/payout-details")
    suspend fun getPayoutDetails(): Response<ObjectBaseResponseMeta<PayoutDetailsApiResponse>>

    /**
     * OndcRepository calls its counterpart getGeneratePayoutLink.
     */
    @POST("/y-app-oms/api/v1/generate-payout-link")
    suspend fun generatePayoutLink(@Body request: GeneratePayoutLinkRequest): Response<ObjectBaseResponseMeta<GeneratePayoutLinkResponse>>

    @POST("/y-app-oms/api/v1/update-preparation-state")
    suspend fun updatePreparationState(@Body request: UpdatePreparationApiRequest): Response<ObjectBaseResponseMeta<UpdatePreparationApiResponse>>

    @POST("/y-app-oms/api/v1/update-order-status")
    suspend fun updateOrderStatus(@Body request: UpdateOrderStatusRequest): Response<ObjectBaseResponseMeta<UpdateOrderStatusResponse>>

    @POST("/y-app-oms/api/v1/update-availability")
    suspend fun updateAvailability(@Body request: UpdateAvailabilityRequest): Response<ObjectBaseResponseMeta<UpdateAvailabilityResponse>>

    /**
     * Answers with a CreateOndcApiResponse model, unlike the other update-style calls whose data
     * is Any.
     */
    @POST("/y-app-oms/api/v1/create-ondc-user")
    suspend fun createOndcUser(@Body request: CreateOndcApiRequest): Response<ObjectBaseResponseMeta<CreateOndcApiResponse>>

    /**
     * This and getOrderDetails answer with the same OrderDetailsResponse and differ only in their
     * path and in the request they send.
     */
    @POST("/y-app-oms/api/v1/order-detail-by-id")
    suspend fun getOrderDetailById(@Body request: OrderDetailByIdRequest): Response<ObjectBaseResponseMeta<OrderDetailsResponse>>

    @POST("/y-app-oms/api/v1/order-details")
    suspend fun getOrderDetails(@Body request: OrderDetailRequest): Response<ObjectBaseResponseMeta<OrderDetailsResponse>>

    /**
     * The repository names its counterpart getEarningHistory, without the s.
     */
    @POST("/y-app-oms/api/v1/earnings-history")
    suspend fun getEarningsHistory(@Body request: EarningHistoryRequest): Response<ObjectBaseResponseMeta<EarningHistoryResponse>>

    @POST("/y-app-oms/api/v1/user-earning")
    suspend fun getUserEarning(@Body request: UserEarningApiRequest): Response<ObjectBaseResponseMeta<UserEarningApiResponse>>

    @POST("/y-app-oms/api/v1/withdrawal-history")
    suspend fun getWithdrawalHistory(@Body request: WithdrawalHistoryRequest): Response<ObjectBaseResponseMeta<WithdrawalHistoryResponse>>

    /** Puts the image bytes to the full upload address given in [uploadUrl]. */
    @PUT
    suspend fun uploadImageToAws(@Url uploadUrl: String?, @Body body: RequestBody?): Response<ResponseBody>

    @POST("/y-app-oms/api/v1/upload-url")
    suspend fun getOndcUploadUrl(@Body request: OndcUploadUrlRequest): Response<ObjectBaseResponseMeta<OndcUploadUrlResponse>>

    @POST("/y-app-oms/api/v1/update-user-profile")
    suspend fun updateUserProfile(@Body request: UpdateUserProfileRequest): Response<ObjectBaseResponseMeta<Any>>

    @GET("/y-app-oms/api/v1/withdraw-money-details")
    suspend fun getWithdrawMoneyDetails(): Response<ObjectBaseResponseMeta<WithdrawalMoneyResponse>>

    /**
     * Despite its get name, this is a POST with a UserAppPermissionRequest body, like most calls
     * here; only getPayoutDetails and getWithdrawMoneyDetails are GETs, and the image upload is
     * the one PUT.
     */
    @POST("/y-app-oms/api/v1/user-app-permissions")
    suspend fun getUserAppPermissions(@Body request: UserAppPermissionRequest): Response<ObjectBaseResponseMeta<UserAppPermission>>

    /**
     * The request may be null here, while OndcRepository.getAllottedOrders and
     * getUserAvailabilityState take no argument at all, so code above the repository never
     * supplies one.
     */
    @POST("/y-app-oms/api/v1/allotted-orders")
    suspend fun getAllottedOrders(@Body request: AllottedOrderApiRequest?): Response<ObjectBaseResponseMeta<AllottedOrderApiResponse>>

    @POST("/y-app-oms/api/v1/user-availability-state")
    suspend fun getUserAvailabilityState(@Body request: UserAvailabilityApiRequest?): Response<ObjectBaseResponseMeta<UserAvailabilityApiResponse>>
}
