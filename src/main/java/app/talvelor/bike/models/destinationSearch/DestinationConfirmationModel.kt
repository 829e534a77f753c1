package app.talvelor.bike.models.destinationSearch

import app.talvelor.bike.models.requestObjects.BaseRequest
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The destination-and-zone confirmation request. The properties are named as its caller
 * (ConfirmDestinationAndZoneRequest) passes them; @SerializedName keeps the snake_case JSON keys.
 */
@Parcelize
data class DestinationConfirmationModel(
    @SerializedName("destination_latitude") var destinationLatitude: Double,
    @SerializedName("destination_longitude") var destinationLongitude: Double,
    @SerializedName("latitude") var sourceLatitude: Double,
    @SerializedName("longitude") var sourceLongitude: Double,
    @SerializedName("address") var destinationAddress: String,
    @SerializedName("bike_category") val vehicleType: Int,
    @SerializedName("zone_id") val zoneId: Long,
    @SerializedName("journey_id") var journeyId: Long
): BaseRequest()
