/*
 * Bottom-sheet listener that reacts only to the primary action: it runs the given action, then
 * dismisses the dialog.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class SelfBatterySwapFragmentShowDialogClosure(val action: () -> Unit) : GeneralBottomSheetDialog.Listener {
    override fun onShown(dialog: GeneralBottomSheetDialog) {}
    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
        // The action runs before dismiss, so an exception thrown by it leaves the dialog open.
        action()
        dialog.dismiss()
    }

    override fun onSecondaryClicked() {}
    override fun onTertiaryClicked() {}
    override fun onCancelled() {}
    override fun onDismissed() {}
    override fun onExtraAction() {}
}
