/*
 * Passes a connection flag to the fragment's connection UI block. The block is launched on the
 * main dispatcher in the fragment's lifecycleScope, which cancels it when the lifecycle is
 * destroyed.
 */
package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.lifecycle.lifecycleScope

class BatterySwapProcessFragmentOnViewCreatedClosure6(private val fragment: BatterySwapProcessFragment) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        fragment.lifecycleScope.launch(
            Dispatchers.Main,
            block = BatterySwapProcessFragmentIsConnectedUIClosure(isConnected, fragment)
        )
    }
}
