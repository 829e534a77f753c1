/*
 * Configures the RequestWrapper for the feedback popup call: it takes the request from
 * RestClient's API and attaches the success and failure handlers that publish popup details to the
 * view model.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ArrayBaseResponseMeta
import app.talvelor.bike.models.FeedbackPopupDetailsRequest
import app.talvelor.bike.models.FeedbackPopupDetailsResponse
import app.talvelor.bike.retrofit.RestClient

internal class LtrJourneyViewModelGetFeedbackPopupDetailsClosure(
    private val feedbackPopupDetailsRequest: FeedbackPopupDetailsRequest,
    private val viewModel: LtrJourneyViewModel
) : (RequestWrapper<ArrayBaseResponseMeta<FeedbackPopupDetailsResponse>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ArrayBaseResponseMeta<FeedbackPopupDetailsResponse>>) {
        wrapper.single = RestClient.getInstance().api.getFeedbackPopupDetails(feedbackPopupDetailsRequest)
        // Each handler holds the view model and posts only to its LiveData fields.
        wrapper.onSuccess = FeedbackPopupSuccessHandler(viewModel)
        wrapper.onFail = FeedbackPopupErrorHandler(viewModel)
    }
}
