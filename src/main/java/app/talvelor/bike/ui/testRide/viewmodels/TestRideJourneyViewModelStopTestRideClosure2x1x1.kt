package app.talvelor.bike.ui.testRide.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.testRide.EndRideResponseModel
import kotlinx.coroutines.channels.ProducerScope

// Sends the ride-ended flag and message of an end-ride response, then closes the flow.
internal class TestRideJourneyViewModelStopTestRideClosure2x1x1(
    private val scope: ProducerScope<Pair<Boolean, String>>
) : Function1<ObjectBaseResponseMeta<EndRideResponseModel>, Unit> {
    override fun invoke(it: ObjectBaseResponseMeta<EndRideResponseModel>) {
        // A response with no data is sent as the failure pair that onFail sends, so the collector
        // still re-enables the ride button; the flow is closed below either way.
        val data = it.data
        if (data != null) {
            val res = Pair(data.ride_ended, data.message)
            this.scope.trySend(res)
        } else {
            this.scope.trySend(Pair(false, "Error"))
        }
        // Closing ends the flow; awaitClose in the producer then returns.
        this.scope.close()
    }
}
