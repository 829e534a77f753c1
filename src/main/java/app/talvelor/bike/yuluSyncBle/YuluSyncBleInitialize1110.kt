/*
 * Emits BleActionCallback.Unknown with code 3 on eventFlow for subscribers.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback

internal suspend fun YuluSyncBle.emitUnknownThree() {
    eventFlow.emit(BleActionCallback.Unknown(3))
}
