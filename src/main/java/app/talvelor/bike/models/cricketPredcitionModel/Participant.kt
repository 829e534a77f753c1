/*
 * One leaderboard row mapped from JSON, where rank and points are kept as strings, so comparing
 * them as numbers requires parsing first.
 */
package app.talvelor.bike.models.cricketPredcitionModel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Participant(
    @SerializedName("medal_icon_url")
    var medalIconUrl: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("points")
    var points: String?,
    @SerializedName("rank")
    var rank: String?
) : Parcelable
