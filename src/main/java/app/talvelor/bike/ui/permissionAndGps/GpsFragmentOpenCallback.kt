/*
 * Reacts to the GPS-enabled signal with the same steps as the activity's enableGps. It works only
 * through the activity's public members: it puts the three permission fragments into loading,
 * drops earlier location observers and waits for the first non-null fix. That fix is stored as the
 * last user location and sent to reverse geocoding, and then the observer is removed.
 */
package app.talvelor.bike.ui.permissionAndGps

import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.util.GeoCodeLocation
import timber.log.Timber

class GpsFragmentOpenCallback(val activity: PermissionAndGpsActivity) : GPSCheck.LocationCallBack {
    override fun onGpsEnabled() {
        activity.locationPermissionFragment?.showLoading()
        activity.locationPermissionReasonFragment?.showLoading()
        activity.enableGpsFragment?.showLoading()
        // Clearing earlier observers first leaves one observer tied to the activity, so a fix is
        // not handled twice.
        if (activity.locationLiveData.hasActiveObservers()) {
            Timber.d("Observer active")
            activity.locationLiveData.removeObservers(activity)
        }
        activity.locationLiveData.apply {
            checkLocationEnabled()
            observe(activity){
                if (it != null) {
                    Timber.d("Location Data fetched : %f, %f", it.latitude, it.longitude)
                    // A new LastUserLocation replaces the activity's previous one on each fix and
                    // is saved before geocoding starts.
                    activity.lastUserLocation = LastUserLocation()
                    activity.lastUserLocation?.latitude = it.latitude
                    activity.lastUserLocation?.longitude = it.longitude
                    activity.localStorage.saveLastUserLocation(
                        activity.lastUserLocation
                    )
                    try {
                        GeoCodeLocation.reverseGeocode(
                            lat = it.latitude,
                            lng = it.longitude,
                            handler = activity.GeoCodeHandler()
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        GeoCodeLocation.reverseGeocode(
                            lat = it.latitude,
                            lng = it.longitude,
                            handler = activity.GeoCodeHandler()
                        )
                    }
                    // Removing observers after the first non-null fix means later location updates
                    // are ignored.
                    activity.locationLiveData.removeObservers(activity)
                    Timber.d("Redirecting Now")

                }
            }

        }

    }

    override fun onGpsDisabled() {

    }

}
