/*
 * Failure handler for battery swap feedback. It clears loading and ends polling like the success
 * handler, then passes only HttpException errors to handleHttpError; any other error gets no
 * further handling.
 */
package app.talvelor.bike.ui.ltr.viewModels

import retrofit2.HttpException

import timber.log.Timber

class LtrJourneyViewModelProvideBatterySwapFeedbackClosure1x1x2(private val model: LtrJourneyViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.loadingLiveData.postValue(false)
        Timber.d("Polling stop 4")
        model.awaitingServerResponse = false
        model.serverPoller.cancel()
        if (error is HttpException) {
            model.handleHttpError(error)
        }
    }
}
