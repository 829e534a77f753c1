package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

/**
 * Dialog listener that closes the sheet as soon as it appears; only the main action does anything.
 */
class MapWithRideFragmentInitObserversClosure10x4x1(private val fragment: MapWithRideFragment) :
    GeneralBottomSheetDialog.Listener {
    override fun onDismissed() {}
    override fun onShown(dialog: GeneralBottomSheetDialog) {
        // The sheet is dismissed right after being shown.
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
