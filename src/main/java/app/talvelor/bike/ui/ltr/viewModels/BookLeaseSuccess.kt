/*
 * Handles a lease booking response by turning off both loading flags first, then publishing the
 * booking data to sdDetails only when the status is 200.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.BookLeaseResponse

class BookLeaseSuccess(val viewModel: LtrNewOnboardingViewModel) :
    (ObjectBaseResponseMeta<BookLeaseResponse>) -> Unit {
    override fun invoke(resp: ObjectBaseResponseMeta<BookLeaseResponse>) {
        viewModel.loading.postValue(false)
        viewModel.leaseStatusLoading.postValue(false)
        // Any other status leaves sdDetails as it was, so only the loading flags change.
        if (resp.status == 200) {
            viewModel.sdDetails.postValue(resp.data)
        }
    }
}
