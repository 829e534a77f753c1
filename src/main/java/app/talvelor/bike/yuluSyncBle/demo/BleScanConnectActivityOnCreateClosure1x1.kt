/*
 * Bridges the activity's log stream to Kotlin flow collection. Each emitted pair is split into
 * level and text and passed to logDataWithTimestamp, which suspends until the main-thread append
 * finishes.
 */
package app.talvelor.bike.yuluSyncBle.demo

import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import kotlinx.coroutines.flow.FlowCollector

// Forwards each collected log entry to the activity's on-screen log
class BleScanConnectActivityOnCreateClosure1x1(
    private val activity: BleScanConnectActivity
) : FlowCollector<Pair<SyncLogReceiver.LogLevel, String>> {

    override suspend fun emit(value: Pair<SyncLogReceiver.LogLevel, String>) {
        val (logLevel, log) = value
        activity.logDataWithTimestamp(level = logLevel, log = log)
    }
}
