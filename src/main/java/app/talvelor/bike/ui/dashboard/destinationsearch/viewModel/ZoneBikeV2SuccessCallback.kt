/*
 * Handles the V2 zones-and-bikes response. Both branches hide the loader and clear
 * zoneBikeDetailsJob. Only status 200 writes the caller's flag onto the data and posts it to
 * bikeLiveData.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.zonesAndBikesResponse.ZonesAndBikesResponseV2

class ZoneBikeV2SuccessCallback(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val checkForVehicleType: Boolean
) : (ObjectBaseResponseMeta<ZonesAndBikesResponseV2>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<ZonesAndBikesResponseV2>) {
        if (meta.status == 200) {
            viewModel.loadingLiveData.postValue(false)
            // Written before posting so observers receive the flag, and with null data nothing is
            // written and null is posted.
            meta.data?.check_for_vehicle_type = checkForVehicleType
            viewModel.bikeLiveData.postValue(meta.data)
            viewModel.zoneBikeDetailsJob = null
        } else {
            // Another status ends the request too: the loader goes and the next request may run.
            viewModel.loadingLiveData.postValue(false)
            viewModel.zoneBikeDetailsJob = null
        }
    }
}
