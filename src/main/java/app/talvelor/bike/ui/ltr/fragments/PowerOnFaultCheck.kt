package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal inline fun LtrJourneyMapFragment.powerOnFaultCheck(
    status: BLEActionResponse,
    getInfoResponse: Ref.ObjectRef<VehicleInfoCommandResponse?>
) {
    // Callers must pass a Success; any other response makes this cast throw.
    if ((status as BLEActionResponse.Success).statusData is VehicleInfoCommandResponse) {
        // Written into the caller's ref so the caller can read the response after this inline call
        // returns.
        getInfoResponse.element = status.statusData
        Timber.d("State before sending power on command ${status.statusData.ignitionStatus}")
        // The flags are true only for the exact strings "ON" and "LOCKED".
        getJourneyViewModel().sendGetStatusPacketAndCheckBikeFault(
            getJourneyViewModel().bikeName ?: "",
            status.statusData.statusRawData,
            AppConstants.BikeHealthAction.fault_visibility.action,
            status.statusData,
            status.statusData.ignitionStatus == "ON", status.statusData.wheelLockStatus == "LOCKED", { }
        )
    }
}
