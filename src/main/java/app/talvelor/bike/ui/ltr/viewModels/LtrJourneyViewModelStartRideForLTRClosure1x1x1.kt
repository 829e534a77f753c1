package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrjouneyModel.StartRideResponseModel
import app.talvelor.bike.models.requestObjects.LatLngRequest

/**
 * Start-ride answer: a 200 with data starts the journey and is reported as success, any other
 * answer as a failure; the journey loader is cleared when asked.
 */
internal class LtrJourneyViewModelStartRideForLTRClosure1x1x1(
    private val viewModel: LtrJourneyViewModel,
    private val latLngRequest: LatLngRequest,
    private val callHasOpenJourney: Boolean,
    private val dismissLoader: Boolean,
    private val onResult: (Result<StartRideResponseModel>) -> Unit
) : (ObjectBaseResponseMeta<StartRideResponseModel>) -> Unit {
    override fun invoke(response: ObjectBaseResponseMeta<StartRideResponseModel>) {
        if (dismissLoader) viewModel.journeyLoaderLiveData.postValue(false)
        val data = response.data
        if (response.status == 200 && data != null) {
            if (callHasOpenJourney) viewModel.journeyStatusLiveData.postValue(true)
            onResult(Result.success(data))
        } else {
            onResult(Result.failure(IllegalStateException(response.message ?: "Ride could not be started")))
        }
    }
}
