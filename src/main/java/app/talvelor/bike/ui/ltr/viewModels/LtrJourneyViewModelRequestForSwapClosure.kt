/*
 * Configures a wrapper for a lease request that asks for a battery swap. The call is built from
 * the stored SubmitLeaseRequest. Success goes to RequestForSwapSuccessHandler, along with the view
 * model and the redirection flag, and failure goes to RequestForSwapErrorHandler.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrjouneyModel.swap.SwapGrantResponse
import app.talvelor.bike.models.responseobjects.SubmitLeaseRequest
import app.talvelor.bike.retrofit.RestClient

internal class LtrJourneyViewModelRequestForSwapClosure(
    private val submitLeaseRequest: SubmitLeaseRequest,
    private val viewModel: LtrJourneyViewModel,
    private val redirection: Boolean
) : (RequestWrapper<ObjectBaseResponseMeta<SwapGrantResponse>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<SwapGrantResponse>>) {
        wrapper.single =
            RestClient.getInstance().api.submitLeaseRequestNew(submitLeaseRequest)
        // redirection is only passed along; the success handler uses it to choose which LiveData
        // gets the swap details when payment is required.
        wrapper.onSuccess =
            RequestForSwapSuccessHandler(
                viewModel = viewModel,
                redirection = redirection
            )
        wrapper.onFail =
            RequestForSwapErrorHandler(viewModel)
    }
}
