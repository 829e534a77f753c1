package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.CoroutineScope

/**
 * Locks the vehicle over BLE before the ride ends (the "try again" and "move closer" actions of
 * the end-ride-not-allowed sheet): a lock that succeeds goes on to end the ride; a failed lock
 * dismisses the progress and leaves the failed state, so the sheet can be retried.
 */
internal class MapWithRideFragmentStartBLEProcessForLockClosure(
    private val fragment: MapWithRideFragment,
    private val isRetry: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            isBleLockInProgress = true
            logBle(SyncLogReceiver.LogLevel.CONNECTION, "Starting ble lock command, retry: $isRetry")
            when (val lockResponse = yuluSyncAsync.sendCommand(Command.LOCK)) {
                is BLEActionResponse.Error -> {
                    isBleLockInProgress = false
                    dismissProgress()
                    setBleState(-1)
                    logBle(SyncLogReceiver.LogLevel.FAILED, "Lock command failed ${lockResponse.type}")
                }
                is BLEActionResponse.Success -> {
                    isBleLockInProgress = false
                    isVehicleLocked = true
                    logBle(SyncLogReceiver.LogLevel.SUCCESSFUL, "Lock command success")
                    endRide()
                }
                else -> Unit
            }
        }
    }
}
