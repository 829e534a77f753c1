/*
 * Listener for a general bottom sheet that acts only on the action button, by dismissing the
 * dialog. Every other callback does nothing, so shown, dismissed, cancelled, secondary, tertiary
 * and extra actions have no effect here.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class EndSubscriptionFragmentShowBikeNotAvailableDialogBikeNotAvailableDialogClosure :
    GeneralBottomSheetDialog.Listener {
    override fun onShown(dialog: GeneralBottomSheetDialog) = Unit

    override fun onDismissed() = Unit

    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
        dialog.dismiss()
    }

    override fun onCancelled() = Unit

    override fun onSecondaryClicked() = Unit

    override fun onTertiaryClicked() = Unit

    override fun onExtraAction() = Unit
}
