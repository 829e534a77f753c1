package app.talvelor.bike.ui.wynn

import app.talvelor.bike.models.FeedbackResponseModel

/**
 * Stores the feedback response and passes it to the battery swap info sheet.
 */
internal class WynnTokenActivityInitObserversClosure8(
    private val activity: WynnTokenActivity
) : (FeedbackResponseModel?) -> Unit {

    /**
     * The activity keeps its own copy, so a sheet created later can still receive the feedback.
     */
    override fun invoke(feedbackResponse: FeedbackResponseModel?) {
        activity.feedbackResponse = feedbackResponse
        activity.batterySwapInfoSheet?.feedbackResponse = feedbackResponse
    }
}
