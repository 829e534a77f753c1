/*
 * Marks the host activity's order status as loading through postValue, then resets its BLE helper
 * if one exists. Casting requireActivity() throws when the host is not a WynnTokenActivity or the
 * fragment is detached.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.ui.wynn.WynnTokenActivity

internal class WynnSwapStationDetailsFragmentShowFaultPopupClosure(private val fragment: WynnSwapStationDetailsFragment) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as WynnTokenActivity).wynnViewModel().orderStatusLoading.postValue(true)
        (fragment.requireActivity() as WynnTokenActivity).bleHelper?.reset()
    }
}
