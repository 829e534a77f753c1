/*
 * Runs destroy-time cleanup: it resets vehicleMode to NA and stops the connectivity observer.
 */
package app.talvelor.bike.ui.rentaloffline

import app.talvelor.bike.appConstants.AppConstants

internal class OnDestroyAction(private val activity: RentalOfflineActivity) : () -> Unit {
    override fun invoke() {
        activity.vehicleMode = AppConstants.VehicleMode.NA
        activity.connectivityObserver.stop()
    }
}
