/*
 * Asks the server whether a journey is open, and starts or stops test rides. Each call is a cold
 * Flow from callbackFlow that sends one result and then closes. Each request carries the platform
 * version and the given coordinates. The callApi onSuccess and onFail handlers send a value and
 * close the channel, while awaitClose keeps the producer waiting until then. hasOpenJourney also
 * stores its response, the open bike id and the journey id, so read those only after it emits.
 */
package app.talvelor.bike.ui.testRide.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest
import app.talvelor.bike.models.testRide.StartRideResponseModel
import app.talvelor.bike.models.testRide.TestRideRequestModel
import app.talvelor.bike.retrofit.RestClient
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class TestRideJourneyViewModel : ViewModel()
{
    /**
     * Written only by hasOpenJourney on success: the bike id when a journey is open, otherwise
     * null. A failed call leaves it unchanged.
     */
    var openBikeId: String? = null
    var hasOpenAndKeepResponse: HasOpenAndKeepResponse? = null

    /**
     * Emits true only when the server reports an open journey; a closed journey and a failed call
     * both emit false.
     */
    fun hasOpenJourney(latLng: LatLng): Flow<Boolean> = callbackFlow<Boolean> {
        val hasOpenJourneyRequest: HasOpenJourneyRequest =
            HasOpenJourneyRequest()
        hasOpenJourneyRequest.appVersion = ResponseCodes.platformVersion
        hasOpenJourneyRequest.latitude = latLng.latitude.toString()
        hasOpenJourneyRequest.longitude = latLng.longitude.toString()

        // Runs in viewModelScope rather than the producer scope, so cancelling the collector does
        // not cancel this request.
        viewModelScope.launch(Dispatchers.IO) {
            callApi<HasOpenAndKeepResponse>{
                single = RestClient.api.checkForJourney(hasOpenJourneyRequest)
                // The journey id is copied to the application instance even when no journey is
                // open.
                onSuccess = {
                    hasOpenAndKeepResponse = it
                    YuluConsumerApplication.getInstance().journeyId = it.hasOpenJourneyResponse.journeyId
                    if(it.hasOpenJourneyResponse.openJourneyStatus){
                        openBikeId = it.hasOpenJourneyResponse.bikeId
                        trySend(true)
                    }
                    else{
                        openBikeId = null
                        trySend(false)
                    }
                    close()
                }
                onFail = {
                    trySend(false)
                    close()
                }
            }
        }

        // Suspends until a handler calls close(); callbackFlow requires this before the block
        // returns.
        awaitClose()
    }


        /**
         * A status other than 200 closes without emitting, so collectors see completion with no
         * value; null is sent only on failure.
         */
        fun startTestRide(bikeNumber: String, latLng: LatLng): Flow<StartRideResponseModel?> = callbackFlow<StartRideResponseModel?> {
            val request = TestRideRequestModel(
                ResponseCodes.platformVersion,
                bikeNumber,
                latLng.latitude, latLng.longitude)

            callApi<ObjectBaseResponseMeta<StartRideResponseModel>> {
                single = RestClient.api.startTestRide(request)
                onSuccess = {
                    if(it.status == 200){
                        trySend(it.data)
                    }
                    close()
                }
                onFail = {
                    trySend(null)
                    close()
                }
            }

            awaitClose()
        }


        /**
         * The producer block is the object built from these two arguments.
         */
        fun stopTestRide(bikeNumber: String, latLng: LatLng): Flow<Pair<Boolean, String>> = callbackFlow<Pair<Boolean, String>>(
            TestRideJourneyViewModelStopTestRideClosure2(bikeNumber, latLng)
        )


}
