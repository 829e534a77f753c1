/*
 * Suspending block that collects SyncLogReceiver.logs. Each emitted item is passed to a
 * MapWithRideFragmentInitObserversClosure2x1 built around the same fragment, and the block returns
 * only when collection ends.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import kotlinx.coroutines.CoroutineScope

internal class MapWithRideFragmentInitObserversClosure2(private val fragment: MapWithRideFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SyncLogReceiver.logs.collect(MapWithRideFragmentInitObserversClosure2x1(fragment))
    }
}
