/*
 * Logs the location speed in km/h when the fix has one, converting from m/s and truncating, so 5.5
 * m/s logs 19.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.location.Location
import timber.log.Timber

internal object OnRideWynnFragmentInitObserversClosure : (Location?) -> Unit {

    override fun invoke(location: Location?) {
        if (location != null && location.hasSpeed()) {
            Timber.e("APPDATA ${(location.speed * 3.6).toInt()}")
        }
    }
}
