/*
 * Sends one STATUS command over BLE, but only when the fragment's BLE helper reports lock type
 * YULU_CONNECT_2X_ABOVE, and logs whether it failed or succeeded. Every other lock type does
 * nothing. The closure only writes logs and changes no fragment state.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.commands.Command
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import kotlinx.coroutines.CoroutineScope

class LtrJourneyMapFragmentStartBLEProcessOnLaunchClosure(
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (fragment.yuluSyncAsync.getLockType()) {
            LockType.YULU_CONNECT_2X_ABOVE -> {
                fragment.logBleStatus(SyncLogReceiver.LogLevel.CONNECTION, "Starting ble on-launch status command sent 2303")
                val bleResponse = fragment.yuluSyncAsync.sendCommand(Command.STATUS)
                // Only Error and Success responses are logged. A response of any other type
                // produces no log entry.
                if (bleResponse is BLEActionResponse.Error) {
                    fragment.logBleStatus(SyncLogReceiver.LogLevel.FAILED, "Get status command failed error type ${bleResponse.type} 2314")
                } else if (bleResponse is BLEActionResponse.Success) {
                    fragment.logBleStatus(SyncLogReceiver.LogLevel.SUCCESSFUL, "Get status command success 2317")
                }
            }
            else -> {}
        }
    }
}
