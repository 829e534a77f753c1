/*
 * Fills a RequestWrapper that submits reservation feedback through RestClient and reports the
 * outcome as a Boolean in the view model's feedbackSubmitted.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.LtrFeedbackResponse
import app.talvelor.bike.models.requestObjects.LtrFeedbackRequest
import app.talvelor.bike.retrofit.RestClient

// Sets up the request that submits the reservation feedback.
internal class UserFeedbackViewModelSubmitFeedBackClosure(
    private val ltrFeedbackRequest: LtrFeedbackRequest,
    private val viewModel: UserFeedbackViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<LtrFeedbackResponse>>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<LtrFeedbackResponse>>) {
        requestWrapper.single = RestClient.getInstance().api.submitReservationFeedback(ltrFeedbackRequest)
        // Success posts true whatever the response body holds, because its status and data are
        // ignored.
        requestWrapper.onSuccess = { _: ObjectBaseResponseMeta<LtrFeedbackResponse> ->
            viewModel.feedbackSubmitted.postValue(true)
        }
        // Failure posts false, so observers can tell a failed submit from one that has not yet
        // finished; neither handler here touches loadingLiveData.
        requestWrapper.onFail = { _: Throwable ->
            viewModel.feedbackSubmitted.postValue(false)
        }
    }
}
