/*
 * Describes a zone with its name, city, id and centroid, read by Gson and passed as a Parcelable.
 */
package app.talvelor.bike.models.rideChargesModel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Centroid coordinates stay strings; isSelected alone is non-null.
 */
@Parcelize
data class Geozone(
    @SerializedName("centroid_lat")
    val centroidLat: String?,
    @SerializedName("centroid_long")
    val centroidLong: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("geozone_name")
    val geozoneName: String?,
    @SerializedName("id")
    val id: Int?,
    var isSelected: Boolean
): Parcelable
