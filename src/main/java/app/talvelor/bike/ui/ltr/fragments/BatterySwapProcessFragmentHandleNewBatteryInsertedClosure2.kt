/*
 * Warns that the wrong battery was inserted, and in the dialog callback turns the fragment's loop
 * back on and sets the swap step to OLD_BATT_VERIFIED.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import kotlinx.coroutines.CoroutineScope

internal class BatterySwapProcessFragmentHandleNewBatteryInsertedClosure2(
    private val fragment: BatterySwapProcessFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showDialog("Warning", "You have inserted wrong battery"){
            fragment.loopActive = true
            fragment.viewModel.updateSwapProcessType(AppConstants.SwapProcessType.OLD_BATT_VERIFIED)
        }
    }
}
