/*
 * Suspend function object that stops the pending write timeout and then emits
 * BleActionCallback.Unknown(200) on the event flow, without logging a sync event.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import kotlinx.coroutines.CoroutineScope

internal class YuluSyncBleInitializeClosure1x1x18(
    private val ble: YuluSyncBle
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ble.cancelWriteTimeout()
        ble.eventFlow.emit(BleActionCallback.Unknown(200))
    }
}
