/*
 * Builds an end-ride request from the bike number and position, sends it through executeRequest,
 * and reports the result as a Boolean and message pair on the producer channel passed to invoke.
 * Success is handed to TestRideJourneyViewModelStopTestRideClosure2x1x1 with the same scope.
 * Failure sends false with "Error" and then closes the channel. invoke then suspends in awaitClose
 * until a callback closes the channel or its collector cancels.
 */
package app.talvelor.bike.ui.testRide.viewmodels

import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.testRide.EndRideResponseModel
import app.talvelor.bike.models.testRide.TestRideRequestModel
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.baseFactory.executeRequest
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class TestRideJourneyViewModelStopTestRideClosure2(
    private val bikeNumber: String,
    private val latLng: LatLng
) : suspend (ProducerScope<Pair<Boolean, String>>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Pair<Boolean, String>>) {
        // The location is split into separate latitude and longitude fields of the request body.
        val requestBody = TestRideRequestModel(
            appVersion = ResponseCodes.platformVersion,
            bike_name = bikeNumber,
            latitude = latLng.latitude,
            longitude = latLng.longitude
        )

        // Send the end-ride request; the callbacks report the result on the channel
        executeRequest<ObjectBaseResponseMeta<EndRideResponseModel>> {
            single = RestClient.getInstance().api.endTestRide(requestBody)
            onSuccess = TestRideJourneyViewModelStopTestRideClosure2x1x1(scope)
            onFail = {
                scope.trySend(Pair(false, "Error"))
                scope.close()
            }
        }


        // Await close to keep the channel open
        scope.awaitClose { }
    }
}
