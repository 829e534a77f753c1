/*
 * Fills a RequestWrapper that loads feedback details by id: it sets the RestClient call, then the
 * success and failure handlers that update the view model.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.models.feedbackDetailsForWynn.FeedbackDetailsRequest
import app.talvelor.bike.retrofit.RestClient

// Sets up the request that loads the feedback details for an id.
internal class UserFeedbackViewModelOnGetFeedbackDetailsClosure(
    private val feedbackDetailsRequest: FeedbackDetailsRequest,
    private val viewModel: UserFeedbackViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<FeedbackResponseModel>>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<FeedbackResponseModel>>) {
        requestWrapper.single = RestClient.getInstance().api.getFeedbackDetailsViaId(feedbackDetailsRequest)
        // Loading is cleared on every success, but the details are posted only when the body's
        // status is 200; any other status, such as 404, leaves feedbackDetails unchanged.
        requestWrapper.onSuccess = { feedbackResponseModelObjectBaseResponseMeta: ObjectBaseResponseMeta<FeedbackResponseModel> ->
            viewModel.loadingLiveData.postValue(false)
            if(feedbackResponseModelObjectBaseResponseMeta.status == 200)
            viewModel.feedbackDetails.postValue(feedbackResponseModelObjectBaseResponseMeta.data)
        }
        // A failure only clears loading, so observers see no new details.
        requestWrapper.onFail = { _: Throwable ->
            viewModel.loadingLiveData.postValue(false)
        }
    }
}
