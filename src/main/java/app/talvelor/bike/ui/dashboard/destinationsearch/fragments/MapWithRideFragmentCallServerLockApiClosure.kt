/*
 * Handles the result of the server lock call by updating the fragment's lock flag and its UI, or
 * by showing an error. A success with isLocked equal to 1 marks the vehicle locked. A failure
 * dismisses progress, sets retry step 10 and shows the exception message in the hosting activity's
 * error dialog.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.endRideShared.ServerVehicleLockResponse
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity

/**
 * Result callback of callServerLockApi()
 */
internal class MapWithRideFragmentCallServerLockApiClosure(
    private val fragment: MapWithRideFragment
) : (Result<ServerVehicleLockResponse?>) -> Unit {
    override fun invoke(result: Result<ServerVehicleLockResponse?>) {
        if (result.isSuccess) {
            val response = result.getOrNull()
            // A null response compares false here, so it takes the unlocked branch. That branch
            // also increments lockCheckCount, for example from 2 to 3.
            if (response?.isLocked == 1) {
                fragment.logDebug("callServerLockApi Succes with Lock as 1")
                fragment.isVehicleLocked = true
                fragment.updateUi(false)
            } else {
                fragment.logDebug("callServerLockApi Succes with Lock as 0")
                fragment.isVehicleLocked = false
                fragment.lockCheckCount = fragment.lockCheckCount + 1
                fragment.updateUi(false)
            }
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            fragment.logDebug("callServerLockApi Failure")
            fragment.dismissProgress()
            fragment.setRetryStep(10)
            (fragment.requireActivity() as MapWithJourneyActivity).showErrorDialog(exception.message)
        }
    }
}
