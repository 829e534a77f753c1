/*
 * Adapts a plain callback to the bottom sheet dialog listener. The action button runs onConfirm
 * and then dismisses the dialog, and every other listener event is ignored.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class BatterySwapProcessFragmentShowDialogClosure(val onConfirm:()->Unit):GeneralBottomSheetDialog.Listener {
    override fun onShown(dialog: GeneralBottomSheetDialog) {
    }

    override fun onDismissed() {
    }

    override fun onCancelled() {
    }

    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
        onConfirm()
        dialog.dismiss()
    }

    override fun onSecondaryClicked() {
    }

    override fun onTertiaryClicked() {
    }

    override fun onExtraAction() {
    }
}
