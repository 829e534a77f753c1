/*
 * Emits CommandNotValid on eventFlow, suspending for as long as emit does.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback

internal suspend fun YuluSyncBle.emitCommandNotValid() {
    eventFlow.emit(BleActionCallback.CommandNotValid)
}
