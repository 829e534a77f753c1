/*
 * Closes a GeneralBottomSheetDialog as soon as it appears and opens the support chat with the
 * "WYNN_TEST_RIDE" key instead, so the sheet never stays on screen. All other callbacks do
 * nothing.
 */
package app.talvelor.bike.ui.testRide

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager

class BikeInHazardousStateListener : GeneralBottomSheetDialog.Listener {
    override fun onShown(dialog: GeneralBottomSheetDialog) {
        // onShown dismisses first and redirects second; because the sheet closes at once, none of
        // the click callbacks below has a chance to fire.
        dialog.dismiss()
        FreshChatServiceManager.redirect("WYNN_TEST_RIDE")
    }

    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
        // NA
    }

    override fun onSecondaryClicked() {
        // NA
    }

    override fun onTertiaryClicked() {
        // NA
    }

    override fun onCancelled() {
        // NA
    }

    override fun onDismissed() {
        // NA
    }

    override fun onExtraAction() {
        // NA
    }
}
