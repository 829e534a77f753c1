/*
 * Wraps a charger command's result: its command type, an integer status and a payload of
 * caller-chosen type T.
 */
package app.talvelor.bike.models.wynn_charger_ble_response

import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger

data class WynnCommandResponse<T>(
    val commandType: WynnYuluConnectCharger.Companion.CommandType,
    val status: Int,
    val data: T
)
