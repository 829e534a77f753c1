/*
 * Factory function that builds a new YcBleSessionKey from the held ble instance on each call.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.session.YcBleSessionKey

internal class YuluSyncBleYcBleSessionKeyClosure2(
    private val ble: YuluSyncBle
) : () -> YcBleSessionKey {

    override fun invoke(): YcBleSessionKey = YcBleSessionKey(ble)
}
