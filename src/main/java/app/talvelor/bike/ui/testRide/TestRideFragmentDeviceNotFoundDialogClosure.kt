/*
 * Responds to a bottom-sheet dialog only at the moment it is shown, by asking the fragment's BLE
 * helper to send the "connect" command; dismiss, cancel and all button callbacks do nothing.
 */
package app.talvelor.bike.ui.testRide

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class TestRideFragmentDeviceNotFoundDialogClosure(val fragment: TestRideFragment) : GeneralBottomSheetDialog.Listener {
    override fun onDismissed() {

    }

    override fun onShown(dialog: GeneralBottomSheetDialog) {
        // When bleHelper is null, no command is sent and no error is raised.
        fragment.bleHelper?.sendCommand("connect")
    }

    override fun onCancelled() {

    }

    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {

    }

    override fun onSecondaryClicked() {

    }

    override fun onTertiaryClicked() {

    }

    override fun onExtraAction() {

    }

}
