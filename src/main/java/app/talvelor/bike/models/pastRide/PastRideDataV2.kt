/*
 * Maps one past ride's JSON object to properties, each bound to the key given in its
 * SerializedName.
 */
package app.talvelor.bike.models.pastRide

import com.google.gson.annotations.SerializedName

/**
 * Some parameters have no default, so this class has no no-argument constructor; Gson's default
 * setup then skips the constructor, and absent keys stay 0 or null.
 */
class PastRideDataV2(
    @SerializedName("id")
     var id : Int = 0 ,
    @SerializedName("bike_info")
    val bike_info: String?,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("bike_name")
    val bikeName: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long = 0,
    @SerializedName("time_details")
    val time_details: String?,
    @SerializedName("bike_category")
    var bikeCategory: Int = 0,

    @SerializedName("is_disabled_line")
    var is_disabled_line: Int ,

    @SerializedName("bike_group")
    var bike_group: Int = 0,
    @SerializedName("journey_type")
    var journeyType: String?,
)
