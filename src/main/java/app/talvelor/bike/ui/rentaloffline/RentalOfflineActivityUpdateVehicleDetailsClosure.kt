/*
 * Writes the remaining mileage from a vehicle info response as the number followed by " km". For
 * example, 42 becomes "42 km". It runs as a coroutine block on the main thread.
 */
package app.talvelor.bike.ui.rentaloffline

import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse

import kotlinx.coroutines.CoroutineScope

internal class RentalOfflineActivityUpdateVehicleDetailsClosure(
    private val activity: RentalOfflineActivity,
    private val vehicleInfoCommandResponse: VehicleInfoCommandResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.remainingMileageText.text =
            vehicleInfoCommandResponse.mcuRemainingMileageKm.toString().plus(" km")
    }
}
