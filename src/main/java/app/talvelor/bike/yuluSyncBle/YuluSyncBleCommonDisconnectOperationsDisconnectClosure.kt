/*
 * Enqueues a disconnect request on the BLE manager and returns without waiting for the link to
 * close.
 */
package app.talvelor.bike.yuluSyncBle

import kotlinx.coroutines.CoroutineScope

internal class YuluSyncBleCommonDisconnectOperationsDisconnectClosure(private val ble: YuluSyncBle) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ble.disconnect().enqueue()
    }
}
