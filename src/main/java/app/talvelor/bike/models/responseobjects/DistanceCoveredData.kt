/*
 * Parcelable Gson model for a distance-covered card holding an icon URL, title and subtitle, all
 * nullable and mutable.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DistanceCoveredData(
    @SerializedName("icon_url")
    var iconUrl:String?,
    @SerializedName("subTitle")
    var subTitle:String?,
    @SerializedName("title")
    var title:String?
):Parcelable
