/*
 * Stores a successful driving directions response in walkingRouteCache and posts that whole map
 * through directionsLiveData; failures and null responses are only logged.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

// Handles the directions result of getDirectionsForDriving on the main thread
internal fun LtrJourneyViewModel.handleDrivingDirectionsResult(
    result: Result<GmapsDirectionsApiResponse?>,
    zoneLocation: LatLng
) {
    if (result.isSuccess) {
        val response = result.getOrNull()
        // A success carrying null has no exception, so the log prints null.
        if (response != null) {
            // Keyed by latitude plus longitude: a zone at 12.5, 77.25 lands under 89.75.
            this.walkingRouteCache[zoneLocation.latitude + zoneLocation.longitude] =
                response // Cache the response
            this.directionsLiveData.postValue(this.walkingRouteCache)
            Timber.e("Google directions response: ${result.getOrNull()}")
        } else Timber.e("Google directions response: ${result.exceptionOrNull()}")
    } else Timber.e("Google directions response: ${result.exceptionOrNull()}")
}
