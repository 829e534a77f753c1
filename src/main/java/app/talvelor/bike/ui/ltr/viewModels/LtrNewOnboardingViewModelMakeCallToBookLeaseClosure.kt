/*
 * Fills a request wrapper for booking a lease. The call comes from the shared RestClient API and
 * carries the given booking request. Success and failure go to handlers bound to the onboarding
 * view model.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.BookLeaseResponse
import app.talvelor.bike.models.requestObjects.BookLeaseRequest
import app.talvelor.bike.retrofit.RestClient

class LtrNewOnboardingViewModelMakeCallToBookLeaseClosure(
    val bookLeaseRequest: BookLeaseRequest,
    val viewModel: LtrNewOnboardingViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<BookLeaseResponse>>) -> Unit {
    override fun invoke(wrappers: RequestWrapper<ObjectBaseResponseMeta<BookLeaseResponse>>) {
        wrappers.single =
            RestClient.getInstance().api.bookLtrRequest(bookLeaseRequest)

        // Both handlers turn off loading and leaseStatusLoading, so either outcome stops both
        // indicators.
        wrappers.onSuccess = BookLeaseSuccess(viewModel)
        wrappers.onFail = BookLeaseFailure(viewModel)
    }
}
