/*
 * Producer body for a token status flow that emits at most one value. It builds a request from the
 * current coordinates and the bike name, then launches the call on the IO dispatcher in the view
 * model's scope. On success it sends the response data, which may be null, and closes the channel.
 * On failure it clears loading, reports the error and closes without emitting.
 */
package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

/**
 * Builds the token status flow: emits the first response and closes
 */
internal class SwapStationViewModelGetTokenStatusClosure(
    private val bikeName: String,
    private val viewModel: SwapStationViewModel
) : suspend (ProducerScope<TokenStatusResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<TokenStatusResponse?>) {
        val tokenStatusRequest = TokenStatusRequest(
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            bikeName
        )

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            executeRequest({
                this.single = RestClient.getInstance().api.getTokenStatus(tokenStatusRequest)

                this.onSuccess = { response ->
                    scope.trySend(response.data)
                    scope.close()
                }

                this.onFail = { throwable ->
                    viewModel.loadingLiveData.postValue(false)
                    viewModel.handleError(throwable)
                    scope.close()
                }
            })
        }

        // Suspends the producer until a callback closes the channel; without it the producer would
        // finish before any response arrives.
        scope.awaitClose {}
    }
}
