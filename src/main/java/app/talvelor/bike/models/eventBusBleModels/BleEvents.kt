package app.talvelor.bike.models.eventBusBleModels

/**
 * A Bluetooth ride step posted on the event bus ("BLE-CONNECT-SUCCESS", "BLE-COMMAND-SUCCESS",
 * "END-RIDE-AT-ZONE-FAILED" ...).
 */
data class BleEvents(val event: String)
