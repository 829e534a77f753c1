/*
 * Handles a successful power-on: logs the event, cancels the write timeout, then emits Unlock on
 * eventFlow.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import app.talvelor.bike.yuluSyncBle.events.SyncEvents

internal suspend fun YuluSyncBle.powerOnUnlock() {
    SyncEvents.logEvent("S_BLE_POWER-ON-COMMAND-SUCCESS")
    cancelWriteTimeout()
    eventFlow.emit(BleActionCallback.Unlock)
}
