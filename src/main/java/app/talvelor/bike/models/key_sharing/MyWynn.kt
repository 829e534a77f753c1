/*
 * Immutable Parcelable record of one bike: its name, color, image URL and key-sharing id.
 */
package app.talvelor.bike.models.key_sharing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * reservation_ids holds every reservation id in one String rather than a list.
 */
@Parcelize
data class MyWynn(
    val bike_color: String,
    val bike_img_url: String,
    val bike_name: String,
    val key_sharing_id: Int,
    val color_value: String,
    val reservation_ids: String
): Parcelable
