/*
 * Turns the connect button on or off, with a raised look when it is on and a flat look when it is
 * off.
 */
package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.CoroutineScope

internal class BatterySwapProcessFragmentEnableConnectButtonClosure(
    private val fragment: BatterySwapProcessFragment,
    val isEnable: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.run {
            btConnectBike.isEnabled = isEnable
            // Elevation and translationZ are set together, to 4f or to 0f, so a disabled button
            // casts no shadow.
            if (isEnable) {
                btConnectBike.elevation = 4f
                btConnectBike.translationZ = 4f
            } else {
                btConnectBike.elevation = 0f
                btConnectBike.translationZ = 0f
            }
        }
    }

}
