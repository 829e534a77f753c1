/*
 * Reports a failed QR verification as false to the producer scope and to verifyQrLiveData, then
 * passes the error to handleError.
 */
package app.talvelor.bike.ui.ltr.viewModels

import kotlinx.coroutines.channels.ProducerScope

/**
 * Error handler for verify QR code request failure
 */
internal class VerifyQrCodeErrorHandler(
    private val scope: ProducerScope<Boolean>,
    private val viewModel: SwapStationViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        scope.trySend(false)
        viewModel.verifyQrLiveData.postValue(false)
        viewModel.handleError(error)
        // Closing comes after trySend so the value goes out first.
        scope.close()
    }
}
