/*
 * Takes a connection state and launches SelfBatterySwapFragmentIsConnectedUIClosure with it. The
 * closure runs on the main dispatcher in the fragment's lifecycleScope.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelfBatterySwapFragmentOnViewCreatedClosure5(private val fragment: SelfBatterySwapFragment) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        fragment.lifecycleScope.launch(
            Dispatchers.Main,
            block = SelfBatterySwapFragmentIsConnectedUIClosure(connected, fragment)
        )
    }
}
