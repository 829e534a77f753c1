/*
 * Builds a token status request from the current location, the active bike name and any active
 * reservation ID, then collects the active token details into an ActiveTokenDetailsCollector.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

class WynnTokenActivityInitClosure(val activity: WynnTokenActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            val tokenStatusRequest = TokenStatusRequest(
                locationHelper.getLatLng().latitude,
                locationHelper.getLatLng().longitude,
                LocalStorage.getInstance(this).activeBikeName,
                LocalStorage.getInstance(this).activeReservation?.reservationDetails?.reservationID
            )
            // collect suspends until the details flow completes, and each emit waits for map
            // setup, so reservationDetails is read from the intent only after that.
            vm.getActiveTokenDetails(tokenStatusRequest).collect(ActiveTokenDetailsCollector(this))

            reservationDetails = intent.getParcelableExtra<WynnReservationDetails>("WYNN_RESERVATION_DETAILS")
        }
    }
}
