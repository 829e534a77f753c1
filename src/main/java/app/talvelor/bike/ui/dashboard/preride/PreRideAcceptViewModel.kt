package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.models.BikeResponseData
import app.talvelor.bike.models.RequestUnlockModel
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.bleCommandResponse.YuluConnectStatus
import app.talvelor.bike.models.journeyModel.PreRideModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Holds pre-ride unlock state; the constructor status is not stored, and callers pass it again to
 * rideStatusUnlockedFlow.
 */
class PreRideAcceptViewModel(status : Int) : BaseViewModel() {

    var unlockRequest: RequestUnlockModel? = null
    var vehicleInfoResponse: VehicleInfoCommandResponse? = null
    var bikeData: BikeResponseData? = null
    var connectStatus: YuluConnectStatus? = null
    var rideUnlocked: Boolean = false
    var bikeNumber: String? = null

    /**
     * Emits one PreRideModel, or null on any failure, then completes; the flow ends when the
     * producer closes the scope.
     */
    suspend fun rideStatusUnlockedFlow(status : Int): Flow<PreRideModel?> =
        callbackFlow<PreRideModel?>(PreRideAcceptViewModelRideStatusUnlockedClosure2(status, this))

    var maxRetries: Int = 4

}
