/*
 * Ends the live journey on the server when the vehicle is locked at the station. It builds a
 * WynnJourneyStatusUpdate from the stored user, the reservation, the current location, the stored
 * online and offline times and the vehicle's last BLE readings, then collects the answer from
 * updateJSU. Only a non-null answer clears the stored journey flag and both times. A null answer
 * leaves them for a later attempt.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.wynn.journey_status_update.WynnJourneyStatusUpdate
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.wynn.WynnTokenActivity
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

/**
 * The vehicle was powered off at the station to swap its battery: the live journey ends on the
 * server (locked) with the vehicle's readings.
 */
internal class WynnSwapStationDetailsFragmentUpdateJourneyStatusClosure(
    private val fragment: WynnSwapStationDetailsFragment,
    private val totalDistanceTravelled: String,
    private val src: LocalStorage,
    private val locationHelper: LocationHelper,
    private val vehicleInfo: VehicleInfoCommandResponse?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = src.getUser()
        // Throws if the fragment is detached or hosted by any other activity.
        val activity = fragment.requireActivity() as WynnTokenActivity
        // With no vehicleInfo, odo, soc and voltage become the string "null", because toString is
        // called on a null value. timestamp is in seconds: 1700000000123 ms gives "1700000000".
        activity.wynnViewModel.updateJSU(
            WynnJourneyStatusUpdate(
                appVersion = ResponseCodes.platformVersion,
                bike_name = fragment.reservationDetails?.reservationDetails?.bikeName ?: "",
                dte = totalDistanceTravelled,
                guest_id = user?.id,
                guest_name = user?.name,
                is_lock = 1,
                latitude = locationHelper.getLatLng().latitude,
                longitude = locationHelper.getLatLng().longitude,
                odo = vehicleInfo?.mcuVehicleOdometerReadingVal.toString(),
                offline_time = src.preferences.getString("WYNN_OFFLINE_TIME", ""),
                online_time = src.preferences.getString("WYNN_ONLINE_TIME", ""),
                reservation_id = fragment.reservationDetails?.reservationDetails?.reservationID ?: "",
                soc = vehicleInfo?.bmsStateOfChargeFloatValue.toString(),
                timestamp = (System.currentTimeMillis() / 1000).toString(),
                voltage = vehicleInfo?.externalBatteryVoltageVal.toString()
            )
        ).collect { response ->
            response?.let {
                // The flag and both times are reset together, so the next journey starts from
                // empty stored times.
                src.setWynnJourneyStatus(false)
                src.setWynnOfflineTime("")
                src.setWynnOnlineTime("")
            }
        }
    }
}
