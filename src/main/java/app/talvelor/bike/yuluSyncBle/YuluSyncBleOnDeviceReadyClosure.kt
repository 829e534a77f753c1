/*
 * Suspend callback for a ready device that waits 1.6 s for Omni, Jimi and Feng locks only,
 * rechecks the link, then reports Connected and runs the last command.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import app.talvelor.bike.yuluSyncBle.events.SyncEvents
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class YuluSyncBleOnDeviceReadyClosure(
    private val ble: YuluSyncBle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Other lock types are not handled here
        when (ble.getLockManager().lockType) {
            LockType.OMNI_LOCK,
            LockType.JIMI_LOCK,
            LockType.FENG_LOCK -> delay(1600)
            else -> return
        }
        // Checks again after the delay, because the link may have dropped or lost readiness while
        // waiting.
        if (!ble.isConnectedAndReady())
            return
        if (!ble.ready)
            return
        // Connected goes to actionListener when one is set; otherwise it is emitted on the event
        // flow.
        ble.actionListener?.run {
            registerCallback(
                BleActionCallback.Connected
            )
        } ?: ble.eventFlow.emit(
            BleActionCallback.Connected
        )
        ble.lastCommandExecution()
        SyncEvents.logEvent("S_BLE_DEVICE-CONNECTED")
    }
}
