/*
 * Runs the Bluetooth button action. If the charger is connected, it sends a charger command. If
 * not, it scans for the charger's stored BLE MAC and connects to the device the scan reports. The
 * connected flag on WynnYuluConnectCharger picks the branch, and chargerBound picks the command.
 * The button is disabled and tinted grey before each request, and it is enabled again in blue when
 * a usable scan result arrives. pendingCommand is fragment state that this function sets.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import android.widget.Toast
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger
import app.talvelor.bike.ui.wynn_charger.utility.WynnChargerKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChargerHomeFragment.bluetoothConnectCoroutine() {
    if (WynnYuluConnectCharger.connected) {
        // Nothing is sent while the button is still in the connect state
        if (binding?.btnConnect?.tag != ChargerHomeFragment.ChargerStatus.CONNECT_CHARGER) {
            setProgress(-1)

            // When chargerBound is true, CHARGER_OFF is sent right away. Otherwise CHARGER_ON is
            // stored in pendingCommand and only a GET_INFO status request goes out, so the on
            // command itself is never sent from this function.
            if (chargerBound) {
                binding?.btnConnect?.isEnabled = false
                binding?.btnConnect?.background?.setTint(
                    ContextCompat.getColor(requireContext(), R.color.grey)
                )
                chargerConnection.dispatchAction(
                    WynnYuluConnectCharger.Companion.ActionType.SEND_COMMAND,
                    WynnChargerKeys.wynnChargerOff(),
                    WynnYuluConnectCharger.Companion.CommandType.CHARGER_OFF
                )
            } else {
                binding?.btnConnect?.isEnabled = false
                binding?.btnConnect?.background?.setTint(
                    ContextCompat.getColor(requireContext(), R.color.grey)
                )
                pendingCommand = WynnYuluConnectCharger.Companion.CommandType.CHARGER_ON
                chargerConnection.dispatchAction(
                    WynnYuluConnectCharger.Companion.ActionType.SEND_COMMAND,
                    WynnChargerKeys.wynnStatus(),
                    WynnYuluConnectCharger.Companion.CommandType.GET_INFO
                )
            }
        }
    } else {

        // A missing charger record and a null MAC both become the empty string. That leads to the
        // else branch, which closes the activity.
        val mac = localStorage.chargerDetails?.bleMac ?: ""

        if (mac.isNotEmpty()) {
            // The pending command is reset to NONE before a new scan, so no command queued earlier
            // stays set for the new link.
            pendingCommand = WynnYuluConnectCharger.Companion.CommandType.NONE
            setProgress(-1)
            binding?.btnConnect?.isEnabled = false
            binding?.btnConnect?.background?.setTint(
                ContextCompat.getColor(
                    requireContext(), R.color.grey
                )
            )

            // collect keeps this coroutine suspended while the scan flow emits device and status
            // pairs. Only two cases are acted on: status 200 with a non-null device, and status
            // 205. Every other emission is ignored.
            chargerConnection.scanWynnCharger(mac).collect { (device, status) ->
                if (status == 200 && device != null) {

                    // The scan is stopped, and the device is stored on chargerConnection, before
                    // CONNECT is dispatched. The dispatch itself passes no device.
                    chargerConnection.stopScanDevice()

                    chargerConnection.bluetoothDevice = device
                    chargerConnection.dispatchAction(WynnYuluConnectCharger.Companion.ActionType.CONNECT, null, null)

                    binding?.btnConnect?.isEnabled = true
                    binding?.btnConnect?.background?.setTint(
                        ContextCompat.getColor(requireContext(), R.color.clear_blue)
                    )

                } else if (status == 205) {

                    // Status 205 re-enables the button on the main dispatcher. With no device it
                    // calls setProgress(0) and does not connect. With a device it connects exactly
                    // as the 200 branch does.
                    withContext(Dispatchers.Main) {
                        binding?.btnConnect?.isEnabled = true
                        binding?.btnConnect?.background?.setTint(
                            ContextCompat.getColor(
                                requireContext(), R.color.clear_blue
                            )
                        )

                        if (device == null) {
                            setProgress(0)
                        } else {
                            chargerConnection.stopScanDevice()

                            chargerConnection.bluetoothDevice = device
                            chargerConnection.dispatchAction(WynnYuluConnectCharger.Companion.ActionType.CONNECT, null, null)

                        }
                    }
                }
            }


        } else {
            // Without a MAC there is nothing to scan for, so a toast is shown and the hosting
            // activity is finished.
            Toast.makeText(requireContext(), "Charger details not found: Status 308", Toast.LENGTH_SHORT).show()
            requireActivity().finish()
        }

    }
}
