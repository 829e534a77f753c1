/*
 * Listens to a general bottom sheet dialog shown from WynnMenuBottomSheet. Only the action click
 * does anything: it dismisses the sheet's dialog and clears the sheet's reference to it, while
 * every other event is ignored.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class WynnMenuBottomSheetVehicleNotNearListener(val sheet: WynnMenuBottomSheet) : GeneralBottomSheetDialog.Listener {

    override fun onActionClicked(dialog: GeneralBottomSheetDialog, bottomSheetType: BottomSheetType) {
        sheet.bottomSheetDialog?.dismiss()
        // Clearing the field after dismissing leaves the sheet holding no reference to a closed
        // dialog.
        sheet.bottomSheetDialog = null
    }

    override fun onShown(dialog: GeneralBottomSheetDialog) {
    }

    override fun onCancelled() {
    }

    override fun onDismissed() {
    }

    override fun onSecondaryClicked() {
    }

    override fun onTertiaryClicked() {
    }

    override fun onExtraAction() {
    }
}
