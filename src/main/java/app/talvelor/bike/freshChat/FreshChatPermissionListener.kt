/*
 * Bottom-sheet listener that opens this app's details page in system settings when the action
 * button is clicked, whatever btnType is; every other callback does nothing.
 */
package app.talvelor.bike.freshChat

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class FreshChatPermissionListener(val chat: WebViewForFreshChat) :
    GeneralBottomSheetDialog.Listener {
    override fun onDismissed() {
    }

    override fun onShown(dialog: GeneralBottomSheetDialog) {
    }

    override fun onActionClicked(dialog: GeneralBottomSheetDialog, btnType: BottomSheetType) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
            // ACTION_APPLICATION_DETAILS_SETTINGS needs a package: URI naming the app to show; the
            // chat screen supplies that name and starts the intent.
            it.data = Uri.fromParts("package", chat.packageName, null)
            chat.startActivity(it)
        }
    }

    override fun onSecondaryClicked() {
    }

    override fun onCancelled() {
    }

    override fun onTertiaryClicked() {
    }

    override fun onExtraAction() {
    }

}
