/*
 * Hands the shared disconnect routine a block that clears security state, logs, marks the link not
 * ready and then calls any success callback.
 */
package app.talvelor.bike.yuluSyncBle

import kotlinx.coroutines.CoroutineScope

internal class YuluSyncBleCloseSyncClosure(
    private val ble: YuluSyncBle,
    private val onSuccess: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ble.commonDisconnectOperations("closeSync") {
            ble.clearSecurityState()

            ble.logSync(message = "CmdQueue Cleared")

            ble.ready = false
            onSuccess?.invoke()
        }
    }
}
