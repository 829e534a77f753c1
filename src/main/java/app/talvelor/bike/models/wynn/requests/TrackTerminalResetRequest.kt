/*
 * Carries a bike's name, IMEI, reservation id and terminal reset status with a packet timestamp;
 * Gson maps each property to the snake_case key in its annotation.
 */
package app.talvelor.bike.models.wynn.requests

import com.google.gson.annotations.SerializedName

data class TrackTerminalResetRequest(
    @SerializedName("bike_name") val bikeName: String?,
    @SerializedName("bike_imei") val bikeImei: String?,
    @SerializedName("reservation_id") val reservationId: String?,
    @SerializedName("terminal_reset_status") val terminalResetStatus: Int,
    @SerializedName("packet_timestamp") val packetTimestamp: Long
)
