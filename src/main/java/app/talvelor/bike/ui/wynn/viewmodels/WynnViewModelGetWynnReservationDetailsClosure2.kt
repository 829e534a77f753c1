/*
 * Acts as the producer block of a callbackFlow that yields a reservation and home page pair. It
 * runs the reservation request for the current location on the IO dispatcher. On success it caches
 * and posts the response, then starts a second flow for home page details that feeds this producer
 * scope. On failure it sends details resolved from the stored active bike and closes.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.executeApiRequest
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.wynn.homePage.WynnHomePageDetails
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.models.wynn.homePage.WynnReservationResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class WynnViewModelGetWynnReservationDetailsClosure2(
    private val model: WynnViewModel,
    private val lastSyncBikeName: String
) : suspend (ProducerScope<Pair<WynnReservationDetails?, WynnHomePageDetails?>>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Pair<WynnReservationDetails?, WynnHomePageDetails?>>) {
        // The location is read once, when collection starts, and those coordinates are used
        // however late the request runs.
        val latLngRequest =
            LatLngRequest(
                LocationHelper.getInstance().latLng.latitude,
                LocationHelper.getInstance().latLng.longitude
            )
        // Launched in viewModelScope rather than the producer scope, so the request job is not a
        // child of this flow's producer.
        model.viewModelScope.launch(Dispatchers.IO) {
            executeApiRequest<WynnReservationResponse> { val req = this
                req.single = RestClient.getInstance().api.wynnReservationDetails(latLngRequest)
                req.onSuccess = { response ->
                    model.reservationResponse = response
                    model.serviceAccessLiveData.postValue(response)
                    Timber.d("Callback 1")
                    // Once the reservation is known, load the home page details and forward them to this flow
                    model.viewModelScope.launch(Dispatchers.IO) {
                        // The inner collector is handed this producer scope, which is the only
                        // route by which home page results reach the outer flow.
                        callbackFlow(WynnViewModelGetWynnHomePageDetailsV2Closure2(lastSyncBikeName, model))
                            .collect(WynnViewModelGetWynnReservationDetailsClosure2x1x1x1x1x1(model, scope))
                    }
                }
                // If localStorage is null, a null bike name goes to resolveActiveBikeDetails.
                req.onFail = {
                    model.orderStatusLoading.postValue(false)
                    val localStorage: LocalStorage? = model.localStorage
                    val activeBikeName: String? = localStorage?.activeBikeName
                    val wynnBikeInfo = model.resolveActiveBikeDetails(activeBikeName)
                    scope.trySend(wynnBikeInfo)
                    scope.close()
                }
            }
        }
        // Keeps the block suspended until the scope is closed, as callbackFlow requires; returning
        // without it would fail the flow.
        scope.awaitClose { }
    }
}
