/*
 * Handles a failed start-ride call: the journey loader is hidden and the error is passed to
 * onResult as a failure.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.ltrjouneyModel.StartRideResponseModel
import app.talvelor.bike.models.requestObjects.LatLngRequest

/** Start-ride call failed: the loader is cleared and the failure reported. */
internal class LtrJourneyViewModelStartRideForLTRClosure1x1x2(
    private val viewModel: LtrJourneyViewModel,
    private val latLngRequest: LatLngRequest,
    private val onResult: (Result<StartRideResponseModel>) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Unlike the success handler, this does not check a dismissLoader flag.
        viewModel.journeyLoaderLiveData.postValue(false)
        onResult(Result.failure(error))
    }
}
