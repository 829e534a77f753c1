/*
 * Shows a toast that matches a Bluetooth error type. Several error types share one message, and
 * any type not listed shows nothing. It runs as a coroutine block and needs the main thread for
 * the toast.
 */
package app.talvelor.bike.ui.rentaloffline

import app.talvelor.bike.ui.ltr.builders.BLEError

import com.moengage.core.internal.utils.CoreUtils

import kotlinx.coroutines.CoroutineScope

internal class RentalOfflineActivityUpdateStatusClosure(
    private val type: BLEError,
    private val activity: RentalOfflineActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            BLEError.TIME_OUT -> CoreUtils.showToast(activity, "Connection time out, please try again")
            // All three command errors map to the same generic retry message, so the user cannot
            // tell them apart.
            BLEError.COMMAND_ERR, BLEError.COMMAND_INVALID_DATA, BLEError.COMMAND_INVALID_STATE -> {
                CoreUtils.showToast(activity, "Error in command, please try again")
            }

            // A failed scan and a bike that was not found give the same message.
            BLEError.NOT_FOUND, BLEError.SCAN_ERROR ->
                CoreUtils.showToast(activity, "Bike not found nearby, please try again")

            BLEError.BLUETOOTH_DISABLED -> CoreUtils.showToast(activity, "Please enable bluetooth")
            else -> Unit
        }
    }
}
