/*
 * Configures a request wrapper for the bike lock-status call. It sets the wrapper's source to the
 * bike-state endpoint with the given status request and attaches the success and failure handlers.
 * The AtomicReference flags received here are passed on unchanged, so handler updates reach
 * whoever built this closure. Whichever handler runs sets the in-flight flag to false.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.bikeDetails.BikeBleDetailsResponseSharedRide
import app.talvelor.bike.models.bleDeviceData.BleLockStatus
import app.talvelor.bike.models.bleDeviceData.BleStatusRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import java.util.concurrent.atomic.AtomicReference

internal class JourneyWithDestinationSearchViewModelProcessPauseRideSharedWithLibraryClosure1x1x4(
    private val model: JourneyWithDestinationSearchViewModel,
    private val bleStatusRequest: BleStatusRequest,
    private val isBLELocked: AtomicReference<Boolean?>,
    private val canPauseAPICall: AtomicReference<Boolean?>,
    private val bikeDetails: BikeBleDetailsResponseSharedRide,
    private val bikeLockStatusApiCallActive: AtomicReference<Boolean?>,
) : (RequestWrapper<ObjectBaseResponseMeta<BleLockStatus>>) -> Unit {
    override fun invoke(m: RequestWrapper<ObjectBaseResponseMeta<BleLockStatus>>) {
        val journeyRepo = model.journeyRepo
        val request = bleStatusRequest
        SharedUtils.touchRepoAndClient(journeyRepo)
        // This only assigns the request to the wrapper; when it runs is up to the wrapper.
        m.single = RestClient.api.getBikeStateV2(request)
        m.onSuccess = BikeLockStatusResponseHandler(
            isBLELocked = isBLELocked,
            canPauseAPICall = canPauseAPICall,
            model = model,
            bikeDetails = bikeDetails,
            bikeLockStatusApiCallActive = bikeLockStatusApiCallActive,
        )
        // The error handler receives only the model and the in-flight flag, so a failure leaves
        // the locked and pause flags as they were.
        m.onFail = BikeLockStatusErrorHandler(
            model = model,
            bikeLockStatusApiCallActive = bikeLockStatusApiCallActive,
        )
    }
}
