/*
 * Fills a RequestWrapper for cancelling a Wynn: it sets the RestClient call and the handlers that
 * report the outcome through the view model's cancelMessage.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.CancelWynnRequest
import app.talvelor.bike.retrofit.RestClient

// Sets up the request that cancels the Wynn.
internal class UserFeedbackViewModelCancelWynnClosure(
    private val cancelWynnRequest: CancelWynnRequest,
    private val viewModel: UserFeedbackViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<String>>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<String>>) {
        requestWrapper.single = RestClient.getInstance().api.cancelWynn(cancelWynnRequest)
        requestWrapper.onSuccess = { message: ObjectBaseResponseMeta<String> ->
            viewModel.cancelMessage.postValue(message.data)
            viewModel.loadingLiveData.postValue(false)
        }
        // A failure posts an empty string rather than nothing, so observers still get a value;
        // loadingLiveData is left unchanged on this path.
        requestWrapper.onFail = { _: Throwable ->
            viewModel.cancelMessage.postValue("")
        }
    }
}
