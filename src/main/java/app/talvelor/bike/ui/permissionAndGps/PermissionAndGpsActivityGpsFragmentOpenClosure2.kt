/*
 * Reacts to GPS being switched on by showing loading on whichever permission and GPS fragments
 * exist, then observing the activity's location stream. The first non-null location is stored on
 * the activity and in local storage and passed to reverse geocoding with a handler from the
 * activity. After that, observing stops.
 */
package app.talvelor.bike.ui.permissionAndGps

import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.util.GeoCodeLocation
import timber.log.Timber

class PermissionAndGpsActivityGpsFragmentOpenClosure2(private val activity: PermissionAndGpsActivity):GPSCheck.LocationCallBack{
    override fun onGpsEnabled() {
        activity.locationPermissionFragment?.showLoading()
        activity.locationPermissionReasonFragment?.showLoading()
        activity.enableGpsFragment?.showLoading()
        // Clears observers left from an earlier call, so a second GPS-enabled event does not leave
        // two observers saving and geocoding each update.
        if (activity.locationLiveData.hasActiveObservers()){
            Timber.d("Observer active")
            activity.locationLiveData.removeObservers(activity)
        }
        activity.locationLiveData.run {
            checkLocationEnabled()
            observe(activity) { location ->
                if (location != null) {
                    Timber.d(
                        "Location Data fetched : %f, %f", location.latitude, location.longitude
                    )
                    // A fresh object is built each time, so no field of an earlier saved location
                    // carries over.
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
                    // Removing observers after the first non-null location makes this a one-shot
                    // read; null emissions leave the observer in place.
                    with(activity.locationLiveData) {
                        removeObservers(activity)
                    }
                    Timber.d("Redirecting Now")
                }
            }
        }
    }

    override fun onGpsDisabled() {
    }

}
