/*
 * Callable that sends each non-null location into the producer scope's channel with trySend and
 * ignores null.
 */
package app.talvelor.bike.base

import android.location.Location

import kotlinx.coroutines.channels.ProducerScope

class LocationFlowEnablingGpsClosure1x1(private val producerScope: ProducerScope<Location>): (Location?) -> Unit {
    override fun invoke(location: Location?) {
        location?.let { producerScope.trySend(it) }
    }
}
