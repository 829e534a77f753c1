/*
 * Ends the swap session: the shared initialized flag is reset first, and the activity finishes
 * only once closeBle reports completion.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.util.KotlinUtility

/**
 * Closes the BLE connection and finishes the activity.
 */
internal class BatterySwapProcessFragmentSendResetClosure1x2(
    private val fragment: BatterySwapProcessFragment
) : () -> Unit {

    override fun invoke() {
        KotlinUtility.isInitialized = false
        // finish is deferred to the callback, so the activity stays open while the BLE close is in
        // progress.
        fragment.syncAsync.closeBle {
            fragment.requireActivity().finish()
        }
    }
}
