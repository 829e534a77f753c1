/*
 * Request body carrying one source id, serialized by Gson under the key source_id, with toString
 * showing only that id.
 */
package app.talvelor.bike.models.feedbackDetailsForWynn

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FeedbackDetailsRequest(
    @SerializedName("source_id")
    var sourceId: Int
) {
    override fun toString(): String {
        return "FeedbackDetailsRequest(sourceId=$sourceId)"
    }
}
