/*
 * Holds the feedback id that Gson reads from "user_feedback_id" in a rating response, and is null
 * when that field is absent.
 */
package app.talvelor.bike.models.nps

import com.google.gson.annotations.SerializedName

data class UpdateRatingResponse(
    @SerializedName("user_feedback_id")
    var userFeedbackId: Long?
) {
    override fun toString(): String {
        return "UpdateRatingResponse(userFeedbackId=$userFeedbackId)"
    }
}
