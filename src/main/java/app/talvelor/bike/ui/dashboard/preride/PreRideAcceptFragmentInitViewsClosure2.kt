package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that ties the fragment to the shared sync log stream; the collector it builds
 * receives each log entry.
 */
internal class PreRideAcceptFragmentInitViewsClosure2(private val fragment: PreRideAcceptFragment) :
    suspend (CoroutineScope) -> Unit {

    // Collects the shared sync log stream for the fragment; this call never returns
    override suspend fun invoke(scope: CoroutineScope) {
        SyncLogReceiver.logs.collect(LogPairCollector(fragment))
    }
}
