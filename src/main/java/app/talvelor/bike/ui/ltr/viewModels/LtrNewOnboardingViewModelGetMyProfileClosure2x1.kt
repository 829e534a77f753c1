/*
 * Fetches the user's profile for the current location and sends the result into a producer
 * channel, or null if the call fails. The channel is closed either way, so a collector gets at
 * most one value before completion.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

class LtrNewOnboardingViewModelGetMyProfileClosure2x1(
    private val scope: ProducerScope<ProfileResponseModel?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        callApi {
            // The latitude and longitude are read from the LocationHelper singleton when the
            // request is built.
            single =
                RestClient.getInstance().api.getMyProfile(LocationHelper.getInstance().latLng.latitude,
                    LocationHelper.getInstance().latLng.longitude)
            // Closing after the send lets the collecting side finish instead of waiting for more
            // values.
            onSuccess = {
                scope.trySend(it.data)
                scope.close()
            }
            // Null tells the collector that the call failed, rather than raising an exception.
            onFail = {
                scope.trySend(null)
                scope.close()
            }
        }
    }
}
