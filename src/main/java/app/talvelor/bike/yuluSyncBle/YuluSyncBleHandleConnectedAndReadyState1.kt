package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback

/**
 * Notifies subscribers that the connection is established.
 */
internal suspend fun YuluSyncBle.emitConnected() {
    eventFlow.emit(BleActionCallback.Connected)
}
