/*
 * Runs as a suspend function on a producer scope: it starts the verification-link request on the
 * view model's scope, and the request callbacks update the view model's LiveData and send one
 * outcome into the channel.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import androidx.lifecycle.viewModelScope

import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.profile.EmailVerificationRequest
import app.talvelor.bike.retrofit.RestClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

// callbackFlow body: requests the e-mail verification link, emits the response (or null on failure) once and closes.
internal class ProfileChangeViewModelSendVerificationLinkClosure2(
    private val model: ProfileChangeViewModel,
    private val emailVerificationRequest: EmailVerificationRequest
) : suspend (ProducerScope<BaseResponse?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<BaseResponse?>) {
        // Launched in the view model's scope on the IO dispatcher, so the request's lifetime
        // follows the view model rather than this producer.
        model.viewModelScope.launch(Dispatchers.IO) {
            apiRequest {
                single = RestClient.api.sendEmailVerificationLink(emailVerificationRequest)
                onSuccess = { response ->
                    if (response.status == 200) {
                        model.profileLiveData.postValue("")
                        scope.trySend(response.data)
                        scope.close()
                    } else {
                        model.loadingLiveData.postValue(false)
                        model.profileLiveData.postValue(response.message)
                        scope.trySend(null)
                        scope.close()
                    }
                }
                // Failure path from apiRequest: no message is posted, only the loading flag is
                // reset.
                onFail = {
                    model.loadingLiveData.postValue(false)
                    scope.trySend(null)
                    scope.close()
                }
            }
        }

        // Suspends until a callback closes the scope, so the producer does not return before the
        // response arrives.
        scope.awaitClose {}
    }
}
