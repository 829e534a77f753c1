/*
 * Sends a RESET command over the fragment's syncAsync channel as a suspending block and reports
 * the outcome in a dialog. On error it clears progress and records the error type before showing a
 * failure dialog. On success it shows a success dialog and then clears progress. Each dialog's
 * confirm action is a separate closure built with the same fragment.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.CoroutineScope

internal class BatterySwapProcessFragmentSendResetClosure(
    private val fragment: BatterySwapProcessFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A response that is neither Error nor Success falls through to the empty branch, which
        // leaves progress, status and dialogs untouched.
        when (val response = fragment.syncAsync.sendCommand(Command.RESET)) {
            is BLEActionResponse.Error -> {
                fragment.showProgress(0)
                fragment.updateStatus(response.type)
                fragment.showDialog(
                    message = "Fixing Failed",
                    subMessage = "Please try again, or contact support",
                    onConfirmClick = BatterySwapProcessFragmentSendResetClosure1x1(fragment)
                )
            }
            is BLEActionResponse.Success -> {
                fragment.showDialog(
                    message = "Fixing Successful",
                    subMessage = "Please verify the Y-max qr code again.",
                    onConfirmClick = BatterySwapProcessFragmentSendResetClosure1x2(fragment)
                )
                fragment.showProgress(0)
            }

            else -> {

            }
        }
    }
}
