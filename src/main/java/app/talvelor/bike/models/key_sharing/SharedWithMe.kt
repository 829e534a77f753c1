/*
 * Immutable Parcelable record of one key share: bike name and color, user, status and id.
 */
package app.talvelor.bike.models.key_sharing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SharedWithMe(
    val bike_color: String,
    val bike_name: String,
    val key_sharing_id: Int,
    val status: String,
    val user_name: String,
    val user_phone: String
): Parcelable
