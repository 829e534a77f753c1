/*
 * Handles live location updates and refetches nearby data only on the first fix or after moving at
 * least 1000 m since the last fetch.
 */
package app.talvelor.bike.ui.wynn

import android.location.Location
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.util.LocalStorage
import timber.log.Timber

class WynnTokenActivityInitObserversClosure2(val activity: WynnTokenActivity): (Location) -> Unit {
    override fun invoke(it: Location) {
        Timber.d("liveLocation update")
        val distanceInMeters = FloatArray(1)
        // With no previous location, the start point is 0,0; that distance never decides anything,
        // because the null check below already triggers a fetch.
        Location.distanceBetween(
            activity.lastLocation?.latitude ?: 0.0,
            activity.lastLocation?.longitude ?: 0.0,
            it.latitude,
            it.longitude,
            distanceInMeters
        )
        // For example, 999 m from the last fetch point skips the fetch, while 1000 m triggers it.
        if (activity.lastLocation == null || distanceInMeters[0] >= 1000) {
            // The loader is shown here, but this method never hides it.
            activity.showLoader(true)
            val request = LatLngRequest(it.latitude, it.longitude, bikeName =
                LocalStorage.getInstance(activity).getActiveBikeName())
            val viewModel = activity.vm
            viewModel.getYMaxAndZonesList(request)
            if (viewModel == null) {
                val fallbackRequest = LatLngRequest(
                    activity.locationHelper.getLatLng().latitude,
                    activity.locationHelper.getLatLng().longitude,
                    bikeName = LocalStorage.getInstance(activity).getActiveBikeName()
                )
                val fallbackViewModel = activity.vm
                fallbackViewModel.getYMaxAndZonesList(fallbackRequest)
            }
            // Updated only on a fetch, so the 1000 m threshold is measured from the last fetch
            // point, not the latest location.
            activity.lastLocation = it
        }
    }

}
