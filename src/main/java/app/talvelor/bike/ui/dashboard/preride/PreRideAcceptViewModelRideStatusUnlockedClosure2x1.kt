/*
 * Fills a request wrapper for the unlocked ride-status call and feeds its outcome into the given
 * producer scope. Each path sends exactly one value and then closes the scope, so a collector
 * receives a single item followed by completion.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ArrayBaseResponseMeta
import app.talvelor.bike.models.journeyModel.PreRideModel
import app.talvelor.bike.models.requestObjects.RideStatusConnectingRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope

class PreRideAcceptViewModelRideStatusUnlockedClosure2x1(
    private val payload: RideStatusConnectingRequest,
    private val scope: ProducerScope<PreRideModel?>,
    private val viewModel: PreRideAcceptViewModel
) : (RequestWrapper<ArrayBaseResponseMeta<PreRideModel>>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ArrayBaseResponseMeta<PreRideModel>>) {
        wrapper.single = RestClient.getInstance().api.rideStatusUnLockedV2(payload)
        wrapper.onSuccess = {
            if (it.status == 200 && !it.data.isNullOrEmpty()) {
                YuluConsumerApplication.getInstance().sessionActive = true
                val rideStatusResponse = it.data!![0]
                scope.trySend(rideStatusResponse)
                viewModel.rideUnlocked = true
            } else {
                scope.trySend(null)
                viewModel.rideUnlocked = false
            }
            scope.close()
        }

        wrapper.onFail = {
            scope.trySend(null)
            viewModel.rideUnlocked = false
            scope.close()
        }
    }
}
