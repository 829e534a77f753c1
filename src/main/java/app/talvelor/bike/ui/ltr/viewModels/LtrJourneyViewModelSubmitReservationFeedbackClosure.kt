/*
 * Fills a RequestWrapper for sending reservation feedback: the single is the
 * submitReservationFeedback API call with the stored request. Both handlers report the outcome
 * only through the view model's ratingLiveData. They post true for a 200 status, and false for any
 * other status or a thrown failure.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.LtrFeedbackResponse
import app.talvelor.bike.models.requestObjects.LtrFeedbackRequest
import app.talvelor.bike.retrofit.RestClient

internal class LtrJourneyViewModelSubmitReservationFeedbackClosure(
    private val ltrFeedbackRequest: LtrFeedbackRequest,
    private val viewModel: LtrJourneyViewModel
) :
    (RequestWrapper<ObjectBaseResponseMeta<LtrFeedbackResponse>>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<LtrFeedbackResponse>>) {
        wrapper.single = RestClient.getInstance().api.submitReservationFeedback(ltrFeedbackRequest)
        wrapper.onSuccess = SubmitFeedbackSuccessHandler(viewModel)
        wrapper.onFail = SubmitFeedbackFailureHandler(viewModel)
    }
}
