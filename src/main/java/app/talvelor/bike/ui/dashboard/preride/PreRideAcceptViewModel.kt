/*
 * Holds pre-ride state for the accept screen and hands out cold flows built with callbackFlow; the
 * closure classes in this package write results back into it, such as rideUnlocked and posted
 * errors. The fault-check flow pairs each health answer with whatever vehicleInfoResponse holds
 * when that value passes through map. It does not use a value carried by the producer.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.models.BikeResponseData
import app.talvelor.bike.models.RequestUnlockModel
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.bleCommandResponse.YuluConnectStatus
import app.talvelor.bike.models.journeyModel.PreRideModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import app.talvelor.bike.models.BikeHealthResponse

class PreRideAcceptViewModel(status : Int) : BaseViewModel() {

    var unlockRequest: RequestUnlockModel? = null
    var vehicleInfoResponse: VehicleInfoCommandResponse? = null
    var bikeData: BikeResponseData? = null
    var connectStatus: YuluConnectStatus? = null
    /**
     * Becomes true only when the unlocked-status reply has status 200 and a non-empty data list.
     * Any other reply or a failed call resets it to false.
     */
    var rideUnlocked: Boolean = false
    var bikeNumber: String? = null

    /**
     * The producer is built from the status and this view model, and it runs anew on each
     * collection, so nothing is requested until the flow is collected.
     */
    suspend fun rideStatusUnlockedFlow(status : Int): Flow<PreRideModel?> =
        callbackFlow<PreRideModel?>(PreRideAcceptViewModelRideStatusUnlockedClosure2(status, this))

    var maxRetries: Int = 4

    /** Keeps the latest open-journey/keep-alive reply on the stored user (as JourneyStatusTask does). */
    fun updateKeepAlive(response: app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse) {
        val storage = app.talvelor.bike.util.LocalStorage.getInstance(app.talvelor.bike.YuluConsumerApplication.getInstance())
        // With no stored user the response is dropped and nothing is saved.
        val user = storage.user ?: return
        user.hasOpenAndKeepResponse = response
        storage.saveUser(user)
    }

    /**
     * Sends the raw status packet for a fault check; emits the health answer once, paired with
     * the status packet it was made from.
     */
    fun sendGetStatusPacketAndCheckBikeFault2(
        bikeNumber: String,
        statusRawData: String
    ): Flow<Pair<BikeHealthResponse?, VehicleInfoCommandResponse?>> =
        callbackFlow(PreRideAcceptViewModelSendGetStatusPacketAndCheckBikeFault2Closure2(statusRawData, bikeNumber))
            .map { Pair(it.first, vehicleInfoResponse) }

}
