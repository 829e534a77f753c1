/*
 * Handles only the NOT_FOUND fault type; other types and the pair's message string are ignored. In
 * the FAULT_CHECK flow, the battery swap sheet is told the vehicle was not found. Otherwise an
 * unable-to-connect bottom sheet is shown.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import kotlin.Pair

class WynnTokenActivityInitObserversClosure10(val activity: WynnTokenActivity): (Pair<AppConstants.FAULT_TYPE?, String>) -> Unit {
    override fun invoke(it: Pair<AppConstants.FAULT_TYPE?, String>) {
        if (it.first == AppConstants.FAULT_TYPE.NOT_FOUND) {
            val fragmentInfo = activity.swapStationDetailsFragment
            // A null fragment goes to the else branch, since null never equals FAULT_CHECK.
            if (fragmentInfo?.flowType == "FAULT_CHECK") {
                activity.batterySwapInfoSheet?.onVehicleNotFound()
            } else {
                val bottomSheet = activity.generalBottomSheet
                // An existing sheet is reused and its texts are reset, rather than a second sheet
                // being created.
                if (bottomSheet != null) {
                        bottomSheet.setMessage("Oops! Unable to connect")
                        bottomSheet.setSubHeadingText("You’re either too far away, or the bike is currently in use. Please move closer or wait for the bike to become available.")
                        bottomSheet.setHeadingText("Got it")
                        activity.generalBottomSheet?.show()
                } else {
                    // The dialog is created once and stored on the activity, so later NOT_FOUND
                    // faults take the reuse branch above.
                    val dialog = GeneralBottomSheetDialog(
                        activity,
                        BottomSheetType.NO_ZONE,
                        WynnTokenActivityShowVehicleNotNearPopupClosure(activity)
                    )
                    dialog.configure()
                    dialog.setMessage("Oops! Unable to connect")
                    dialog.setSubHeadingText("You’re either too far away, or the bike is currently in use. Please move closer or wait for the bike to become available.")
                    dialog.setHeadingText("Got it")
                    dialog.allowCancelOnTouchOutside()
                    dialog.show()
                    // Save reference to the bottom sheet
                    activity.generalBottomSheet = dialog
                }
            }
        }
    }
}
