/*
 * Turns the QR-code verification call into the body of a flow producer that yields one Boolean.
 * executeRequest wires up VerifyQrRequestConfigurer, whose handlers send the result and close the
 * channel. awaitClose waits for that close.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.diyModels.SwapVerifyQrCodeRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class LtrJourneyViewModelVerifyQRCodeClosure(
    private val swapVerifyQrCodeRequest: SwapVerifyQrCodeRequest,
    private val viewModel: LtrJourneyViewModel
) : suspend (ProducerScope<Boolean>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        executeRequest(VerifyQrRequestConfigurer(swapVerifyQrCodeRequest, scope, viewModel))
        // keeps the flow open until one of the handlers closes the channel
        scope.awaitClose()
    }
}
