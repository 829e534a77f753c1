/*
 * A suspending step that takes a directions result computed earlier and posts its non-null value
 * to the model's extra destination live data. A failure is only logged.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class JourneyWithDestinationSearchViewModelGetRouteDestinationZoneToDestinationClosure1x1(
    private val result: Result<GmapsDirectionsApiResponse?>,
    private val model: JourneyWithDestinationSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (result.isSuccess) {
            // A success holding null posts nothing but is still logged.
            result.getOrNull()?.let {
                model.destinationLiveDataExtra.postValue(it)
            }
            Timber.e("Google directions response: ${result.getOrNull()}")
        } else Timber.e("Google directions response: ${result.exceptionOrNull()}")
    }
}
