/*
 * Runs the destination-confirmation flow: confirmDestinationAndZone hands a
 * ConfirmDestinationAndZoneRequest to executeRequest. The success and failure handlers then post
 * back into confirmationResult, confirmationError or the inherited errorLiveData.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import androidx.lifecycle.MutableLiveData

import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.DestinationAddressAndSourceZoneModel
import app.talvelor.bike.models.destinationSearch.DestinationConfirmationResponseModel
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.MapWithJourneyRepo

import com.google.android.gms.maps.model.LatLng

class DestinationSearchViewModelV2: BaseViewModel() {
    val mapWithJourneyRepo = MapWithJourneyRepo()
    fun confirmDestinationAndZone(destinationAddressAndSourceZoneModel: DestinationAddressAndSourceZoneModel,journeyId: Long,latLng: LatLng) {
        executeRequest(ConfirmDestinationAndZoneRequest(destinationAddressAndSourceZoneModel, latLng, journeyId, this))
    }

    /**
     * The handlers fill these with postValue, so observers are updated on the main thread even
     * when replies arrive on another thread.
     */
    val confirmationResult = MutableLiveData<DestinationConfirmationResponseModel>()
    val confirmationError = MutableLiveData<ObjectBaseResponseMeta<DestinationConfirmationResponseModel>>()
}
