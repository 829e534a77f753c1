/*
 * Handles the activity's location stream as a plain observer function: on the first non-null
 * location it records latitude and longitude on the activity, saves them to local storage, starts
 * reverse geocoding and stops observing.
 */
package app.talvelor.bike.ui.permissionAndGps

import android.location.Location
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.util.GeoCodeLocation
import timber.log.Timber

internal class PermissionAndGpsActivityObserverLocationLiveDataClosure(private val activity: PermissionAndGpsActivity):
    (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // Null updates are ignored and keep the observer registered, waiting for a real fix.
        if (location != null) {
            Timber.d(
                "Location Data fetched : %f, %f", location.latitude, location.longitude
            )
            activity.lastUserLocation = LastUserLocation()
            activity.lastUserLocation?.latitude = location.latitude
            activity.lastUserLocation?.longitude = location.longitude
            activity.localStorage.saveLastUserLocation(activity.lastUserLocation)
            try {
                GeoCodeLocation.reverseGeocode(
                    location.latitude,
                    location.longitude,
                    activity.GeoCodeHandler()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                GeoCodeLocation.reverseGeocode(
                    location.latitude,
                    location.longitude,
                    activity.GeoCodeHandler()
                )
            }
            // Drops every observer the activity owns on this LiveData, not only this one.
            activity.locationLiveData.removeObservers(activity)
            Timber.d("Redirecting Now")
        }
    }
}
