package app.talvelor.bike.ui.profileV2.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.profile.EmailVerificationRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Producer block of the callback flow that requests an e-mail verification link and emits the response.
internal class ProfileFormViewModelSendVerificationLinkClosure2(
    private val viewModel: ProfileFormViewModel,
    private val request: EmailVerificationRequest
) : suspend (ProducerScope<BaseResponse?>) -> Unit
{
    override suspend fun invoke(scope: ProducerScope<BaseResponse?>)
    {
        // The request runs in viewModelScope rather than the producer scope, so cancelling the
        // collector does not cancel it.
        viewModel.viewModelScope.launch(Dispatchers.IO)
        {
            apiRx<ObjectBaseResponseMeta<BaseResponse>> {
                RestClient.getInstance().api.sendEmailVerificationLink(request).also { single = it }
                // A success callback with a status other than 200 emits null and closes, the same as
                // a failure.
                onSuccess =
                    {
                        if (it.status == 200)
                        {
                            scope.trySend(it.data)
                            // Closing the channel ends awaitClose below, so the collector receives
                            // this single response and then the flow completes.
                            scope.close()
                        }
                        else
                        {
                            scope.trySend(null)
                            scope.close()
                        }
                    }
                // A failure emits null before closing, so collectors must treat null as a failed
                // request.
                onFail = {
                    scope.trySend(null)
                    scope.close() }
            }

        }

        // Keep the flow open until one of the callbacks closes the channel.
        scope.awaitClose { }
    }
}
