/*
 * Stores a successful walking directions response in directionsCache and posts that map through
 * directionsLiveData; failures and null responses are only logged. Filling this cache is what lets
 * the walking closure skip the network on later calls for the same key.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

// Handles the directions result of getDirectionsForWalking on the main thread
internal fun LtrJourneyViewModel.handleWalkingDirectionsResult(
    result: Result<GmapsDirectionsApiResponse?>,
    zoneLocation: LatLng
) {
    if (result.isSuccess) {
        val response = result.getOrNull()
        if (response != null) {
            this.directionsCache[zoneLocation.latitude + zoneLocation.longitude] =
                response // Cache the response
            this.directionsLiveData.postValue(this.directionsCache)
            Timber.e("Google directions response: ${result.getOrNull()}")
        } else Timber.e("Google directions response: ${result.exceptionOrNull()}")
    } else Timber.e("Google directions response: ${result.exceptionOrNull()}")
}
