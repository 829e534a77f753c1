package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.event.EventBody

/**
 * Listener for the faulty bike dialog; only closing it does anything.
 */
class PreRideAcceptFragmentShowBikeFaultyDialogClosure(
    private val fragment: PreRideAcceptFragment,
    private val body: EventBody
) : GeneralBottomSheetDialog.Listener {

    override fun onShow() = Unit

    override fun onClose(dialog: GeneralBottomSheetDialog) {
        // The event is logged before closing so it is sent whatever closeSync does.
        fragment.trackEventWithBody("PR-TC_VF_GOT-IT_CTA-BTN", body)
        // When yuluSyncBle is null the callback is skipped and the screen stays open.
        fragment.yuluSyncBle?.closeSync(onClosed = BikeFaultyCloseAction(fragment))
    }

    override fun onCancel() = Unit

    override fun onAction(dialog: GeneralBottomSheetDialog, type: BottomSheetType) = Unit

    override fun onPrimaryClick() = Unit

    override fun onSecondaryClick() = Unit

    override fun onDismissed() = Unit
}
