package app.talvelor.bike.models.ondc.home

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UserStateOrderInfoResponse(
    @SerializedName("most_recent_order_id")
    val mostRecentOrderId : Long,
    @SerializedName("most_recent_order_status")
    val mostRecentOrderStatus : String,
    @SerializedName("user_current_state")
    val userCurrentState : String
): Parcelable
