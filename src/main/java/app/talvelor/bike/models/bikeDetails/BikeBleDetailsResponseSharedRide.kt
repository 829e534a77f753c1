/*
 * Gson maps a shared-ride bike's lock and BLE details from JSON; of these fields, only device_info
 * is declared nullable.
 */
package app.talvelor.bike.models.bikeDetails

import app.talvelor.bike.lease.models.DeviceInfo

import com.google.gson.annotations.SerializedName

/**
 * canUnlockFromServer is the only var, so it alone can change after parsing; distanceCheck keeps a
 * camelCase JSON key, unlike the snake_case keys.
 */
data class BikeBleDetailsResponseSharedRide(
    @SerializedName("ble_id") val bleId: String,
    @SerializedName("device_info") val deviceInfo: DeviceInfo?,
    @SerializedName("imei") val imei: String,
    @SerializedName("lock_id") val lockId: Int,
    @SerializedName("lock_type") val lockType: String,
    @SerializedName("bike_name") val bikeName: String,
    @SerializedName("can_unlock_from_server") var canUnlockFromServer: Boolean,
    @SerializedName("distanceCheck") val distanceCheck: Boolean
)
