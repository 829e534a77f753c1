package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

/**
 * Listener of the "spoke touching the knob" help sheet shown when the lock seems stuck: its only
 * button ("got it") closes it; nothing else changes the ride.
 */
internal class MapWithRideFragmentHandleBleResponseIfLockStuckClosure2x1(
    private val fragment: MapWithRideFragment
) : GeneralBottomSheetDialog.Listener {

    override fun onShown(bottomSheetDialog: GeneralBottomSheetDialog) {}

    override fun onCancelled() {}

    override fun onDismissed() {}

    override fun onActionClicked(bottomSheetDialog: GeneralBottomSheetDialog, bottomSheetType: BottomSheetType) {
        fragment.logEventName("MOVE-RIDE-START-HELPER-GOT-IT_CTA-BTN")
        bottomSheetDialog.dismiss()
    }

    override fun onSecondaryClicked() {}

    override fun onTertiaryClicked() {}

    override fun onExtraAction() {}
}
