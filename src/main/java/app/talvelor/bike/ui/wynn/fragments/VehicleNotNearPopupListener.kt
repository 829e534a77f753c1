package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

/**
 * The "unable to connect" sheet of the menu only reacts to its action button, which closes it;
 * the sheet is kept for reuse by the next event.
 */
internal class VehicleNotNearPopupListener(private val sheet: WynnMenuBottomSheet) : GeneralBottomSheetDialog.Listener {
    override fun onCancelled() {}
    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
        sheet.bottomSheetDialog?.dismiss()
    }
    override fun onSecondaryClicked() {}
    override fun onDismissed() {}
    override fun onShown(dialog: GeneralBottomSheetDialog) {}
    override fun onTertiaryClicked() {}
    override fun onExtraAction() {}
}
