/*
 * Acts as a click handler that clears the global KotlinUtility.isInitialized flag and then asks
 * the fragment's syncAsync to close BLE, passing a follow-up closure.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.util.KotlinUtility

class BatterySwapProcessFragmentOnViewCreatedClosure15(private val fragment: BatterySwapProcessFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        KotlinUtility.isInitialized = false
        fragment.syncAsync!!.closeBle(BatterySwapProcessFragmentOnViewCreatedClosure15x1(this.fragment))
    }
}
