/*
 * Acts as a producer block that verifies a scanned battery. It builds a VerifyBatteryRequest from
 * the QR code, the battery type and an optional token id, and sends it through the REST api. Each
 * callback emits one value and then closes the channel. Success emits the response data, while
 * failure reports to the view model's handleError and emits null.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.diyModels.VerifyBatteryRequest
import app.talvelor.bike.models.diyModels.VerifyBatteryResponse
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.Gson
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class BatterySwapViewModelVerifyBatteryClosure2(
    private val batteryQr: String,
    private val batteryType: String,
    private val tokenId: Long?,
    private val viewModel: BatterySwapViewModel
) : suspend (ProducerScope<VerifyBatteryResponse?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<VerifyBatteryResponse?>) {
        val request = VerifyBatteryRequest(
            battery_qr_code = batteryQr,
            battery_type = batteryType,
            token_id = tokenId
        )
        // The serialized request is not used.
        Gson().toJson(request)

        apiCall<ObjectBaseResponseMeta<VerifyBatteryResponse>> {
            single = RestClient.getInstance().api.verifyBattery(request)
            onSuccess = {
                scope.trySend(it.data)
                scope.close()
            }
            onFail = {
                viewModel.handleError(it)
                scope.trySend(null)
                scope.close()
            }
        }

        // This keeps the producer suspended until one of the callbacks closes the channel, so the
        // flow ends right after its single value.
        scope.awaitClose()
    }
}
