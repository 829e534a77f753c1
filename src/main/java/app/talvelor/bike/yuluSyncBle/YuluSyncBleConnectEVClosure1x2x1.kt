/*
 * Emits an Unknown callback with the code 404 on the shared event flow, touching no connection
 * state itself.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import kotlinx.coroutines.CoroutineScope

internal class YuluSyncBleConnectEVClosure1x2x1(private val ble: YuluSyncBle) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ble.eventFlow.emit(BleActionCallback.Unknown(404))
    }
}
