/*
 * Suspends for 400 milliseconds, then posts the captured lease status to the activity view model's
 * live data, which delivers it to observers on the main thread.
 */
package app.talvelor.bike.ui.ltr

import app.talvelor.bike.lease.models.LeaseStatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LtrBaseActivityLeaseEndDateUpdatedClosure(
    private val activity: LtrBaseActivity,
    private val leaseStatusResponse: LeaseStatusResponse
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(400)
        activity.viewModel.leaseStatusLiveData.postValue(leaseStatusResponse)
    }
}
