/*
 * Handles a click by hiding the overlay and showing the menu bottom sheet, which is built on the
 * activity's BLE helper. It then attaches each of the sheet's eight menu callbacks to a closure
 * bound to the same activity. The callbacks are assigned only after showBottomSheet has been
 * called.
 */
package app.talvelor.bike.ui.wynn

import android.view.View
import app.talvelor.bike.databinding.ActivityWynnBaseBinding
import app.talvelor.bike.ui.wynn.fragments.WynnMenuBottomSheet

internal class WynnBaseActivitySetClickListenersClosure(private val activity: WynnBaseActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        val currentActivity = activity
        // The cast assumes the activity's binding is an ActivityWynnBaseBinding; any other type
        // throws ClassCastException.
        val binding = currentActivity.binding as ActivityWynnBaseBinding
        // The safe call skips hiding when the binding has no overlay view.
        binding.overlayView?.visibility = View.GONE
        WynnMenuBottomSheet(currentActivity.bleHelper).let { bottomSheet ->
            activity.showBottomSheet(bottomSheet, WynnMenuBottomSheet::class.java.name, true)
            bottomSheet.rideHistoryCallback = WynnBaseActivityOpenMenuClosure(activity)
            bottomSheet.buyExtraKmsCallback = WynnBaseActivityOpenMenuClosure2(activity)
            bottomSheet.paymentSuccessCallback = WynnBaseActivityOpenMenuClosure3(activity)
            bottomSheet.locateVehicleCallback = WynnBaseActivityOpenMenuClosure4(activity)
            bottomSheet.yourOrdersCallback = WynnBaseActivityOpenMenuClosure5(activity)
            bottomSheet.transactionsCallback = WynnBaseActivityOpenMenuClosure6(activity)
            bottomSheet.backPressCallback = WynnBaseActivityOpenMenuClosure7(activity)
            bottomSheet.autoPayOptionCallback = WynnBaseActivityOpenMenuClosure8(activity)
        }
    }
}
