/*
 * Handles a booking response for WynnPlanSelectionViewModel. It clears both busy flags whatever
 * the status, and it posts the booked lease to bookLeaseResult only when the status is 200.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.BookLeaseResponse

internal class WynnPlanSelectionViewModelMakeCallToBookLeaseClosure1x1(
    private val viewModel: WynnPlanSelectionViewModel
) : Function1<ObjectBaseResponseMeta<BookLeaseResponse>, Unit> {

    override fun invoke(res: ObjectBaseResponseMeta<BookLeaseResponse>) {
        viewModel.isBookLeaseLoading.postValue(false)
        viewModel.isBookingInProgress.postValue(false)
        if (res.status == 200) {
            viewModel.bookLeaseResult.postValue(res.data)
        }
    }
}
