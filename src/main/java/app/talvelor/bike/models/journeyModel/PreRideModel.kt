/*
 * Gson serializes a bike's pre-ride state as JSON: app version, bike name, GPRS ping timestamp,
 * ride status and starting battery voltage. Latitude and longitude are kept as strings, not
 * numbers.
 */
package app.talvelor.bike.models.journeyModel

import com.google.gson.annotations.SerializedName

data class PreRideModel(
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("bike_name")
    val bikeName: String,
    @SerializedName("gprs_ping_timestamp")
    val gprsPingTimestamp: Int,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("ride_status")
    val rideStatus: String,
    @SerializedName("start_battery_voltage")
    val startBatteryVoltage: Int
)
