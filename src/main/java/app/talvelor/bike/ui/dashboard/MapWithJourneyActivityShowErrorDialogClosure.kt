/*
 * A GeneralBottomSheetDialog listener whose only effect is to dismiss the dialog when its action
 * button is clicked. Dismissed, shown, cancelled, secondary, tertiary and extra-action events are
 * all ignored.
 */
package app.talvelor.bike.ui.dashboard

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class MapWithJourneyActivityShowErrorDialogClosure : GeneralBottomSheetDialog.Listener {

    override fun onDismissed() {
        // Ignored.
    }

    override fun onShown(dialog: GeneralBottomSheetDialog) {
        // Ignored.
    }

    override fun onCancelled() {
        // Ignored.
    }

    /**
     * Dismisses whatever the BottomSheetType is.
     */
    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
        dialog.dismiss()
    }

    override fun onSecondaryClicked() {
        // Ignored.
    }

    override fun onTertiaryClicked() {
        // Ignored.
    }

    override fun onExtraAction() {
        // Ignored.
    }
}
