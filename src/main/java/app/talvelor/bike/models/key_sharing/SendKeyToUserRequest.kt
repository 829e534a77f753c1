/*
 * Parcelable request naming a bike and the receiving user by phone and name.
 */
package app.talvelor.bike.models.key_sharing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * reservation_id defaults to null when the caller leaves it out.
 */
@Parcelize
data class SendKeyToUserRequest(
    val bike_name: String,
    val phone_number: String,
    val user_name: String,
    val bikeColor: String,
    val bikeImageUrl: String,
    val reservation_id: String? = null
) : Parcelable
