/*
 * On resume, builds a token status request from the current location, the bike's BLE name and the
 * active reservation ID. It then collects the view model's token-detail flow, and any emission
 * with an active swap request starts the server poller.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import kotlinx.coroutines.CoroutineScope

internal class WynnTokenActivityOnResumeClosure(
    private val activity: WynnTokenActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lat = LocationHelper.getInstance().latLng.latitude
        val lng = LocationHelper.getInstance().latLng.longitude
        // The bike name and the reservation ID may be null, since both are reached through safe
        // calls.
        val request = TokenStatusRequest(lat, lng, activity.bikeBleDetails?.bike_name,
            LocalStorage.getInstance(activity).activeReservation?.reservationDetails?.reservationID)
        val flow = activity.getLtrJourneyViewModel().getActiveTokenDetails(request)
        // collect suspends for as long as the flow emits, so the poller can be started on more
        // than one emission.
        flow.collect { value ->
            if (value?.activeSwapRequest == true)
                activity.getLtrJourneyViewModel().serverPoller.start()
        }
    }
}
