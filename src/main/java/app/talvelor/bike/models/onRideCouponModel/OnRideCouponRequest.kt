/*
 * Pairs a journey id with a latitude and longitude, each nullable, for Gson to write under the
 * annotated keys.
 */
package app.talvelor.bike.models.onRideCouponModel

import com.google.gson.annotations.SerializedName

data class OnRideCouponRequest(
    @SerializedName("journey_id")
    var journeyId: String?,
    @SerializedName("latitude")
    var latitude: Double?,
    @SerializedName("longitude")
    var longitude: Double?
)
