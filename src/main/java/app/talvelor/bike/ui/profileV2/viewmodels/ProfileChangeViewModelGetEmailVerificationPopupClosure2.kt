/*
 * Turns the email verification popup request into a channel producer. invoke starts the request
 * inside the view model's scope. Each callback clears the loading flag, sends one value and closes
 * the channel. awaitClose keeps the producer suspended until that close.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import app.talvelor.bike.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.profile.EmailVerificationPopupResponse
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

// Emits the popup data (or null on failure) once, then closes the channel.
internal class ProfileChangeViewModelGetEmailVerificationPopupClosure2(
    private val viewModel: ProfileChangeViewModel,
    private val data: HashMap<String, String>
) : suspend (ProducerScope<EmailVerificationPopupResponse?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<EmailVerificationPopupResponse?>) {
        // The request runs on the IO dispatcher in the view model's scope, so its lifetime follows
        // the view model rather than the producer.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            callApi<ObjectBaseResponseMeta<EmailVerificationPopupResponse?>> {
                // The caller's map is passed unchanged as the request parameters.
                single = RestClient.getInstance().api.getEmailVerificationPopup(data)
                onSuccess = {

                    viewModel.loadingLiveData.postValue(false)
                    scope.trySend(it.data)
                    BaseViewModel.logObject(it)
                    scope.close()
                }
                // A failure still sends null, so a collector gets a value on either path.
                onFail = {
                    viewModel.loadingLiveData.postValue(false)
                    viewModel.errorLiveData.postValue(it)
                    Timber.d(it)
                    scope.trySend(null)
                    scope.close()
                }
            }
        }
        // This suspends until a callback closes the channel; returning sooner would end the
        // producer before the result is sent.
        scope.awaitClose {  }
    }
}
