package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.models.diyModels.SwapVerifyQrCodeRequest

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Producer block for the verify QR code API call
 * Bridges the callback-based API into the producer scope and waits until it is closed
 */
internal class SwapStationViewModelVerifyQRCodeClosure(
    private val swapVerifyQrCodeRequest: SwapVerifyQrCodeRequest,
    private val viewModel: SwapStationViewModel
) : suspend (ProducerScope<Boolean>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        // The request only reports back through callbacks, so the handlers send into this scope.
        apiRequest(VerifyQrCodeRequest(swapVerifyQrCodeRequest, scope, viewModel))
        // Holds the producer open until a handler closes the scope; if it returned sooner, the
        // result would be lost.
        scope.awaitClose()
    }
}
