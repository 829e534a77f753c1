/*
 * Declares the Retrofit POST calls for autopay and dues. Each call is a suspend function that
 * returns Response, so callers can read the HTTP status and the ObjectBaseResponseMeta body. Paths
 * are relative to the base URL of whichever Retrofit instance creates the interface.
 */
package app.talvelor.bike.ui.wynn.interfaces

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.autoPay.AutoPayStatusRequest
import app.talvelor.bike.models.autoPay.AutoPayStatusResponse
import app.talvelor.bike.models.autoPay.CreateAutoPayRequest
import app.talvelor.bike.models.autoPay.CreateAutoPayRequestData
import app.talvelor.bike.models.autoPay.ToggleAutoPayRequest
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AutoPayApis {
    @POST("chome/api/v1/toggle-autopay")
    suspend fun toggleAutoPay(
        @Body request: ToggleAutoPayRequest
    ): Response<ObjectBaseResponseMeta<BaseResponse>>

    @POST("chome/api/v1/wynn-manage-autopay")
    suspend fun getWynnAutoPayStatus(
        @Body request: AutoPayStatusRequest
    ): Response<ObjectBaseResponseMeta<AutoPayStatusResponse>>

    /**
     * Sends the same request body as getWynnAutoPayStatus.
     */
    @POST("topup/v1/revoke-mandate")
    suspend fun revokeMandate(
        @Body request: AutoPayStatusRequest
    ): Response<ObjectBaseResponseMeta<BaseResponse>>

    @POST("s/create-autopay-request")
    suspend fun createAutoPayRequest(
        @Body request: CreateAutoPayRequest
    ): Response<ObjectBaseResponseMeta<CreateAutoPayRequestData>>

    /**
     * The dues check takes a BatterySwapAtYMaxRequest and answers with an LtrNudgeAlertResponse.
     */
    @POST("s/wynn-dues-check")
    suspend fun checkForPaymentDue(
        @Body request: BatterySwapAtYMaxRequest
    ): Response<ObjectBaseResponseMeta<LtrNudgeAlertResponse>>
}
