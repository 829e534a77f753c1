/*
 * Collects sync log pairs from a flow and passes each one to the fragment's appendSyncLog, with
 * the message first and the level second, reversing the pair's order.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import kotlinx.coroutines.flow.FlowCollector

class MapWithRideFragmentInitObserversClosure2x1(
    private val fragment: MapWithRideFragment
) : FlowCollector<Pair<SyncLogReceiver.LogLevel, String>> {

    override suspend fun emit(value: Pair<SyncLogReceiver.LogLevel, String>) {
        fragment.appendSyncLog(value.second, value.first)
    }
}
