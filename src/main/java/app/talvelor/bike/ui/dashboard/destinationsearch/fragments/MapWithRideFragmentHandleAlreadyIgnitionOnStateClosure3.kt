package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

/**
 * Listener of the "vehicle already powered on" sheet: its only button ("got it") closes it, and
 * closing it in any way clears the fragment's reference.
 */
internal class MapWithRideFragmentHandleAlreadyIgnitionOnStateClosure3(
    private val fragment: MapWithRideFragment
) : GeneralBottomSheetDialog.Listener {

    override fun onShown(bottomSheetDialog: GeneralBottomSheetDialog) {}

    override fun onCancelled() {
        fragment.bottomSheetDialog = null
    }

    override fun onDismissed() {
        fragment.bottomSheetDialog = null
    }

    override fun onActionClicked(bottomSheetDialog: GeneralBottomSheetDialog, bottomSheetType: BottomSheetType) {
        bottomSheetDialog.dismiss()
    }

    override fun onSecondaryClicked() {}

    override fun onTertiaryClicked() {}

    override fun onExtraAction() {}
}
