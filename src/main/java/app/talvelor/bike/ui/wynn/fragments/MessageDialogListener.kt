/*
 * Gives every callback of the bottom sheet listener an empty body. A sheet given this listener
 * runs no code of its own on clicks, cancel, dismiss or show.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class MessageDialogListener : GeneralBottomSheetDialog.Listener {
    override fun onActionClicked(
        dialog: GeneralBottomSheetDialog,
        type: BottomSheetType,
    ) {
    }

    override fun onCancelled() {
    }

    override fun onDismissed() {
    }

    override fun onShown(dialog: GeneralBottomSheetDialog) {
    }

    override fun onExtraAction() {
    }

    override fun onSecondaryClicked() {
    }

    override fun onTertiaryClicked() {
    }
}
