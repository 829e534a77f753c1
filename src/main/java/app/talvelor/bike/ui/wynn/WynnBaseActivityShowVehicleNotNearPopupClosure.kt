/*
 * Listens to the vehicle-not-near sheet, where only the primary action does anything. It dismisses
 * the sheet and clears the activity's reference to it. Every other callback is left empty, so
 * cancelling or dismissing the sheet leaves generalBottomSheet set.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class WynnBaseActivityShowVehicleNotNearPopupClosure(val activity: WynnBaseActivity): GeneralBottomSheetDialog.Listener {
    override fun onCancelled() {

    }

    override fun onActionClicked(sheet: GeneralBottomSheetDialog, type: BottomSheetType) {
        val generalBottomSheet = activity.generalBottomSheet
        generalBottomSheet?.dismiss()
        // Clearing the field keeps the activity from reusing a dismissed sheet.
        activity.generalBottomSheet = null
    }

    override fun onSecondaryClicked() {

    }

    override fun onTertiaryClicked() {

    }

    override fun onShown(dialog: GeneralBottomSheetDialog) {

    }

    override fun onDismissed() {

    }

    override fun onExtraAction() {

    }
}
