/*
 * Suspend function object that stops the pending write timeout and then emits SeatOpen on the
 * event flow, logging no sync event; the scope argument is unused.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import kotlinx.coroutines.CoroutineScope

internal class YuluSyncBleInitializeClosure1x1x17(
    private val ble: YuluSyncBle
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ble.cancelWriteTimeout()
        ble.eventFlow.emit(BleActionCallback.SeatOpen)
    }
}
