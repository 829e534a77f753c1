/*
 * Listener for the no-plans bottom sheet; every callback is a no-op except onShown, which leaves
 * the plan screen.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class PlansErrorDialogListener(private val fragment: LtrPlanSelectionFragment) :
    GeneralBottomSheetDialog.Listener {
    override fun onDismissed() {}

    /**
     * Dispatches a back press through the activity's OnBackPressedDispatcher as soon as the dialog
     * appears, not when it is dismissed or tapped.
     */
    override fun onShown(dialog: GeneralBottomSheetDialog) {
        fragment.requireActivity()
            .onBackPressedDispatcher
            .onBackPressed()
    }

    override fun onCancelled() {}

    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {}

    override fun onSecondaryClicked() {}

    override fun onTertiaryClicked() {}

    override fun onExtraAction() {}
}
