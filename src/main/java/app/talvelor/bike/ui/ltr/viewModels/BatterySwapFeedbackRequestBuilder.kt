/*
 * Fills a request wrapper for submitting reservation feedback. It stores the network call built
 * from the feedback request, then attaches success and failure handlers that both receive the view
 * model.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.LtrFeedbackResponse
import app.talvelor.bike.models.requestObjects.LtrFeedbackRequest
import app.talvelor.bike.retrofit.RestClient

internal class BatterySwapFeedbackRequestBuilder(
    private val ltrFeedbackRequest: LtrFeedbackRequest,
    private val viewModel: LtrJourneyViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<LtrFeedbackResponse>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<LtrFeedbackResponse>>) {
        // The call is only stored on the wrapper here; this builder does not handle the response
        // itself.
        wrapper.single =
            RestClient.getInstance().api.submitReservationFeedback(ltrFeedbackRequest)
        wrapper.onSuccess =
            LtrJourneyViewModelProvideBatterySwapFeedbackClosure1x1x1(viewModel)
        wrapper.onFail =
            LtrJourneyViewModelProvideBatterySwapFeedbackClosure1x1x2(viewModel)
    }
}
