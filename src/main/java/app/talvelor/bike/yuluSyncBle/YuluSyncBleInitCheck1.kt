/*
 * Logs YuluSyncBle.DEFAULT_VALUE at HIGH level, whatever source string is passed.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

internal fun YuluSyncBle.initCheck(source: String) {
    logSync(SyncLogReceiver.LogLevel.HIGH) { YuluSyncBle.DEFAULT_VALUE }
}
