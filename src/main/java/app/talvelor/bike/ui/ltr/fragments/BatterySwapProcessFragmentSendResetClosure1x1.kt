/*
 * Clears the KotlinUtility.isInitialized flag, then asks syncAsync to close BLE and finishes the
 * host activity from the completion callback.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.util.KotlinUtility

/**
 * Closes the BLE connection and finishes the activity.
 */
internal class BatterySwapProcessFragmentSendResetClosure1x1(
    private val fragment: BatterySwapProcessFragment
) : () -> Unit {

    override fun invoke() {
        KotlinUtility.isInitialized = false
        fragment.syncAsync.closeBle {
            // requireActivity throws IllegalStateException if the fragment is detached by the time
            // the callback runs.
            fragment.requireActivity().finish()
        }
    }
}
