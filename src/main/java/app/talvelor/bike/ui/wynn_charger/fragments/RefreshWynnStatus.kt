/*
 * Sends the status key to the charger as a GET_INFO command; scheduleWynnStatusRefresh calls it
 * after waiting one second.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger
import app.talvelor.bike.ui.wynn_charger.utility.WynnChargerKeys

internal fun refreshWynnStatus(fragment: ChargerHomeFragment) {
    fragment.chargerConnection.dispatchAction(
        WynnYuluConnectCharger.Companion.ActionType.SEND_COMMAND,
        WynnChargerKeys.wynnStatus(),
        WynnYuluConnectCharger.Companion.CommandType.GET_INFO,
    )
}
