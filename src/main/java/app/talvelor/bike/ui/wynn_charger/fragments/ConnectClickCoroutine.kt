/*
 * Runs the connect button action. With a live link it asks the charger for status. Without one it
 * scans for the stored MAC and passes each scan emission to a ChargerHomeCollector built on this
 * fragment.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import android.widget.Toast
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger
import app.talvelor.bike.ui.wynn_charger.utility.WynnChargerKeys

internal suspend fun ChargerHomeFragment.connectClickCoroutine() {
    // Unlike the Bluetooth button path, this branch does no chargerBound check and does not touch
    // pendingCommand.
    if (WynnYuluConnectCharger.connected) {
        setProgress(-1)
        chargerConnection.dispatchAction(
            WynnYuluConnectCharger.Companion.ActionType.SEND_COMMAND,
            WynnChargerKeys.wynnStatus(),
            WynnYuluConnectCharger.Companion.CommandType.GET_INFO
        )
    } else {
        val mac = localStorage.chargerDetails?.bleMac ?: ""

        if (mac.isNotEmpty()) {

            setProgress(-1)
            binding?.btnConnect?.isEnabled = false
            binding?.btnConnect?.background?.setTint(
                ContextCompat.getColor(
                    requireContext(), R.color.grey
                )
            )

            // This suspends until the scan flow completes. The function never re-enables the
            // button it greyed out above.
            chargerConnection.scanWynnCharger(mac).collect(ChargerHomeCollector(this))


        } else {
            Toast.makeText(
                requireContext(), "Charger details not found: Status 234", Toast.LENGTH_SHORT
            ).show()
            requireActivity().finish()
        }
    }
}
