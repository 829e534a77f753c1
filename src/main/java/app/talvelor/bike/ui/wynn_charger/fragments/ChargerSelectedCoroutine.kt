/*
 * Shows the selected charger's ID in the info panel, then dispatches DISCONNECT so that any
 * current Bluetooth link is dropped.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import android.view.View
import app.talvelor.bike.models.wynn.chargers.Charger
import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger

internal suspend fun ChargerHomeFragment.chargerSelectedCoroutine(charger: Charger) {
    setProgress(-1)

    binding?.layoutChargerInfo?.visibility = View.VISIBLE
    binding?.tvChargerId?.text = charger.chargerID

    chargerConnection.dispatchAction(WynnYuluConnectCharger.Companion.ActionType.DISCONNECT, null, null)
}
