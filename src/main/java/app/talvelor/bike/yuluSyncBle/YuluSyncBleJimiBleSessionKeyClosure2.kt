/*
 * Factory function object that returns a new JimiBleSessionKey on each call.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.session.JimiBleSessionKey

internal object YuluSyncBleJimiBleSessionKeyClosure2 : () -> JimiBleSessionKey {

    override fun invoke(): JimiBleSessionKey = JimiBleSessionKey()
}
