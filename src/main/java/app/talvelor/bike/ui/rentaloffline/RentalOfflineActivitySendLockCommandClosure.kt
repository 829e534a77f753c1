/*
 * Sends Command.LOCK and reacts to the reply: any error is first passed to updateStatus, then a
 * timeout or not-found error ends the progress state through unlockProgress(false), while any
 * other error or a success hands off to sendStatusCommand.
 */
package app.talvelor.bike.ui.rentaloffline

import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.ui.ltr.builders.BLEError
import app.talvelor.bike.yuluSyncBle.commands.Command

import kotlinx.coroutines.CoroutineScope

internal class RentalOfflineActivitySendLockCommandClosure(
    private val activity: RentalOfflineActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val response = activity.yuluSyncAsync.sendCommand(Command.LOCK)) {
            is BLEActionResponse.Error -> {
                activity.updateStatus(response.type)
                when (response.type) {
                    // No status query follows these two errors, so this call alone ends the
                    // in-progress state.
                    BLEError.TIME_OUT, BLEError.NOT_FOUND -> activity.unlockProgress(false)
                    BLEError.COMMAND_ERR -> activity.sendStatusCommand()
                    else -> activity.sendStatusCommand()
                }
            }
            is BLEActionResponse.Success -> {
                activity.sendStatusCommand()
            }
            else -> {}
        }
    }
}
