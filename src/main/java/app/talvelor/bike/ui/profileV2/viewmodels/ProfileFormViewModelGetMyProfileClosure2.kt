/*
 * Runs one profile request as a producer body, with no loading flag. Latitude and longitude come
 * from LocationHelper at the moment the call is built. A success or failure callback then sends
 * one value, the profile or null, and closes the channel that awaitClose waits on.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import app.talvelor.bike.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

/**
 * Requests the user's profile for the current location, emits it (or null on
 * failure) and keeps the producer open until the channel is closed.
 */
internal class ProfileFormViewModelGetMyProfileClosure2(
    private val viewModel: ProfileFormViewModel
) : suspend (ProducerScope<ProfileResponseModel?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<ProfileResponseModel?>) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            executeRequest<ObjectBaseResponseMeta<ProfileResponseModel?>> {
                RestClient.getInstance()
                // getLatLng is called once for each coordinate when the request is built; the
                // values are not read again later.
                call = RestClient.api.getMyProfile(
                    LocationHelper.getInstance().getLatLng().latitude,
                    LocationHelper.getInstance().getLatLng().longitude
                )
                onSuccess = {
                    scope.trySend(it.data)
                    BaseViewModel.logObject(it)
                    scope.close()
                }
                // No loading flag is reset here because none was set; the error goes to
                // errorLiveData and the collector gets null.
                onFail = {
                    viewModel.errorLiveData.postValue(it)
                    Timber.d(it)
                    scope.trySend(null)
                    scope.close()
                }
            }
        }
        // Keeps invoke suspended until close runs inside a callback.
        scope.awaitClose()
    }
}
