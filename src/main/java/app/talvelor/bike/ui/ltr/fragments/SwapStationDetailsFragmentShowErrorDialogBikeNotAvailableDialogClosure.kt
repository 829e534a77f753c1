/*
 * Listens to a general bottom-sheet dialog, dismissing it when its action is clicked; the other
 * six callbacks do nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class SwapStationDetailsFragmentShowErrorDialogBikeNotAvailableDialogClosure : GeneralBottomSheetDialog.Listener {
    override fun onShown(dialog: GeneralBottomSheetDialog) {}

    /**
     * The type argument is ignored, so any action type dismisses.
     */
    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
        dialog.dismiss()
    }

    override fun onSecondaryClicked() {}
    override fun onTertiaryClicked() {}
    override fun onExtraAction() {}
    override fun onDismissed() {}
    override fun onCancelled() {}
}
