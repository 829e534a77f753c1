/*
 * Holds the reply to a destination confirmation: Gson fills destination_details and
 * is_in_city_boundary, while the other three properties have no @SerializedName and match JSON
 * keys by their own names.
 */
package app.talvelor.bike.models.destinationSearch

import android.os.Parcelable
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When built in Kotlin, vehicleType defaults to the Miracle bike category id and
 * isRequestYuluZoneShow to true.
 */
@Parcelize
data class DestinationConfirmationResponseModel(
    @SerializedName("destination_details")
    var destinationDetailsModel: DestinationDetailsModel?,
    var sourceZoneModel: ZoneDetailV2? = null,
    @SerializedName("is_in_city_boundary")
    var isRequestYuluZoneShow: Boolean = true,
    var vehicleType: Int = AppConstants.BikeCategory.Miracle.id,
    var destinationAddress: String?,
):Parcelable
