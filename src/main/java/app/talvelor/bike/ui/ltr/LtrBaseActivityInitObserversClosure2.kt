/*
 * Location observer that turns a non-null fix into a lease-status request carrying its latitude
 * and longitude, with showExpired set to true.
 */
package app.talvelor.bike.ui.ltr

import android.location.Location
import app.talvelor.bike.models.requestObjects.LatLngRequest
import timber.log.Timber

class LtrBaseActivityInitObserversClosure2(
    private val activity: LtrBaseActivity
) : (Location?) -> Unit {

    override fun invoke(location: Location?) {
        // A null location is ignored, so no lease request goes out until a real fix arrives.
        if (location != null) {
            with(activity) {
                Timber.d("Got the current location....can request for lease api")
                // Stores the fix on the activity and asks for the lease there.
                lastLocation = location
                val latLngRequest = LatLngRequest()
                latLngRequest.latitude = location.latitude
                latLngRequest.longitude = location.longitude
                latLngRequest.showExpired = true
                journeyViewModel().getLeaseStatus(latLngRequest)
            }
        }
    }
}
