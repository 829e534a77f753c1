/*
 * Forwards each auto-pay request to the matching AutoPayApis call and wraps its response with
 * toResult. It holds no state besides the injected api, so each call returns the wrapped result of
 * a single request.
 */
package app.talvelor.bike.ui.wynn.repo

import app.talvelor.bike.models.autoPay.AutoPayStatusRequest
import app.talvelor.bike.models.autoPay.CreateAutoPayRequest
import app.talvelor.bike.models.autoPay.ToggleAutoPayRequest
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import app.talvelor.bike.retrofit.toResult
import app.talvelor.bike.ui.wynn.interfaces.AutoPayApis

import javax.inject.Inject

class AutoPayRepository @Inject constructor(private val api : AutoPayApis) {

    /**
     * Runs the payment-due check, which takes the battery swap request type.
     */
    suspend fun checkForPaymentDue(request: BatterySwapAtYMaxRequest) = api.checkForPaymentDue(request).toResult()
    suspend fun createAutoPayRequestCall(request: CreateAutoPayRequest) = api.createAutoPayRequest(request).toResult()
    suspend fun getAutoPayStatusCall( request: AutoPayStatusRequest) = api.getWynnAutoPayStatus(request).toResult()
    suspend fun toggleAutoPay(request: ToggleAutoPayRequest) = api.toggleAutoPay(request).toResult()
}
