package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

private fun YuluSyncBle.initCheck(source: String) {
    logSync(SyncLogReceiver.LogLevel.HIGH) { DEFAULT_VALUE }
}
