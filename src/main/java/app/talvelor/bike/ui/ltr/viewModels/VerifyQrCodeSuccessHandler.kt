/*
 * Turns a QR verification response into a Boolean for the producer scope and verifyQrLiveData.
 * True comes only from status 200 with non-null data whose approved flag is set. Every other case
 * yields false and also posts an error pair whose code is 400.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.diyModels.SwapVerifyQrCodeResponse

import kotlinx.coroutines.channels.ProducerScope

/**
 * Success handler for verify QR code request
 */
internal class VerifyQrCodeSuccessHandler(
    private val scope: ProducerScope<Boolean>,
    private val viewModel: SwapStationViewModel
) : (ObjectBaseResponseMeta<SwapVerifyQrCodeResponse>) -> Unit {

    override fun invoke(
        objectBaseResponseMeta: ObjectBaseResponseMeta<SwapVerifyQrCodeResponse>
    ) {
        when (objectBaseResponseMeta.status) {
            200 -> {
                val responseData = objectBaseResponseMeta.data
                // A 200 without data counts as a failure with an empty message.
                if (responseData == null) {
                    scope.trySend(false)
                    viewModel.verifyQrLiveData.postValue(false)
                    viewModel.verifyQrErrorLiveData.postValue(Pair(400, ""))
                } else {
                    if (responseData.approved) {
                        // Success: QR code verified
                        scope.trySend(true)
                        viewModel.verifyQrLiveData.postValue(true)
                    } else {
                        // Failure: QR code not approved
                        scope.trySend(false)
                        viewModel.verifyQrLiveData.postValue(false)
                        // For example, approved false with a null message posts Pair(400, "").
                        val message = responseData.message ?: ""
                        viewModel.verifyQrErrorLiveData.postValue(Pair(400, message))
                    }
                }
            }
            else -> {
                // Failure: API returned non-200 status
                scope.trySend(false)
                viewModel.verifyQrLiveData.postValue(false)
                viewModel.verifyQrErrorLiveData.postValue(Pair(400, ""))
            }
        }
        // Reached on every path after the value is sent, so the awaitClose in
        // SwapStationViewModelVerifyQRCodeClosure returns.
        scope.close()
    }
}
