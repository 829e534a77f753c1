/*
 * Suspend block that asks the view model for the current swap process type, using the device's
 * last known position and this bike number, and hands each emitted value to a SwapStatusCollector.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.CoroutineScope

class SelfBatterySwapFragmentCheckForCurrentSwapStatusClosure(
    private val fragment: SelfBatterySwapFragment,
    private val bikeNumber: String
) : suspend (CoroutineScope) -> Unit {
    @Suppress("DEPRECATION")
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.batterySwapViewModel.getCurrentProcessType(
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            bikeNumber
        ).collect(SwapStatusCollector(fragment))
    }
}
