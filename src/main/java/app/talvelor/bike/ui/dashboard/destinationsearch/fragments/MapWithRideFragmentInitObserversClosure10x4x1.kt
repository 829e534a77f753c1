package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

/**
 * Listener of the ride map's low-battery and KYC sheets; only the main action does anything. The
 * sheet's showing does not call onShown: a cancel button reports it (GeneralBottomSheetDialog's
 * ClickListenerClosure10 and the like), and these two sheets have none.
 */
class MapWithRideFragmentInitObserversClosure10x4x1(private val fragment: MapWithRideFragment) :
    GeneralBottomSheetDialog.Listener {
    override fun onDismissed() {}
    override fun onShown(dialog: GeneralBottomSheetDialog) {
        // A cancel button's report: the sheet closes, as the button also closes it.
        dialog.dismiss()
    }

    override fun onCancelled() {}
    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
        // The dialog and type are ignored; every main action goes to the same fragment handler.
        fragment.handleBottomSheetAction()
    }

    override fun onSecondaryClicked() {}
    override fun onTertiaryClicked() {}
    override fun onExtraAction() {}
}
