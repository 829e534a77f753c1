/*
 * Mutable holder for charger identity fields (versions, charger ID, BLE MAC); each one stays null
 * until it is assigned.
 */
package app.talvelor.bike.models.wynn_charger_ble_response

data class WynnConfigResponse(
    var hardwareVersion: String? = null,
    var softwareVersion: String? = null,
    var bleSoftwareVersion: String? = null,
    var chargerID: String? = null,
    var bleMac: String? = null,
)
