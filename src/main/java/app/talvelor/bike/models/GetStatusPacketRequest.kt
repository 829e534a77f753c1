package app.talvelor.bike.models

import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse

import com.google.gson.annotations.SerializedName

/**
 * Only action and vehicleInfo have defaults, so callers must always pass bikeInfo and bikeName,
 * even if null.
 */
data class GetStatusPacketRequest(
    @SerializedName("bike_info") var bikeInfo : String?,
    @SerializedName("bike_name") var bikeName : String?,
    @SerializedName("action") var action : Int? = null,
    @SerializedName("vehicle_info") var vehicleInfo: VehicleInfoCommandResponse? = null,
    // The status-update and fault-check calls of the rental journey also send these; left out
    // of the JSON when null.
    @SerializedName("bike_id") var bike_id: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("battery_percentage_from") var battery_percentage_from: Int? = null,
    @SerializedName("blocked_not_charging") var blocked_not_charging: Int? = null,
    @SerializedName("is_lock") var is_lock: Int? = null
)
