/*
 * Maps a BLE error type to feedback on the fragment. A missing bike or disabled Bluetooth gets a
 * bottom sheet, and scan, timeout, invalid-state and invalid-data errors get toasts. Any other
 * type does nothing. Two branches also launch Bluetooth system intents through the fragment's
 * activityResultLauncher. Because requireContext is used, the fragment must be attached when this
 * runs.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.widget.Toast
import app.talvelor.bike.ui.ltr.builders.BLEError
import com.moengage.core.internal.utils.CoreUtils
import kotlinx.coroutines.CoroutineScope

internal class SelfBatterySwapFragmentShowErrorToastClosure(
    private val type: BLEError,
    private val fragment: SelfBatterySwapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            BLEError.NOT_FOUND -> {
                // The sheet's action lambda is empty, so its button triggers no extra step here.
                fragment.showBottomSheet(
                    message = "Warning",
                    subHeading = "Bike not found nearby, please try again",
                ) {

                }
            }

            BLEError.SCAN_ERROR -> {
                CoreUtils.showToast(fragment.requireContext(), "Command scan error, please restart your bluetooth")
                try {
                    // If getting the adapter throws, or a null lands in this non-null type, the
                    // catch below logs it and no intent is launched.
                    val mBluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    // The disable request is sent only while Bluetooth is on; with it off, only
                    // the toast appears.
                    if (mBluetoothAdapter.isEnabled) {
                        val enableBtIntent =
                            Intent("android.bluetooth.adapter.action.REQUEST_DISABLE")
                        fragment.activityResultLauncher.launch(enableBtIntent)
                    }
                } catch (ec: Exception) {
                    ec.printStackTrace()
                }
            }

            BLEError.BLUETOOTH_DISABLED -> {
                fragment.showBottomSheet(
                    message = "Warning",
                    subHeading = "Please enable bluetooth",
                ) {
                    // This lambda is the sheet's action. If launching the enable request throws, a
                    // toast asks the user to turn Bluetooth on another way.
                    try {
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        fragment.activityResultLauncher.launch(enableBtIntent)
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                        Toast.makeText(fragment.requireContext(), "Please turn on the bluetooth from notification", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            BLEError.TIME_OUT -> {
                CoreUtils.showToast(fragment.requireContext(), "Connection time out, please try again")
            }

            BLEError.COMMAND_INVALID_STATE -> {
                CoreUtils.showToast(fragment.requireContext(), "Command invalid state, please try again")
            }

            BLEError.COMMAND_INVALID_DATA -> {
                CoreUtils.showToast(fragment.requireContext(), "Command invalid data, please try again")
            }

            else -> {}
        }
    }
}
