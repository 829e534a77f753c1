/*
 * Suspend block, run in a coroutine scope, that streams the shared sync logs to the activity.
 */
package app.talvelor.bike.yuluSyncBle.demo

import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

import kotlinx.coroutines.CoroutineScope

// Hands every sync log to the activity's log collector.
internal class BleScanConnectActivityOnCreateClosure(
    private val activity: BleScanConnectActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the scope is cancelled.
        SyncLogReceiver.logs.collect(BleScanConnectActivityOnCreateClosure1x1(activity))
    }
}
