/*
 * Bottom-sheet listener for the no-plans dialog that starts the host activity's back navigation
 * and ignores every other callback.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

// Listener for the no-plans dialog that navigates back
class BackOnDismissListener(private val fragment: WynnPlanSelectionFragment) : GeneralBottomSheetDialog.Listener {
    override fun onShown(dialog: GeneralBottomSheetDialog) {
        // Fires when the dialog is displayed rather than on dismissal, so back navigation starts
        // while the sheet is still showing.
        fragment.requireActivity().onBackPressed()
    }
    override fun onDismissed() {}
    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {}
    override fun onSecondaryClicked() {}
    override fun onTertiaryClicked() {}
    override fun onCancelled() {}
    override fun onExtraAction() {}
}
