/*
 * Sends a power-off command to the vehicle over the fragment's BLE link and reports the result
 * through the callback. An error shows a toast and passes false, success passes true, and a null
 * result never calls the callback.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.CoroutineScope

internal class SelfBatterySwapFragmentPowerOffVehicleAndProceedClosure2(
    private val fragment: SelfBatterySwapFragment,
    private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result =
            fragment.yuluSyncAsync!!.sendCommand(Command.POWER_OFF)) {
            is BLEActionResponse.Error -> {
                fragment.showErrorToast(result.type)
                callback(false)
            }

            is BLEActionResponse.Success -> {
                callback(true)
            }
            // No answer in time (null): nothing to do here.
            null -> {}
        }
    }
}
