/*
 * Implements every callback of GeneralBottomSheetDialog.Listener with an empty body. A dialog
 * given this listener runs no extra code when it is shown, when any of its buttons is clicked, or
 * when it is cancelled or dismissed.
 */
package app.talvelor.bike.ui.testRide

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class BikeBatteryLowDialogListener : GeneralBottomSheetDialog.Listener {
    override fun onShown(dialog: GeneralBottomSheetDialog) {
        // NA
    }

    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
        // NA
    }

    override fun onSecondaryClicked() {
        // NA
    }

    override fun onTertiaryClicked() {
        // NA
    }

    override fun onCancelled() {
        // NA
    }

    override fun onDismissed() {
        // NA
    }

    override fun onExtraAction() {
        // NA
    }
}
