/*
 * Bridges Play services location callbacks into a coroutine channel by sending the latest fix of
 * each result to the producer scope.
 */
package app.talvelor.bike.base

import android.location.Location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

import kotlinx.coroutines.channels.ProducerScope

class LocationFlowCallback(val producerScope: ProducerScope<Location>): LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        // trySend does not suspend inside the callback, and a result with no last location sends
        // nothing.
        result.lastLocation?.let { producerScope.trySend(it) }
    }
}
