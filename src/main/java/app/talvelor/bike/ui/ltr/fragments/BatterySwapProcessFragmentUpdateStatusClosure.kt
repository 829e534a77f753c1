/*
 * A suspending block that reacts to a BLEError by showing a fixed English toast through
 * CoreUtils.showToast, which needs an attached fragment for requireContext. COMMAND_ERR is the
 * only case that also changes state: it can move the view model's swap process type to
 * TERMINAL_RESET. Any other error value does nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.ltr.builders.BLEError
import com.moengage.core.internal.utils.CoreUtils
import kotlinx.coroutines.CoroutineScope

internal class BatterySwapProcessFragmentUpdateStatusClosure(
    private val type: BLEError,
    private val fragment: BatterySwapProcessFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            BLEError.TIME_OUT -> {
                CoreUtils.showToast(fragment.requireContext(), "Connection time out, please try again")

            }
            BLEError.COMMAND_ERR -> {
                CoreUtils.showToast(fragment.requireContext(), "Error in command, please try again")

                // The reset happens only from QR_CODE_VERIFIED; in any other process type a
                // command error shows the toast alone.
                if (fragment.viewModel.processType == AppConstants.SwapProcessType.QR_CODE_VERIFIED) {
                    fragment.viewModel.updateSwapProcessType(AppConstants.SwapProcessType.TERMINAL_RESET)
                }
            }
            BLEError.NOT_FOUND -> {
                CoreUtils.showToast(fragment.requireContext(), "Bike not found nearby, please try again")

            }
            BLEError.BLUETOOTH_DISABLED -> {
                CoreUtils.showToast(fragment.requireContext(), "Please enable bluetooth")

            }
            else -> { }
        }
    }
}
