/*
 * Acts as the onFail callback of the feedback popup request, replacing any failure with a fixed
 * app store rating popup so the observer still receives popup details.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.FeedbackPopupDetailsResponse

internal class FeedbackPopupErrorHandler(
    private val viewModel: LtrJourneyViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Fall back to default popup details when the request fails
        val feedback = CommonUtils.fromJson(
            FeedbackPopupDetailsResponse::class.java, """{
      "app_type": "app_store",
      "cta_one_text": "Sure, I 'll Rate",
      "cta_one_action": "submit",
      "cta_two_text": "Maybe Later",
      "cta_two_action": "skip"
    }"""
        )
        // Wrapped in a one-item list to match the list the success handler posts.
        viewModel.feedbackPopupLiveData.postValue(arrayListOf(feedback))
    }
}
