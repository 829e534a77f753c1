/*
 * On a failed pause-journey request, it forwards the error to the view model, posts the
 * polling-failed event code, and sets the destination live data to false.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

internal class PauseJourneyErrorHandler(
    private val model: JourneyWithDestinationSearchViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.postError(error)
        SharedUtils.postPairToLiveData("PAUSE-R_POLLING-FAILED", null, model.sdDetailsLiveData)
        model.destinationLiveData.postValue(false)
    }
}
