/*
 * Factory function object that returns a new OmniBleSessionKey on each call.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.session.OmniBleSessionKey

internal object YuluSyncBleOmniBleSessionKeyClosure2 : () -> OmniBleSessionKey {

    override fun invoke(): OmniBleSessionKey = OmniBleSessionKey()
}
