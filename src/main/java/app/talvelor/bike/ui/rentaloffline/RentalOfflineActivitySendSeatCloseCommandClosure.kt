/*
 * Sends Command.SEAT_CLOSE and routes the result the same way as the other action commands: errors
 * go to updateStatus, timeout and not-found only call unlockProgress(false), and every other
 * outcome asks for a fresh status.
 */
package app.talvelor.bike.ui.rentaloffline

import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.ui.ltr.builders.BLEError
import app.talvelor.bike.yuluSyncBle.commands.Command

import kotlinx.coroutines.CoroutineScope

internal class RentalOfflineActivitySendSeatCloseCommandClosure(
    private val activity: RentalOfflineActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val response = activity.yuluSyncAsync.sendCommand(Command.SEAT_CLOSE)) {

            is BLEActionResponse.Error -> {
                activity.updateStatus(response.type)
                when (response.type) {
                    // The vehicle did not answer here, so this call is the only step that leaves
                    // the in-progress state.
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
