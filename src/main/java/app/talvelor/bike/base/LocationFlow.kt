/*
 * Abstract holder whose companion builds a high-accuracy location request for updates every 1000
 * ms, and no faster than every 500 ms.
 */
package app.talvelor.bike.base

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

abstract class LocationFlow {

    companion object {
        const val defaultFlag = 0
        private val requestLocations = LocationRequest.Builder(1000)
            .setMinUpdateIntervalMillis(500)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .build()
    }

}
