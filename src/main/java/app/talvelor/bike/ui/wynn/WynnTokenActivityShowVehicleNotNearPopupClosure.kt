/*
 * Listener for a GeneralBottomSheetDialog in which only the primary action does anything: it
 * dismisses the activity's generalBottomSheet and clears that reference. Every other callback is
 * empty.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class WynnTokenActivityShowVehicleNotNearPopupClosure(val activity: WynnTokenActivity) : GeneralBottomSheetDialog.Listener {
    override fun onCancelled() {}
    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
        activity.generalBottomSheet?.dismiss()
        activity.generalBottomSheet = null
    }
    override fun onSecondaryClicked() {}
    override fun onDismissed() {}
    override fun onShown(dialog: GeneralBottomSheetDialog) {}
    override fun onTertiaryClicked() {}
    override fun onExtraAction() {}
}
