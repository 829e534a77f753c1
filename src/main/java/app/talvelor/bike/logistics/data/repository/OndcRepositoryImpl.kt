/*
 * Turns each OndcRepository call into exactly one OndcApis request and hands the outcome back as a
 * Result. The caller's request object passes straight through unchanged, and the endpoint's reply
 * comes back through toResultLenient. The upload is the exception: it builds its own Result. The
 * only state is the injected api instance, and no method depends on another having run first, so
 * calls can be made in any order.
 */
package app.talvelor.bike.logistics.data.repository

import app.talvelor.bike.logistics.data.network.api.OndcApis
import app.talvelor.bike.logistics.domain.repository.OndcRepository
import app.talvelor.bike.models.ondc.UpdateAvailabilityRequest
import app.talvelor.bike.models.ondc.UserEarningApiRequest
import app.talvelor.bike.models.ondc.home.OndcUploadUrlRequest
import app.talvelor.bike.models.ondc.home.UpdateFcmTokenRequest
import app.talvelor.bike.models.ondc.home.UpdateUserLocation
import app.talvelor.bike.models.ondc.home.UpdateUserProfileRequest
import app.talvelor.bike.models.ondc.home.UserAppPermissionRequest
import app.talvelor.bike.models.ondc.home.UsersStateAndOrdersRequest
import app.talvelor.bike.models.ondc.order.CreateOndcApiRequest
import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import app.talvelor.bike.models.ondc.order.UpdatePreparationApiRequest
import app.talvelor.bike.models.ondc.payment.EarningHistoryRequest
import app.talvelor.bike.models.ondc.payment.GeneratePayoutLinkRequest
import app.talvelor.bike.models.ondc.payment.OrderDetailByIdRequest
import app.talvelor.bike.models.ondc.payment.WithdrawalHistoryRequest
import app.talvelor.bike.retrofit.toResultLenient
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * Repository over OndcApis: every method forwards its argument unchanged to the matching endpoint
 * and, except for the image upload, wraps the reply with toResultLenient, so callers get a Result
 * instead of handling the raw response.
 *
 * Thin repository that delegates each call to ApiService and wraps the response with
 * toResultLenient.
 */
class OndcRepositoryImpl @Inject constructor(
    private val api: OndcApis
) : OndcRepository {

    /**
     * Expression bodies leave each return type to inference, so it is whatever toResultLenient
     * yields for that endpoint's response. Changing an endpoint's response type silently changes
     * this override's signature, which must still match OndcRepository.
     */
    override suspend fun updateFcmToken(
        request: UpdateFcmTokenRequest
    ) = api.updateFcmToken(request).toResultLenient()

    override suspend fun updateUserLatLong(
        request: UpdateUserLocation
    ) = api.updateUserLatLong(request).toResultLenient()

    override suspend fun getUserStateAndOrders(
        request: UsersStateAndOrdersRequest
    ) = api.getUserStateAndOrders(request).toResultLenient()

    override suspend fun getPayoutDetails()=api.getPayoutDetails().toResultLenient()

    /**
     * The repository name adds a get prefix but forwards to generatePayoutLink, so searching for
     * one name will not find the other.
     */
    override suspend fun getGeneratePayoutLink(
        request: GeneratePayoutLinkRequest
    ) = api.generatePayoutLink(request).toResultLenient()

    override suspend fun updatePreparationState(
        request: UpdatePreparationApiRequest
    ) = api.updatePreparationState(request).toResultLenient()

    override suspend fun updateOrderStatus(
        request: UpdateOrderStatusRequest
    ) = api.updateOrderStatus(request).toResultLenient()

    override suspend fun updateAvailability(
        request: UpdateAvailabilityRequest
    ) = api.updateAvailability(request).toResultLenient()

    override suspend fun createOndcUser(
        request: CreateOndcApiRequest
    ) = api.createOndcUser(request).toResultLenient()

    override suspend fun getOrderDetailById(
        request: OrderDetailByIdRequest
    ) = api.getOrderDetailById(request).toResultLenient()

    override suspend fun getOrderDetails(
        request: OrderDetailRequest
    ) = api.getOrderDetails(request).toResultLenient()

    /**
     * The api side uses the plural, so getEarningHistory forwards to getEarningsHistory.
     */
    override suspend fun getEarningHistory(
        request: EarningHistoryRequest
    ) = api.getEarningsHistory(request).toResultLenient()

    override suspend fun getUserEarning(
        request: UserEarningApiRequest
    ) = api.getUserEarning(request).toResultLenient()

    override suspend fun getWithdrawalHistory(
        request: WithdrawalHistoryRequest
    ) = api.getWithdrawalHistory(request).toResultLenient()

    // The upload response is not inspected; success is reported once the call returns.
    override suspend fun uploadImageToAws(
        fileName: String?, body: RequestBody?
    ): Result<String> {

        // Both nullable arguments are handed on unchecked, and the returned value is discarded.
        // With no try/catch, any exception thrown by the call escapes this suspend function
        // instead of becoming Result.failure, so callers must catch it themselves.
        api.uploadImageToAws(fileName, body)
        // The success value is this fixed message rather than anything from the server, so it
        // cannot identify the uploaded object.
        return Result.success("Image uploaded successfully")
    }

    override suspend fun getOndcUploadUrl(
        ondcUploadUrlRequest: OndcUploadUrlRequest
    ) = api.getOndcUploadUrl(ondcUploadUrlRequest).toResultLenient()

    override suspend fun updateUserProfile(
        request: UpdateUserProfileRequest
    ) = api.updateUserProfile(request).toResultLenient()

    override suspend fun getWithdrawMoneyDetails()=
        api.getWithdrawMoneyDetails().toResultLenient()

    override suspend fun getUserAppPermissions(
        request : UserAppPermissionRequest
    ) = api.getUserAppPermissions(request).toResultLenient()

    /**
     * The interface gives callers no argument here, so the endpoint's parameter is always null.
     * Sending a real value would need a change to OndcRepository.
     */
    override suspend fun getAllottedOrders()= api.getAllottedOrders(null).toResultLenient()

    /**
     * Same pattern as getAllottedOrders: the single argument passed to the endpoint is fixed to
     * null.
     */
    override suspend fun getUserAvailabilityState() = api.getUserAvailabilityState(null).toResultLenient()
}
