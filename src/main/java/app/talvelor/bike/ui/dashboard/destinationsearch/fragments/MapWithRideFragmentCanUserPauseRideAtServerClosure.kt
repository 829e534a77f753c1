package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.CanUserPauseResponse
import app.talvelor.bike.models.requestObjects.CanUserPauseRequest
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.JourneyWithDestinationSearchViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Checks with the server whether the user may pause the ride at their current location.
 * Builds a request from the current ride state and GPS position, then collects
 * the server responses. Pausing is allowed when the server permits it, or when the user is
 * outside the zone with the lock open → onPauseAllowed(); otherwise → onPauseDenied().
 */
internal class MapWithRideFragmentCanUserPauseRideAtServerClosure(
    private val fragment: MapWithRideFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val requestObj = CanUserPauseRequest().apply {
            bikeName = fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bikeId
            journeyId = fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.journeyId
            latitude = fragment.lastLatLng?.latitude
            longitude = fragment.lastLatLng?.longitude
            var lockVal = 0
            if (fragment.isVehicleLocked) {
                lockVal = 1
            }
            lock = lockVal
        }

        val flow = (fragment.viewModel as JourneyWithDestinationSearchViewModel)
            .canUserPauseRideMiracle(requestObj, fragment.yuluSyncAsync)

        flow.collect { response: CanUserPauseResponse? ->
            var canPause = false
            // A missing canPause counts as false.
            if (response?.canUserPause?.canPause != null) {
                canPause = response.canUserPause?.canPause!!
            }
            if (canPause) {
                fragment.onPauseAllowed(response)
            } else {
                var insideZone = true
                // A missing insideZone counts as inside, so without zone data the request is
                // denied.
                if (response?.canUserPause?.insideZone != null) {
                    insideZone = response.canUserPause?.insideZone!!
                }
                // Reached only when insideZone was non-null and false, so canUserPause is non-null
                // here.
                if (!insideZone && response!!.canUserPause!!.lockOpen) {
                    fragment.onPauseAllowed(response)
                } else {
                    fragment.onPauseDenied()
                }
            }
        }
    }
}
