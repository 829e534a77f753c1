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
    @SerializedName("vehicle_info") var vehicleInfo: VehicleInfoCommandResponse? = null
)
