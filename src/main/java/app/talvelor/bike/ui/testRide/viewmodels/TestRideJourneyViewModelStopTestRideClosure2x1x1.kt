package app.talvelor.bike.ui.testRide.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.testRide.EndRideResponseModel
import kotlinx.coroutines.channels.ProducerScope

// Sends the ride-ended flag and message of an end-ride response, then closes the flow.
internal class TestRideJourneyViewModelStopTestRideClosure2x1x1(
    private val scope: ProducerScope<Pair<Boolean, String>>
) : Function1<ObjectBaseResponseMeta<EndRideResponseModel>, Unit> {
    override fun invoke(it: ObjectBaseResponseMeta<EndRideResponseModel>) {
        // Reads data without a null check, so a response with no data throws here instead of being
        // sent.
        val res = Pair(it.data!!.ride_ended, it.data!!.message)
        this.scope.trySend(res)
        // Closing ends the flow; awaitClose in the producer then returns.
        this.scope.close()
    }
}
