package app.talvelor.bike.logistics.ui.screens.homepage

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.util.SecureSharedPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the rider's lease status for the current location and stores it, where the order
 * screens' help chat reads the reservation's order id (LocalStorage.getLeaseStatus()). A failed
 * request leaves the stored status as it was.
 */
internal class OndcHomePageViewModelGetLeaseStatusClosure(
    private val latLngRequest: LatLngRequest,
    private val viewModel: OndcHomePageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        executeRequest {
            this.single = RestClient.getInstance().api.getLeaseStatusNew(latLngRequest)
            onSuccess = {
                if (it.status == 200) {
                    SecureSharedPreferences(viewModel.ringtoneHelper.context, null)
                        .saveLeaseStatus(it.data as LeaseStatusResponse)
                }
            }
        }
    }
}
