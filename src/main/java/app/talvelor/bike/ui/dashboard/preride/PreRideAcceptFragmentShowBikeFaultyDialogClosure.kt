/*
 * Bottom-sheet listener that reacts only to the main action. It logs an analytics event carrying
 * the EventBody given at construction, then closes the BLE sync with a callback that presses back
 * on the fragment's activity. Every other callback does nothing.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.event.EventBody

class PreRideAcceptFragmentShowBikeFaultyDialogClosure(
    private val fragment: PreRideAcceptFragment,
    private val body: EventBody
) : GeneralBottomSheetDialog.Listener {

    /** "Got it", the sheet's only button. */
    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
        fragment.trackEventWithBody("PR-TC_VF_GOT-IT_CTA-BTN", body)
        fragment.yuluSyncBle?.closeSync(callback = BikeFaultyCloseAction(fragment))
    }

    override fun onShown(bottomSheetDialog: GeneralBottomSheetDialog) = Unit

    override fun onCancelled() = Unit

    override fun onSecondaryClicked() = Unit

    override fun onTertiaryClicked() = Unit

    override fun onExtraAction() = Unit

    override fun onDismissed() = Unit
}
