/*
 * Records a lock reported by the server without touching the UI. Only a success with isLocked
 * equal to 1 changes the fragment.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.endRideShared.ServerVehicleLockResponse

/**
 * Result callback of callServerLockWithNoResponse()
 */
internal class MapWithRideFragmentCallServerLockWithNoResponseClosure(
    private val fragment: MapWithRideFragment
) : (Result<ServerVehicleLockResponse?>) -> Unit {
    override fun invoke(result: Result<ServerVehicleLockResponse?>) {
        if (result.isSuccess) {
            val response = result.getOrNull()
            // An unlocked or null response leaves isVehicleLocked as it was rather than setting it
            // to false.
            if (response?.isLocked == 1) {
                fragment.isVehicleLocked = true
            }
        }
        // Failures are ignored
        result.exceptionOrNull()
    }
}
