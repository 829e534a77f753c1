/*
 * Suspend callback that cancels the pending write timeout, then emits WheelMoving on the device's
 * event flow, logging no event first.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import kotlinx.coroutines.CoroutineScope

internal class YuluSyncBleInitializeClosure1x1x9(
    private val ble: YuluSyncBle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ble.cancelWriteTimeout()
        ble.eventFlow.emit(
            BleActionCallback.WheelMoving
        )
    }
}
