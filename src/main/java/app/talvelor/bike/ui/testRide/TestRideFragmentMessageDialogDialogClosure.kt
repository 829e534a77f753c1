/*
 * A bottom-sheet listener that finishes the hosting activity as soon as the dialog is shown.
 * Dismiss, cancel and every button callback are empty, so choices made on the sheet trigger
 * nothing here.
 */
package app.talvelor.bike.ui.testRide

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class TestRideFragmentMessageDialogDialogClosure(val fragment: TestRideFragment) : GeneralBottomSheetDialog.Listener {
    override fun onDismissed() {

    }

    override fun onShown(dialog: GeneralBottomSheetDialog) {
        fragment.requireActivity().finish()
    }

    override fun onCancelled() {

    }

    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
    }

    override fun onSecondaryClicked() {
    }

    override fun onTertiaryClicked() {

    }

    override fun onExtraAction() {
    }
}
