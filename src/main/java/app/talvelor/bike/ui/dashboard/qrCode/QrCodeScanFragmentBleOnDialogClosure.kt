/*
 * Handles clicks on the bottom sheet that asks the user to turn Bluetooth on for the scan screen.
 * Every callback acts on the owning fragment's state and analytics. onShown records the sheet so
 * that cancelling can dismiss it. Cancelling logs a deny event and closes the activity. Accepting
 * turns the adapter on and logs an allow event.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.util.buildJsonObject

class QrCodeScanFragmentBleOnDialogClosure( private val fragment: QrCodeScanFragment ) : GeneralBottomSheetDialog.Listener {
    /** The sheet on screen, kept so closing it can dismiss it. */
    private var shownDialog: GeneralBottomSheetDialog? = null

    override fun onDismissed() = Unit

    override fun onShown(bottomSheetDialog: GeneralBottomSheetDialog) {
        shownDialog = bottomSheetDialog
    }

    override fun onCancelled() {
        fragment.run {
            val params = buildJsonObject {
                putString( "permission_name", "bluetooth" )
            }
            trackEvent("PR-PERMS_DENY-BT_CTA-BTN", params)
            // Only a sheet recorded by onShown is dismissed; if none was recorded, the activity
            // still finishes.
            shownDialog?.dismiss()
            activity?.finish()
        }
    }

    override fun onActionClicked(
        bottomSheetDialog: GeneralBottomSheetDialog,
        bottomSheetType: BottomSheetType,
    ) {
        fragment.run {
            // When isSafeToProceed already holds, the click does nothing; otherwise Bluetooth is
            // enabled, the prompt flag is cleared and the grant is logged.
            if ( !isSafeToProceed() ) {
                if ( bluetoothAdapter != null ) {
                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.BLUETOOTH_CONNECT,
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Returning here skips the enable call, the reset of
                        // bluetoothPromptPending and the allow event, so on Android 12 and later
                        // the click has no effect without BLUETOOTH_CONNECT.
                        return
                    }
                    bluetoothAdapter?.enable()
                } else {
                    (
                            btContext?.getSystemService( Context.BLUETOOTH_SERVICE ) as BluetoothManager
                            ).adapter.apply {
                        enable()
                        // Caches the fetched adapter on the fragment so that later clicks take the
                        // branch above.
                        bluetoothAdapter = this
                    }
                }
                bluetoothPromptPending = false
                val params = buildJsonObject {
                    putString( "permission_name", "bluetooth" )
                }
                trackEvent("PR-PERMS_ALLOW-BT_CTA-BTN", params)
            }
        }
    }

    override fun onSecondaryClicked() = Unit

    override fun onTertiaryClicked() = Unit

    override fun onExtraAction() = Unit
}
