package app.talvelor.bike.ui.wynn.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Loads the swap station details one second after the views are set up.
 */
internal class WynnSwapStationDetailsFragmentInitViewsClosure2(
    private val fragment: WynnSwapStationDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fetching waits one second after view setup; if the scope is cancelled first, no fetch
        // happens.
        delay(1000)
        fragment.swapStationViewModel().fetchSwapStationDetails(
            fragment.selectedZone?.id ?: 0,
            fragment.reservationDetails?.bikeDetails?.bike_name
        )
    }
}
