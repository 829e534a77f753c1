/*
 * Runs one yMax battery-swap status check and routes its result into LtrJourneyViewModel's
 * LiveData, serving as one step of the model's polling. A successful call leaves polling running,
 * while a failed call shuts the poller down and clears the attach state.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMetaV2
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import app.talvelor.bike.retrofit.RestClient

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class LtrJourneyViewModelCheckBatterySwapStatusClosure(
    private val batterySwapAtYMaxRequest: BatterySwapAtYMaxRequest,
    private val model: LtrJourneyViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        apiCall<ObjectBaseResponseMetaV2<BatterySwapStatusResponse>> {
            single = RestClient.getInstance().api.yMaxBatterySwapDetails(batterySwapAtYMaxRequest)
            // The loading flag is cleared first whatever the status; a non-200 body posts nothing
            // and leaves polling running for the next check.
            onSuccess = {
                model.loadingLiveData.postValue(false)
                if(it.status==200){
                    model.canAttachLiveData.postValue(it.data)
                }
            }
            // Observers of canAttachLiveData receive null on failure.
            onFail = {

                model.loadingLiveData.postValue(false)
                Timber.d("Polling stop 2")
                // Stop polling after a failed status check
                model.awaitingServerResponse = false
                model.serverPoller.cancel()
                model.canAttachLiveData.postValue(null)
            }
        }
    }
}
