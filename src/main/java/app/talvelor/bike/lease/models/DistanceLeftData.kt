package app.talvelor.bike.lease.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The distance-left part of the rental nudges; showTooltip says whether the distance tooltip is
 * shown.
 */
@Parcelize
data class DistanceLeftData(
    @SerializedName("show_tooltip")
    var showTooltip: Boolean? = null
) : Parcelable
