/*
 * Describes a lock request carrying position, bike name and journey id, which Gson serializes
 * under the snake_case keys given.
 */
package app.talvelor.bike.models.endRideShared

import androidx.annotation.Keep

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Coordinates default to 0.0, but bikeName and journeyId have no default, so callers must pass
 * them, possibly as null.
 */
@Keep
@Parcelize
data class ServerLockRequest(
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("longitude")
    var longitude: Double = 0.0,
    @SerializedName("bike_name")
    var bikeName: String?,
    @SerializedName("journey_id")
    var journeyId: String?
): BaseRequest() {
    override fun toString(): String {
        return "ServerLockRequest(latitude=$latitude, longitude=$longitude, bikeName=$bikeName, journeyId=$journeyId)"
    }
}
