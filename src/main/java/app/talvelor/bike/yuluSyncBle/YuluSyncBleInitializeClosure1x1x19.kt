/*
 * Suspend function object that emits BleActionCallback.Unknown(5) on the YuluSyncBle event flow
 * when invoked, leaving the write timeout running and logging nothing.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import kotlinx.coroutines.CoroutineScope

internal class YuluSyncBleInitializeClosure1x1x19(
    private val ble: YuluSyncBle
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ble.eventFlow.emit(BleActionCallback.Unknown(5))
    }
}
