/*
 * Turns the my-profile request into a channel producer. invoke starts the request in the view
 * model's scope, using the current coordinates. Either callback sends one value and closes the
 * channel, and awaitClose holds the producer until then. Unlike the popup request, it leaves the
 * loading flag untouched.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import app.talvelor.bike.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

// Emits the profile (or null on failure) once, then closes the channel.
internal class ProfileChangeViewModelGetMyProfileClosure2(
    private val viewModel: ProfileChangeViewModel
) : suspend (ProducerScope<ProfileResponseModel?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<ProfileResponseModel?>) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            callApi<ObjectBaseResponseMeta<ProfileResponseModel?>> {
                // Latitude and longitude come from two separate getLatLng calls, both read when
                // the request is built.
                single = RestClient.getInstance().api.getMyProfile(
                    LocationHelper.getInstance().getLatLng().latitude,LocationHelper.getInstance().getLatLng().longitude)
                onSuccess = {

                    scope.trySend(it.data)
                    BaseViewModel.logObject(it)
                    scope.close()
                }
                // A failure sends null, which is the same value a success with null data sends.
                // Only errorLiveData tells the two apart.
                onFail = {
                    viewModel.errorLiveData.postValue(it)
                    Timber.d(it)
                    scope.trySend(null)
                    scope.close()
                }
            }
        }
        // This keeps the producer suspended until one of the callbacks closes the channel.
        scope.awaitClose {  }
    }
}
