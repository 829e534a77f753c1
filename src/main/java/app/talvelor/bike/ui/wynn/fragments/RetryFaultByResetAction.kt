/*
 * Retry action for the fault popup: posts true to orderStatusLoading, then asks bleHelper for a
 * fault reset, which is skipped when bleHelper is null.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.ui.wynn.WynnTokenActivity

class RetryFaultByResetAction(private val fragment: WynnSwapStationDetailsFragment) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as WynnTokenActivity).wynnViewModel.orderStatusLoading.postValue(true)
        (fragment.requireActivity() as WynnTokenActivity).bleHelper?.setFaultReset(true)
    }
}
