/*
 * A callback that repeats the sheet's seat-close success sequence: it marks SEAT_CLOSE as pending,
 * passes Command.SEAT_CLOSE to the helper's yuluSyncBle, then starts the connection. If the sheet
 * has no bleHelper, nothing happens; a null yuluSyncBle skips only the command step.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.yuluSyncBle.commands.Command

class WynnMenuBottomSheetCloseSeatLockScreenLambda2(private val wynnMenuBottomSheet: WynnMenuBottomSheet) :
    Function0<Unit> {
    override fun invoke() {
        val bleHelper = wynnMenuBottomSheet.bleHelper
        if (bleHelper != null) {
            bleHelper.pendingCommand = "SEAT_CLOSE"
        }
        if (bleHelper != null) {
            val syncBle = bleHelper.yuluSyncBle
            if (syncBle != null) {
                syncBle.handleCommand(Command.SEAT_CLOSE)
            }
        }
        if (bleHelper != null) {
            bleHelper.startConnection()
        }
    }
}
