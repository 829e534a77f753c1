/*
 * Sends the unlock request as Command.POWER_ON and handles the reply like the other action
 * commands: any error goes to updateStatus, timeout and not-found only call unlockProgress(false),
 * and every other error or a success triggers sendStatusCommand.
 */
package app.talvelor.bike.ui.rentaloffline

import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.ui.ltr.builders.BLEError
import app.talvelor.bike.yuluSyncBle.commands.Command

import kotlinx.coroutines.CoroutineScope

internal class RentalOfflineActivitySendUnlockCommandClosure(
    private val activity: RentalOfflineActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val response = activity.yuluSyncAsync.sendCommand(Command.POWER_ON)) {
            is BLEActionResponse.Error -> {
                activity.updateStatus(response.type)
                when (response.type) {
                    // No status query follows these two errors, so this call is the only step that
                    // ends the progress state.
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
