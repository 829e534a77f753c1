/*
 * Titled list of participants read by Gson, where the list is nullable and must be null-checked
 * before iterating.
 */
package app.talvelor.bike.models.cricketPredcitionModel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankingDetails(
    @SerializedName("participant")
    var participant: List<Participant>?,
    @SerializedName("title")
    var title: String?
) : Parcelable
