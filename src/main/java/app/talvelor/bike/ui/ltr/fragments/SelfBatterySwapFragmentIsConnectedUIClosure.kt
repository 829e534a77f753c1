/*
 * Sets the fragment's Bluetooth status icon to the connected or disabled drawable, using the flag
 * given at construction; as a view update it must run on the main thread.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.R
import kotlinx.coroutines.CoroutineScope

class SelfBatterySwapFragmentIsConnectedUIClosure(
    private val isConnected: Boolean,
    private val fragment: SelfBatterySwapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isConnected) {
            fragment.binding.ivBleConnected.setImageResource(R.drawable.ic_ble_connected_v2)
        } else {
            fragment.binding.ivBleConnected.setImageResource(R.drawable.ic_ble_disabled)
        }
    }
}
