/*
 * Sends the status key to the charger as a GET_INFO command via SEND_COMMAND; pollWynnStatus calls
 * it after its two-second wait.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger
import app.talvelor.bike.ui.wynn_charger.utility.WynnChargerKeys

internal fun requestWynnStatus(fragment: ChargerHomeFragment) {
    fragment.chargerConnection.dispatchAction(
        WynnYuluConnectCharger.Companion.ActionType.SEND_COMMAND,
        WynnChargerKeys.wynnStatus(),
        WynnYuluConnectCharger.Companion.CommandType.GET_INFO,
    )
}
