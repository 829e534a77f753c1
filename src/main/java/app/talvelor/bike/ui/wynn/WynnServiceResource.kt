package app.talvelor.bike.ui.wynn

import app.talvelor.bike.models.BaseResponse

/** Progress of a service-access call as posted to WynnViewModel.serviceAccessLiveData. */
enum class WynnResourceStatus { LOADING, ERROR, SUCCESS }

/** Service ids sent with the service-access request; the lock/unlock pair is what the host screen reacts to. */
enum class ResourceType(val serviceId: Int) {
    WYNN_UNLOCK(1),
    WYNN_LOCK(2)
}

/**
 * One update for a service-access call: its progress, the server envelope (message shown as a
 * toast) and the service id it was made for.
 */
data class WynnServiceResource(
    val status: WynnResourceStatus,
    val data: BaseResponse?,
    val resourceType: Int
)
