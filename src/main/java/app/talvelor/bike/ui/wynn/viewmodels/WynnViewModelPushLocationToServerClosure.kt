/*
 * Builds a location update for the current Wynn reservation and enqueues it, handing the channel
 * scope to WynnViewModelPushLocationToServerClosure1x1 so the response can be sent on it. The
 * suspend function then parks in awaitClose, which returns only when the channel is closed or the
 * collecting coroutine is cancelled.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.LocationUpdateResponse
import app.talvelor.bike.models.requestObjects.UserLocationRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class WynnViewModelPushLocationToServerClosure(
    private val lat: Double,
    private val lng: Double,
    private val reservationId: String
) : suspend (ProducerScope<LocationUpdateResponse?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<LocationUpdateResponse?>) {
        RestClient.getInstance().api.updateMobileLocationComplex(
            UserLocationRequest().apply {
                latitude = lat
                longitude = lng
                // Accuracy is always sent as zero; lat and lng come from the constructor, while
                // journey_id is read from the application singleton at call time.
                accuracy = 0f
                journey_id = YuluConsumerApplication.getInstance().journeyId
                os = "Android"
                source = "mobile"
                set_wynn_journey(1)
                this.reservation_id = reservationId
            }).enqueue(WynnViewModelPushLocationToServerClosure1x1(scope))
        // keep the channel open until the collector goes away
        scope.awaitClose()
    }
}
