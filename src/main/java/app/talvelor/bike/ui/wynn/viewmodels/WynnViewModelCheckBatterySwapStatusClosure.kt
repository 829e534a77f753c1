/*
 * Fetches the battery swap status for one request and publishes the outcome to the view model's
 * live data. Both outcomes clear the loading flag. A failure also cancels the view model's battery
 * swap poller and posts null as the fault value.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMetaV2
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class WynnViewModelCheckBatterySwapStatusClosure(
    private val batterySwapAtYMaxRequest: BatterySwapAtYMaxRequest,
    private val viewModel: WynnViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        executeRequest<ObjectBaseResponseMetaV2<BatterySwapStatusResponse>> {
            single = RestClient.getInstance().api.yMaxBatterySwapDetails(batterySwapAtYMaxRequest)
            // Fault data is posted only when the response status is 200; any other status just
            // ends loading and leaves the previous fault value unchanged.
            onSuccess = {
                viewModel.loadingLiveData.postValue(false)
                if (it.status == 200) {
                    viewModel.bikeFaultLiveData.postValue(it.data)
                }
            }
            onFail = {
                viewModel.loadingLiveData.postValue(false)
                Timber.d("Polling stop 2")
                viewModel.batterySwapPoller.cancel()
                viewModel.bikeFaultLiveData.postValue(null)
            }
        }
    }
}
