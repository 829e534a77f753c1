/*
 * Turns a QR verification response into one Boolean for both the flow and lockLiveData, and closes
 * the channel on every path.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.diyModels.SwapVerifyQrCodeResponse
import kotlinx.coroutines.channels.ProducerScope

internal class VerifyQrSuccessHandler(
    private val scope: ProducerScope<Boolean>,
    private val viewModel: LtrJourneyViewModel
) : (ObjectBaseResponseMeta<SwapVerifyQrCodeResponse>) -> Unit {

    override fun invoke(response: ObjectBaseResponseMeta<SwapVerifyQrCodeResponse>) {
        // Only a 200 status with non-null data whose approved flag is set yields true. Every other
        // path sends false and posts a 400 error.
        if (response.status == 200) {
            val data = response.data
            if(data == null) {
                scope.trySend(false)
                viewModel.lockLiveData.postValue(false)
                viewModel.apiErrorLiveData.postValue(400 to "")
            } else if(data.approved) {
                scope.trySend(true)
                viewModel.lockLiveData.postValue(true)
            } else {
                scope.trySend(false)
                viewModel.lockLiveData.postValue(false)
                // A missing message from the server becomes an empty string, so the error pair is
                // still posted.
                viewModel.apiErrorLiveData.postValue(400 to (data.message ?: ""))
            }
        } else {
            scope.trySend(false)
            viewModel.lockLiveData.postValue(false)
            viewModel.apiErrorLiveData.postValue(400 to "")
        }
        // Closing here lets the producer's awaitClose return, which ends the flow after its single
        // value.
        scope.close()
    }
}
