/*
 * Score summary mapped from JSON, where every field, including the counts, is a nullable string,
 * so callers must null-check and parse before doing arithmetic.
 */
package app.talvelor.bike.models.cricketPredcitionModel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScoreDetails(
    @SerializedName("points")
    var points: String?,
    @SerializedName("predictions")
    var predictions: String?,
    @SerializedName("rank")
    var rank: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("wins")
    var wins: String?
) : Parcelable
