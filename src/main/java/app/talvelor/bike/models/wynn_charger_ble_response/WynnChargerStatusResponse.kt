/*
 * Declares a mutable record of nullable charger and battery fields, each defaulting to null, so an
 * instance can be built empty and filled in one property at a time.
 */
package app.talvelor.bike.models.wynn_charger_ble_response

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property; a
 * null field cannot be told apart from one never set, copy shares the same bmsFault list object
 * unless that field is replaced, and changing any var after using an instance as a hash key
 * changes its hash.
 */
data class WynnChargerStatusResponse(
    var chargeVoltage: Double? = null,
    var chargeCurrent: Double? = null,
    var chargeTemperature: Double? = null,
    var chargeState: String? = null,
    var chargerFault: String? = null,
    var bmsID: String? = null,
    var bmsCallVersion: String? = null,
    var bmsAppVersion: String? = null,
    var bmsHardwareVersion: String? = null,
    var bmsManufacturingDate: String? = null,
    var packVoltage: Double? = null,
    var terminalVoltage: Double? = null,
    var packCurrent: Double? = null,
    var temperature: Double? = null,
    var stateOfCharge: Double? = null,
    var stateOfHealth: Double? = null,
    var stateOfEnergy: Double? = null,
    var availableCapacity: Double? = null,
    var availableEnergy: Double? = null,
    var fullChargeCapacity: Double? = null,
    var fullChargeEnergy: Double? = null,
    var bmsCycleCount: Int? = null,
    var chargeMaxLimitVoltage: Double? = null,
    var chargeMaxLimitCurrent: Double? = null,
    var chargeMaxLimitPeakCurrent: Double? = null,
    var chargeRemainingTime: Int? = null,
    var bmsState: String? = null,
    var soc: Double? = null,
    var bmsPreChargedFETStatus: String? = null,
    var bmsMainFETStatus: String? = null,
    var bmsDETState: String? = null,
    var bmsChargeState: String? = null,
    var bmsChargeMode: String? = null,
    var bmsDeRateReason: String? = null,
    var bmsFault: ArrayList<String>? = null,
    var batteryDetectState: String? = null,
    var chargerPrimaryID: Int? = null,
    var currentTimestamp: Long? = null,
    var raw: String? = null,
    var reservationID: String? = null
)
