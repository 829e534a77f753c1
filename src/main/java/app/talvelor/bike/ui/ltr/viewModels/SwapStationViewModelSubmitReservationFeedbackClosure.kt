/*
 * Sets up the reservation feedback submission on a RequestWrapper by assigning the request built
 * from ltrFeedbackRequest, a success handler and an error handler.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.LtrFeedbackResponse
import app.talvelor.bike.models.requestObjects.LtrFeedbackRequest
import app.talvelor.bike.retrofit.RestClient

/**
 * Request wrapper for submitting reservation feedback
 */
internal class SwapStationViewModelSubmitReservationFeedbackClosure(
    private val ltrFeedbackRequest: LtrFeedbackRequest,
    private val viewModel: SwapStationViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<LtrFeedbackResponse>>) -> Unit {
    override fun invoke(
        wrapper: RequestWrapper<ObjectBaseResponseMeta<LtrFeedbackResponse>>
    ) {
        RestClient.getInstance()
        wrapper.single = RestClient.api.submitReservationFeedback(ltrFeedbackRequest)
        // A single object instance is reused for every call, since it takes no view model or
        // request.
        wrapper.onSuccess =
            SubmitReservationFeedbackSuccessHandler
        // Failures go only to handleError; unlike the token handlers, this one does not touch
        // loadingLiveData.
        wrapper.onFail = SubmitReservationFeedbackErrorHandler(viewModel)
    }
}
