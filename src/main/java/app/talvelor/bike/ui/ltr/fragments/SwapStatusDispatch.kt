/*
 * Routes a swap process type. SWAP_START launches the vehicle range check on the IO dispatcher in
 * the fragment's lifecycle scope. Any other value, null included, restores the proceed button and
 * hides the progress bar.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.appConstants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class SwapStatusDispatch(private val processType: AppConstants.SwapProcessType?, private val fragment: SelfBatterySwapFragment) {
    fun invokeSuspend() {
        if (processType == AppConstants.SwapProcessType.SWAP_START) {
            fragment.lifecycleScope.launch(
                Dispatchers.IO,
                block = SelfBatterySwapFragmentVehicleInGoodRangeClosure(fragment)
            )
        } else {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                SwapStatusTextUpdate(fragment).invokeSuspend()
            }
            fragment.showProgressBar(0)
        }
    }
}
