/*
 * Declares the delivery-partner operations above the network layer. Each one mirrors an OndcApis
 * endpoint but returns a kotlin Result instead of a Retrofit Response. The Result holds either the
 * decoded payload or the Throwable that stopped it; getOrNull gives null for a failure, and
 * exceptionOrNull gives its cause.
 */
package app.talvelor.bike.logistics.domain.repository

import app.talvelor.bike.models.ondc.AllottedOrderApiResponse
import app.talvelor.bike.models.ondc.UpdateAvailabilityRequest
import app.talvelor.bike.models.ondc.UpdateAvailabilityResponse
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

/**
 * Repository interface for ONDC operations.
 */
interface OndcRepository {

    /**
     * Result<Any>: a success carries no model, so callers of this and the other Any-typed
     * operations can go only by success or failure.
     */
    suspend fun updateFcmToken(request: UpdateFcmTokenRequest): Result<Any>

    suspend fun updateUserLatLong(request: UpdateUserLocation): Result<Any>

    suspend fun getUserStateAndOrders(request: UsersStateAndOrdersRequest): Result<UserStateOrderInfoResponse>

    /**
     * Like getWithdrawMoneyDetails, a no-argument read backed by a GET endpoint.
     */
    suspend fun getPayoutDetails(): Result<PayoutDetailsApiResponse>

    /**
     * Named getGeneratePayoutLink here but generatePayoutLink on OndcApis; likewise,
     * getEarningHistory below maps to getEarningsHistory.
     */
    suspend fun getGeneratePayoutLink(request: GeneratePayoutLinkRequest): Result<GeneratePayoutLinkResponse>

    suspend fun updatePreparationState(request: UpdatePreparationApiRequest): Result<UpdatePreparationApiResponse>

    suspend fun updateOrderStatus(request: UpdateOrderStatusRequest): Result<UpdateOrderStatusResponse>

    suspend fun updateAvailability(request: UpdateAvailabilityRequest): Result<UpdateAvailabilityResponse>

    suspend fun createOndcUser(request: CreateOndcApiRequest): Result<CreateOndcApiResponse>

    /**
     * Both order-detail operations succeed with the same OrderDetailsResponse; only the request
     * differs.
     */
    suspend fun getOrderDetailById(request: OrderDetailByIdRequest): Result<OrderDetailsResponse>

    suspend fun getOrderDetails(request: OrderDetailRequest): Result<OrderDetailsResponse>

    suspend fun getEarningHistory(request: EarningHistoryRequest): Result<EarningHistoryResponse>

    suspend fun getUserEarning(request: UserEarningApiRequest): Result<UserEarningApiResponse>

    suspend fun getWithdrawalHistory(request: WithdrawalHistoryRequest): Result<WithdrawalHistoryResponse>

    /**
     * This differs from the endpoint in two ways. The first argument is named fileName where
     * OndcApis takes the full upload address, and the success value is a String rather than the
     * raw response body.
     */
    suspend fun uploadImageToAws(fileName: String?, body: RequestBody?): Result<String>

    suspend fun getOndcUploadUrl(ondcUploadUrlRequest: OndcUploadUrlRequest): Result<OndcUploadUrlResponse>

    suspend fun updateUserProfile(request: UpdateUserProfileRequest): Result<Any>

    suspend fun getWithdrawMoneyDetails(): Result<WithdrawalMoneyResponse>

    suspend fun getUserAppPermissions(request: UserAppPermissionRequest): Result<UserAppPermission>

    /**
     * Takes no request, although the endpoint accepts a nullable AllottedOrderApiRequest; the same
     * holds for getUserAvailabilityState.
     */
    suspend fun getAllottedOrders(): Result<AllottedOrderApiResponse>

    suspend fun getUserAvailabilityState(): Result<UserAvailabilityApiResponse>
}
