/*
 * When the status's data is vehicle info, stores it in the caller's shared reference and asks the
 * view model to check the bike for faults.
 */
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
    val info = (status as BLEActionResponse.Success).statusData as? VehicleInfoCommandResponse
    // Status data that is not vehicle info does nothing and leaves the reference unchanged.
    if (info != null) {
        getInfoResponse.element = info
        Timber.d("State before sending power on command ${info.ignitionStatus}")
        // Ignition "ON" and wheel lock "LOCKED" each map to 1, and any other value maps to 0. A
        // null bike name is passed as an empty string.
        journeyViewModel().sendGetStatusPacketAndCheckBikeFault(
            journeyViewModel().bikeName ?: "",
            info.statusRawData,
            AppConstants.BikeHealthAction.fault_visibility.action,
            info,
            if (info.ignitionStatus == "ON") 1 else 0, if (info.wheelLockStatus == "LOCKED") 1 else 0, { }
        )
    }
}
