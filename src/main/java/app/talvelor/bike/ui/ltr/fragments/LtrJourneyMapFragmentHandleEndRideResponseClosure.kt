package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import kotlinx.coroutines.CoroutineScope

/**
 * The end-ride answer on the main thread: the ride updates stop and, when the ride ended (200),
 * the lease status is read again; otherwise the server's message is shown.
 */
internal class LtrJourneyMapFragmentHandleEndRideResponseClosure(
    private val response: BaseResponse,
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setLoading(false)
        fragment.logSyncEvent(SyncLogReceiver.LogLevel.OTHER, "End ride response ${response.status}")
        if (response.status == 200) {
            fragment.stopRideUpdates()
            fragment.fetchLeaseStatus(false, false, true, true, 2)
        } else {
            fragment.showErrorMessage(response.message)
        }
    }
}
