/*
 * Parcelable record of one key share with a named user; only status is mutable.
 */
package app.talvelor.bike.models.key_sharing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyWynnShared(
    val bike_name: String,
    val key_sharing_id: Int,
    var status: String,
    val user_name: String,
    val user_phone: String
): Parcelable
