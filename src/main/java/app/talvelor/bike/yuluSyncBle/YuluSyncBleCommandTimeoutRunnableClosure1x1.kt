package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import kotlinx.coroutines.CoroutineScope

// Reports a command timeout together with the current connection readiness.
internal class YuluSyncBleCommandTimeoutRunnableClosure1x1(private val ble: YuluSyncBle) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Emits instead of throwing, so the collector decides whether to retry based on readiness.
        ble.eventFlow.emit(BleActionCallback.Timeout(ble.isConnectedAndReady()))
    }
}
