/*
 * Holds one recent-search entry mapped from JSON by Gson: an address and title, the destination's
 * coordinates and an Int createdDt.
 */
package app.talvelor.bike.models.destinationSearch

import com.google.gson.annotations.SerializedName

data class RecentSearch(
    @SerializedName("address")
    val address: String,
    @SerializedName("created_dt")
    val createdDt: Int,
    @SerializedName("destination_latitude")
    val destinationLatitude: Double,
    @SerializedName("destination_longitude")
    val destinationLongitude: Double,
    @SerializedName("title")
    val title: String
)
