/*
 * Models a reply giving the user's most recent order id and status and their current state, plus
 * optional nested coordinates. Both classes carry Gson key names and kotlinx serialization, and
 * can be passed between Android components as Parcelables.
 */
package app.talvelor.bike.models.ondc.home

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only data has a default. kotlinx serialization therefore rejects input that lacks any of the
 * first three fields, while an omitted data stays null.
 */
@Parcelize
@Serializable
data class UserStateOrderInfoResponse(
    @SerializedName("most_recent_order_id")
    val mostRecentOrderId : Long,
    @SerializedName("most_recent_order_status")
    val mostRecentOrderStatus : String,
    @SerializedName("user_current_state")
    val userCurrentState : String,
    @SerializedName("data")
    val data : UserStateLocations? = null
): Parcelable

/** The driver's registration and call-centre positions, stored by the logistics home screen. */
@Parcelize
@Serializable
data class UserStateLocations(
    @SerializedName("registration_lat")
    val registration_lat : Double? = null,
    @SerializedName("registration_lon")
    val registration_lon : Double? = null,
    @SerializedName("exotel_lat")
    val exotel_lat : Double? = null,
    @SerializedName("exotel_lon")
    val exotel_lon : Double? = null
): Parcelable
