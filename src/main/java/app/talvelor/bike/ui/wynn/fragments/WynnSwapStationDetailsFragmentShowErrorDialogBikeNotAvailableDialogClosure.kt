/*
 * Bottom-sheet listener in which only the primary action has an effect: it dismisses the dialog.
 * Dismissal, showing, cancelling and the secondary, tertiary and extra actions all have empty
 * bodies.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class WynnSwapStationDetailsFragmentShowErrorDialogBikeNotAvailableDialogClosure : GeneralBottomSheetDialog.Listener {
    override fun onDismissed() {

    }

    override fun onShown(dialog: GeneralBottomSheetDialog) {

    }

    override fun onCancelled() {

    }

    /**
     * bottomSheetType is not checked, so every sheet type gets the same dismissal.
     */
    override fun onActionClicked(dialog: GeneralBottomSheetDialog, bottomSheetType: BottomSheetType) {
        dialog.dismiss()
    }

    override fun onSecondaryClicked() {

    }

    override fun onTertiaryClicked() {

    }

    override fun onExtraAction() {

    }
}
