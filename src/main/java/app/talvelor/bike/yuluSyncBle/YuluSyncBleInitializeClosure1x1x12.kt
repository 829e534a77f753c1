/*
 * Suspend function object that reports a successful power-on command: it logs a sync event, stops
 * the pending write timeout, then emits PowerOn to event flow collectors.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import app.talvelor.bike.yuluSyncBle.events.SyncEvents
import kotlinx.coroutines.CoroutineScope

internal class YuluSyncBleInitializeClosure1x1x12(
    private val ble: YuluSyncBle
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SyncEvents.logEvent("S_BLE_POWER-ON-COMMAND-SUCCESS")
        // Cancelled before the emit so the timeout is already stopped when collectors receive
        // PowerOn.
        ble.cancelWriteTimeout()
        ble.eventFlow.emit(BleActionCallback.PowerOn)
    }
}
