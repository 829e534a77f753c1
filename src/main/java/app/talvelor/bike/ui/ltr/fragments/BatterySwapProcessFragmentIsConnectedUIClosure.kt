/*
 * Shows the connected or the disabled BLE icon in ivBleConnected, chosen by the isConnected flag
 * that is fixed when the closure is built.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.R
import kotlinx.coroutines.CoroutineScope

internal class BatterySwapProcessFragmentIsConnectedUIClosure(
    private val isConnected: Boolean,
    private val fragment: BatterySwapProcessFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isConnected) {
            fragment.binding.ivBleConnected.setImageResource(R.drawable.ic_ble_connected_v2)
        } else {
            fragment.binding.ivBleConnected.setImageResource(R.drawable.ic_ble_disabled)
        }
    }

}
