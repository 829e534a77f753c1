/*
 * Runs one e-mail verification popup request as a producer body. invoke switches the loading flag
 * on and starts the request on the view model's IO scope. The success or failure callback then
 * sends one value, either the data or null, and closes the channel that awaitClose waits on.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import app.talvelor.bike.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.profile.EmailVerificationPopupResponse
import app.talvelor.bike.retrofit.RestClient
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

/**
 * Requests the e-mail verification popup, emits its data (or null on failure)
 * and keeps the producer open until the channel is closed.
 */
internal class ProfileFormViewModelGetEmailVerificationPopupClosure2(
    private val viewModel: ProfileFormViewModel,
    private val data: HashMap<String, String>
) : suspend (ProducerScope<EmailVerificationPopupResponse?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<EmailVerificationPopupResponse?>) {
        viewModel.loadingLiveData.postValue(true)
        // The request runs in viewModelScope, not in the producer's scope, so cancelling the
        // collector does not cancel the request; clearing the view model does.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            executeRequest<ObjectBaseResponseMeta<EmailVerificationPopupResponse?>> {
                RestClient.getInstance()
                call = RestClient.api.getEmailVerificationPopup(data)
                onSuccess = {
                    viewModel.loadingLiveData.postValue(false)
                    scope.trySend(it.data)
                    BaseViewModel.logObject(it)
                    scope.close()
                }
                // A failure still sends null before closing, so the collector sees a value in
                // either outcome rather than a bare completion.
                onFail = {
                    viewModel.loadingLiveData.postValue(false)
                    viewModel.errorLiveData.postValue(it)
                    Timber.d(it)
                    scope.trySend(null)
                    scope.close()
                }
            }
        }
        // Suspends until one of the callbacks calls close; without this, invoke would return
        // before the request answers.
        scope.awaitClose()
    }
}
