package app.talvelor.bike.services

import kotlinx.coroutines.CoroutineScope

/** Flags a pending update before [LocationTrackingService.delayUpdate] and records [currentTime] after it. */
internal class LocationTrackingServiceLocationCallbackOnLocationResultClosure1x1x1(
    private val service: LocationTrackingService,
    private val currentTime: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before delayUpdate(0) so the update counts as pending while it runs.
        service.locationUpdatePending = true
        service.delayUpdate(0)
        // Recorded only after delayUpdate returns, so a throw there leaves lastUpdateTime
        // unchanged.
        service.lastUpdateTime = currentTime
    }
}
