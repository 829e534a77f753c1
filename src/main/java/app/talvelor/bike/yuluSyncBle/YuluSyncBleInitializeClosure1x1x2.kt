/*
 * Suspend function object that reports a successful lock command, with the same three steps as
 * closure 1x1x13: log the sync event, cancel the write timeout, emit Lock.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import app.talvelor.bike.yuluSyncBle.events.SyncEvents
import kotlinx.coroutines.CoroutineScope

internal class YuluSyncBleInitializeClosure1x1x2(
    private val ble: YuluSyncBle
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SyncEvents.logEvent("S_BLE_LOCK-COMMAND-SUCCESS")
        // Cancelled first, so the timeout is already stopped by the time collectors see Lock.
        ble.cancelWriteTimeout()
        ble.eventFlow.emit(BleActionCallback.Lock)
    }
}
