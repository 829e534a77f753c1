/*
 * Publishes a zone-photos response to the view model, but only when the body's status is 200.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.responseobjects.ZonePhotosResponse

internal class FetchPhotosSuccessCallback(
    private val viewModel: JourneyWithDestinationSearchViewModel,
) : Function1<ObjectBaseResponseMeta<ZonePhotosResponse>, Unit> {
    override fun invoke(it: ObjectBaseResponseMeta<ZonePhotosResponse>) {
        // With any other status nothing changes: loadingLiveData stays as it was and
        // boundaryLiveData keeps its old value. postValue lets this run off the main thread.
        if (it.status == 200) {
            viewModel.loadingLiveData.postValue(false)
            viewModel.boundaryLiveData.postValue(it.data)
        }
    }
}
