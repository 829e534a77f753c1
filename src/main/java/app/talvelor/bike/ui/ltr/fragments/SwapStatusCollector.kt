/*
 * Flow collector that moves each emitted swap process type, which may be null, onto the main
 * dispatcher and hands it to a new SwapStatusDispatch.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class SwapStatusCollector(private val fragment: SelfBatterySwapFragment) : FlowCollector<AppConstants.SwapProcessType?> {
    override suspend fun emit(value: AppConstants.SwapProcessType?) {
        withContext(Dispatchers.Main) {
            SwapStatusDispatch(value, fragment).invokeSuspend()
        }
    }
}
