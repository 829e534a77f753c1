/*
 * Suspend callback that logs a power-on success event, cancels the pending write timeout, then
 * emits PowerOn on the device's event flow.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import app.talvelor.bike.yuluSyncBle.events.SyncEvents
import kotlinx.coroutines.CoroutineScope

internal class YuluSyncBleInitializeClosure1x1x8(
    private val ble: YuluSyncBle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SyncEvents.logEvent("S_BLE_POWER-ON-COMMAND-SUCCESS")
        ble.cancelWriteTimeout()
        ble.eventFlow.emit(
            BleActionCallback.PowerOn
        )
    }
}
