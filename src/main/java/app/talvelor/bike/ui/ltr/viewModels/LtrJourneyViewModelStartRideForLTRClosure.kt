/*
 * Wraps the start-ride call as a suspend function of a coroutine scope. Invoking it builds a
 * StartRideRequestConfigurer from the stored request, location, both flags and the onResult
 * callback. It then hands that configurer to executeRequest, which gets the API call and its
 * success and failure handlers from it.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.requestObjects.StartPriveRideRequest
import app.talvelor.bike.models.ltrjouneyModel.StartRideResponseModel
import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyViewModelStartRideForLTRClosure(
    private val startPriveRideRequest: StartPriveRideRequest,
    private val viewModel: LtrJourneyViewModel,
    private val latLngRequest: LatLngRequest,
    private val callHasOpenJourney: Boolean,
    private val dismissLoader: Boolean,
    private val onResult: (Result<StartRideResponseModel>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        executeRequest(StartRideRequestConfigurer(startPriveRideRequest, viewModel, latLngRequest, callHasOpenJourney, dismissLoader, onResult))
    }
}
