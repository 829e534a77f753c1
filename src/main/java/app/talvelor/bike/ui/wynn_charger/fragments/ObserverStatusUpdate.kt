/*
 * When a command response carries a charger status, stamps it with local context and runs the
 * status update sequence on a background coroutine.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.wynn_charger_ble_response.WynnChargerStatusResponse
import app.talvelor.bike.models.wynn_charger_ble_response.WynnCommandResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun handleStatusResponse(
    fragment: ChargerHomeFragment,
    response: WynnCommandResponse<*>,
) {
    // Responses with any other payload type are ignored.
    if (response.data is WynnChargerStatusResponse) {
        val statusResponse = response.data as WynnChargerStatusResponse
        val currentTimeStamp = System.currentTimeMillis()
        // Both IDs come from local storage and stay null when there is no active reservation or
        // stored charger details; the timestamp is wall-clock milliseconds at receipt.
        statusResponse.reservationID = fragment.localStorage.activeReservation?.reservationDetails?.reservationID
        statusResponse.chargerPrimaryID = fragment.localStorage.chargerDetails?.chargerPrimaryID
        statusResponse.currentTimestamp = currentTimeStamp

        // Runs on the IO dispatcher inside the fragment's lifecycle scope, so it is cancelled with
        // that scope.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            ChargerStatusUpdateSequence(fragment, statusResponse).invoke()
        }
    }
}
