/*
 * Fetches the lease status for a location and, on HTTP 200, stores the response on the
 * LtrJourneyViewModel, updates the user status and posts the response to reservationLiveData. Any
 * other status, and any failed request, only clears loadingLiveData. The instance runs as a
 * suspend function of a CoroutineScope.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyViewModelGetLeaseStatusClosure(
    private val latLngRequest: LatLngRequest,
    private val viewModel: LtrJourneyViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        executeRequest {
            this.single = RestClient.getInstance().api.getLeaseStatusNew(latLngRequest)
            onSuccess = {
                if (it.status == 200) {
                    // On a 200 the loader cleared is journeyLoaderLiveData, while the non-200 and
                    // failure paths clear loadingLiveData.
                    viewModel.journeyLoaderLiveData.postValue(false)
                    // The cast assumes data holds a LeaseStatusResponse; if data is null or
                    // another type, the cast throws and none of the assignments below run.
                    val response = it.data as LeaseStatusResponse
                    viewModel.leaseStatus = response
                    viewModel.bikeName = response.reservationDetailsModel?.bikeName
                    // updateUserStatus runs after leaseStatus and bikeName are set and before
                    // reservationLiveData is posted.
                    viewModel.updateUserStatus(response)
                    viewModel.reservationLiveData.postValue(response)
                } else {
                    viewModel.loadingLiveData.postValue(false)
                }
            }
            onFail = {
                viewModel.loadingLiveData.postValue(false)
            }
        }
    }
}
