/*
 * Shows the same wrong-battery warning, and its dialog callback does the same three steps in the
 * same order: it enables the connect button, stops the loop and sets OLD_BATT_VERIFIED.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import kotlinx.coroutines.CoroutineScope

internal class BatterySwapProcessFragmentHandleNewBatteryVerifiedClosure3(
    private val fragment: BatterySwapProcessFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showDialog("Warning", "You have inserted wrong battery"){
            fragment.enableConnectButton(true)
            fragment.stopLoop()
            fragment.viewModel.updateSwapProcessType(AppConstants.SwapProcessType.OLD_BATT_VERIFIED)
        }
    }
}
