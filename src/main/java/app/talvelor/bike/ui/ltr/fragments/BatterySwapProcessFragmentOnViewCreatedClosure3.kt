package app.talvelor.bike.ui.ltr.fragments

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from creation, so back presses are swallowed while this callback is registered.
 */
class BatterySwapProcessFragmentOnViewCreatedClosure3 : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Consumes the back press without any action
    }
}
