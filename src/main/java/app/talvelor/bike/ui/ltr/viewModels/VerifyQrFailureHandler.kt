/*
 * On a failed QR verification, sends false into the flow, marks the lock false, passes the error
 * to the view model's handleHttpError, and closes the channel.
 */
package app.talvelor.bike.ui.ltr.viewModels

import kotlinx.coroutines.channels.ProducerScope

internal class VerifyQrFailureHandler(
    private val scope: ProducerScope<Boolean>,
    private val viewModel: LtrJourneyViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        scope.trySend(false)
        viewModel.lockLiveData.postValue(false)
        viewModel.handleHttpError(e)
        scope.close()
    }

}
