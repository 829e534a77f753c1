package app.talvelor.bike.ui.endRideShared

import app.talvelor.bike.models.endRideShared.QuickRideEndRequest
import app.talvelor.bike.models.endRideShared.ServerLockRequest
import app.talvelor.bike.retrofit.toResult
import javax.inject.Inject

/**
 * Repository for quick ride end operations
 * Turns the API responses into results
 */
class QuickRideEndRepository @Inject constructor(private val api: QuickRideEndApis) {

    /**
     * Delegates to the API and converts the response with toResult, so callers get a Result
     * instead of handling the raw response.
     */
    suspend fun endRideSharedCall(request: QuickRideEndRequest) = api.endRideForShared(request).toResult()

    /**
     * Same conversion as endRideSharedCall, for the server lock command sent when ending a ride.
     */
    suspend fun serverLockForEndRide(request: ServerLockRequest) = api.serverLockCommandForEndRide(request).toResult()

}
