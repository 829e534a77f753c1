/*
 * Enables and tints the action button, then either resets progress when no device is given or
 * connects to the given one.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger

@SuppressLint("MissingPermission")
internal fun connectPairedDevice(
    fragment: ChargerHomeFragment,
    it: Pair<BluetoothDevice?, Int>,
) {
    fragment.binding?.btnAction?.isEnabled = true
    fragment.binding?.btnAction?.background?.setTint(
        ContextCompat.getColor(
            fragment.requireContext(),
            R.color.clear_blue,
        ),
    )

    // A null device only sets progress to 0; otherwise scanning stops and the device is stored on
    // the connection before CONNECT is dispatched with null command arguments.
    if (it.first == null) {
        fragment.setProgress(0)
    } else {
        fragment.chargerConnection.stopScanDevice()
        fragment.chargerConnection.bluetoothDevice = it.first as BluetoothDevice
        fragment.chargerConnection.dispatchAction(
            WynnYuluConnectCharger.Companion.ActionType.CONNECT,
            null,
            null,
        )
    }
}
