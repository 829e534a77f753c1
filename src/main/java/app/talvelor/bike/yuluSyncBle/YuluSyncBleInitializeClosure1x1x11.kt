/*
 * Suspend function object over a YuluSyncBle that, when invoked in a coroutine scope, emits
 * BleActionCallback.Unknown(4) on its event flow without touching the write timeout.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import kotlinx.coroutines.CoroutineScope

internal class YuluSyncBleInitializeClosure1x1x11(
    private val ble: YuluSyncBle
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ble.eventFlow.emit(BleActionCallback.Unknown(4))
    }
}
