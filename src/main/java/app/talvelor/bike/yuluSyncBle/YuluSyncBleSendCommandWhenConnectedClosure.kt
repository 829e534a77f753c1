/*
 * Suspend callback that emits CommandNotValid on the device's event flow, neither cancelling a
 * write timeout nor logging.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import kotlinx.coroutines.CoroutineScope

internal class YuluSyncBleSendCommandWhenConnectedClosure(
    private val ble: YuluSyncBle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ble.eventFlow.emit(
            BleActionCallback.CommandNotValid
        )
    }
}
