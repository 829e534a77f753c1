/*
 * Leaderboard payload mapped from JSON by Gson, holding a ranking list, a score summary, and
 * optional toast and info-link fields.
 */
package app.talvelor.bike.models.cricketPredcitionModel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only the two detail fields default to null, so callers must pass the other four, even when they
 * are null.
 */
@Parcelize
data class LeaderboardModel(
    @SerializedName("ranking_details")
    var rankingDetails: RankingDetails? = null,
    @SerializedName("score_details")
    var scoreDetails: ScoreDetails? = null,
    @SerializedName("show_toast")
    var showToast: Boolean?,
    @SerializedName("toast_color")
    var toastColor: String?,
    @SerializedName("toast_message")
    var toastMessage: String?,
    @SerializedName("info_url")
    var infoUrl: String?,
) : Parcelable
