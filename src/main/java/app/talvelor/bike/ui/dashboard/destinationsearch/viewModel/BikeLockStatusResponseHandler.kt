/*
 * Handles a bike lock-status response by posting a pause-ride event code to the view model's
 * detail live data. When the bike counts as locked, it also sets the shared locked and pause
 * flags. These flags are the same AtomicReference objects passed in by the request setup, so the
 * caller sees every change made here.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.bikeDetails.BikeBleDetailsResponseSharedRide
import app.talvelor.bike.models.bleDeviceData.BleLockStatus
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber

internal class BikeLockStatusResponseHandler(
    private val isBLELocked: AtomicReference<Boolean?>,
    private val canPauseAPICall: AtomicReference<Boolean?>,
    private val model: JourneyWithDestinationSearchViewModel,
    private val bikeDetails: BikeBleDetailsResponseSharedRide,
    private val bikeLockStatusApiCallActive: AtomicReference<Boolean?>,
) : (ObjectBaseResponseMeta<BleLockStatus>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<BleLockStatus>) {
        Timber.e("BLE 31 - api response")
        if (meta.status == HttpURLConnection.HTTP_OK) {
            if (meta.data?.is_locked == true) {
                isBLELocked.set(true)
                canPauseAPICall.set(true)
                SharedUtils.postPairToLiveData("PAUSE-R_BIKE-LOCKED-FROM-SERVER", null, model.sdDetailsLiveData)
            } else if (bikeDetails.canUnlockFromServer) {
                isBLELocked.set(true)
                canPauseAPICall.set(true)
                SharedUtils.postPairToLiveData("PAUSE-R_TRUST-SERVER-COMM-AND-PAUSE-RIDE", null, model.sdDetailsLiveData)
            }
        } else {
            // Any status other than 200 posts an error code and leaves both the locked and pause
            // flags unchanged.
            SharedUtils.postPairToLiveData("PAUSE-R_ERROR-IN-POLLING-API", null, model.sdDetailsLiveData)
        }
        // This runs on every success path, including non-200 statuses and the case where no branch
        // matched.
        bikeLockStatusApiCallActive.set(false)
    }
}
