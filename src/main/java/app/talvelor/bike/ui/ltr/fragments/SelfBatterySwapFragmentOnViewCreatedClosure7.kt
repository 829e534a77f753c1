package app.talvelor.bike.ui.ltr.fragments

import androidx.activity.OnBackPressedCallback

/**
 * This is enabled from creation, so while registered it swallows every back press and blocks back
 * navigation.
 */
class SelfBatterySwapFragmentOnViewCreatedClosure7 : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Back presses are consumed without any action.
    }
}
