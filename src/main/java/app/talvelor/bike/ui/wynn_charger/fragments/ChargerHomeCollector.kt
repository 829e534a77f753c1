/*
 * Turns pairs of an optional Bluetooth device and an integer code from a flow into actions on the
 * fragment's charger connection and action button.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

@SuppressLint("MissingPermission")
internal class ChargerHomeCollector<T>(
    private val fragment: ChargerHomeFragment,
) : FlowCollector<T> {
    /**
     * Each emitted value is cast to a device-and-code pair, and codes other than 200 and 205 are
     * ignored.
     */
    override suspend fun emit(value: T) {
        val it = value as Pair<BluetoothDevice?, Int>
        it.second.toString()
        // With code 200 and a device present, scanning stops and the device is stored before
        // CONNECT is dispatched; the button is enabled and tinted afterwards.
        if (it.second == 200 && it.first != null) {
            fragment.chargerConnection.stopScanDevice()
            fragment.chargerConnection.bluetoothDevice = it.first as BluetoothDevice
            fragment.chargerConnection.dispatchAction(
                WynnYuluConnectCharger.Companion.ActionType.CONNECT,
                null,
                null,
            )
            fragment.binding?.btnAction?.isEnabled = true
            fragment.binding?.btnAction?.background?.setTint(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.clear_blue,
                ),
            )
        } else if (it.second == 205) {
            // Code 205 hands the whole pair, device possibly null, to connectPairedDevice on the
            // main dispatcher because it updates button views.
            withContext(Dispatchers.Main) {
                connectPairedDevice(fragment, it)
            }
        }
    }
}
