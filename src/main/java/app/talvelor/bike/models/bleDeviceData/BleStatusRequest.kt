/*
 * Holds a jid, plus a userSource that defaults to a fixed string.
 */
package app.talvelor.bike.models.bleDeviceData

data class BleStatusRequest(
    val jid: String,
    val userSource : String = "android-customer-app"
)
