/*
 * Gson-mapped record of a feedback event name, its id and a mobility type id, any of which may be
 * null.
 */
package app.talvelor.bike.models.nps

import com.google.gson.annotations.SerializedName

data class NpsTouchPoint(
    @SerializedName("feedback_event")
    var feedbackEvent: String?,
    @SerializedName("feedback_event_id")
    var feedbackEventId: Int?,
    @SerializedName("mobility_type_id")
    var mobilityTypeId: Int?
)
