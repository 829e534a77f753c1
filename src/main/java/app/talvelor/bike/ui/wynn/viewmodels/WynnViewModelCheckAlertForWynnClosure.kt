/*
 * Builds a request from the device's current coordinates, the reservation id and the bike name. It
 * then hands the request, the view model and the producer to a job launched on Dispatchers.IO in
 * the view model's scope, and keeps the producer open until its channel is closed.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class WynnViewModelCheckAlertForWynnClosure(
    private val reservationId: String,
    private val bikeName: String,
    private val viewModel: WynnViewModel
) : suspend (ProducerScope<ObjectBaseResponseMeta<LtrNudgeAlertResponse>>) -> Unit {

    override suspend fun invoke(
        alertChannel: ProducerScope<ObjectBaseResponseMeta<LtrNudgeAlertResponse>>
    ) {
        val request = BatterySwapAtYMaxRequest()
        // Latitude and longitude each call the helper's latLng separately, so they come from two
        // distinct reads.
        request.latitude = LocationHelper.getInstance().latLng.latitude
        request.longitude = LocationHelper.getInstance().latLng.longitude
        request.reservationID = reservationId
        request.bikeName = bikeName
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = WynnViewModelCheckAlertForWynnClosure1x1(request, viewModel, alertChannel)
        )
        // Suspends until the channel closes and then runs the 1x2 handler; without this, invoke
        // would return as soon as the job was launched.
        alertChannel.awaitClose(WynnViewModelCheckAlertForWynnClosure1x2)
    }
}
