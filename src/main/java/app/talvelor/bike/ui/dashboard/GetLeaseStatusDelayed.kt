package app.talvelor.bike.ui.dashboard

import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeApiCall
import app.talvelor.bike.models.requestObjects.LatLngRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Fetches the lease status after a short delay, determining whether to use
 * the provided [redirectBillingTypeId] or the activity's current billing type.
 *
 * The function first runs the lease status setup on the main thread,
 * then waits 200ms before performing the API call.
 *
 * @param redirectBillingTypeId The billing type ID for the lease status request. If set to 0, the activity's current billing type is used.
 * @param latLngRequest The request carrying the location for the lease status call.
 * @param activity The activity the request is made from.
 * @param redirectToKyc A flag indicating whether to redirect to the KYC process.
 */
suspend fun getLeaseStatusDelayed(
    redirectBillingTypeId: Int,
    latLngRequest: LatLngRequest,
    activity: MapWithJourneyActivity,
    redirectToKyc: Boolean
) {
    // The setup runs on the main thread and finishes before the delay starts, so it always
    // precedes the request.
    // Setup: the progress shows while the lease status loads (the callback hides it on failure).
    withContext(Dispatchers.Main) {
        activity.showProgress()
    }

    delay(200)

    // Zero is the sentinel for "no redirect"; any other value, including a negative one, is sent
    // as given.
    if (redirectBillingTypeId == 0) {
        latLngRequest.billingTypeId = activity.billingTypeId
    } else {
        latLngRequest.billingTypeId = redirectBillingTypeId
    }

    // The original redirectBillingTypeId is passed on, so the callback still sees 0 even when the
    // request carries the activity's billing type.
    executeApiCall<ObjectBaseResponseMeta<LeaseStatusResponse>>(
        MapWithJourneyActivityGetLeaseStatusClosure1x2(
            latLngRequest,
            activity,
            redirectToKyc,
            redirectBillingTypeId
        )
    )
}
