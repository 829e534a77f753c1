package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.event.EventBody

/**
 * Listener of the "pay the penalty and end the ride" confirmation sheet: confirming logs the
 * choice with the alert's event body and ends the ride (the penalty is charged with the ride's
 * fare); any other way of closing it leaves the ride as it is.
 */
internal class MapWithRideFragmentConfirmPayAndEndTheRideConfirmPayAndEndDialogClosure(
    private val fragment: MapWithRideFragment,
    private val eventBody: EventBody
) : GeneralBottomSheetDialog.Listener {

    override fun onShown(bottomSheetDialog: GeneralBottomSheetDialog) {}

    override fun onCancelled() {}

    override fun onDismissed() {}

    override fun onActionClicked(bottomSheetDialog: GeneralBottomSheetDialog, bottomSheetType: BottomSheetType) {
        bottomSheetDialog.dismiss()
        fragment.logEvent("OR-INFO_PAY-AND-END_CTA-BTN", eventBody, false)
        fragment.endRide(true)
    }

    override fun onSecondaryClicked() {}

    override fun onTertiaryClicked() {}

    override fun onExtraAction() {}
}
