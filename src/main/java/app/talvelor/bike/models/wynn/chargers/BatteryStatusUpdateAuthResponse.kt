/*
 * Immutable pair of a battery identifier and whether its charger is enabled.
 */
package app.talvelor.bike.models.wynn.chargers

data class BatteryStatusUpdateAuthResponse(val BatteryID : String,
                                           val isChargerEnabled : Boolean)
