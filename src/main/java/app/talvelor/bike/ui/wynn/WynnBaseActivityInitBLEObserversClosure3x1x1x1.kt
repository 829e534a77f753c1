/*
 * Reports a journey start from live Bluetooth data. It reads the helper's latest vehicle info and
 * the stored offline and online times, builds one WynnJourneyStatusUpdate with is_lock 0, and
 * collects the flow the view model returns. Any non-null answer clears both stored times; a null
 * answer leaves them in place.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.util.parseDistanceKm
import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.models.User
import app.talvelor.bike.models.wynn.journey_status_update.WynnJourneyStatusUpdate
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

/**
 * Ignition turned on with no journey open: tells the server that a journey started (unlocked),
 * with the vehicle's odometer, range, charge and voltage, and clears the stored offline and online
 * times once the server answers.
 */
internal class WynnBaseActivityInitBLEObserversClosure3x1x1x1(
    private val activity: WynnBaseActivity,
    private val user: User?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The timestamp is in whole seconds, for example 12,345 ms becomes "12".
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // When vehicleInfo is null, dte, odo, soc and voltage are built by calling toString() on
        // null, which gives the text "null".
        val vehicleInfo = activity.bleHelper?.vehicleInfo
        // Stored times default to an empty string when nothing is saved.
        val preferences = LocalStorage.getInstance(activity).preferences
        (activity.getViewModel<WynnViewModel>()).updateJSU(
            WynnJourneyStatusUpdate(
                appVersion = ResponseCodes.platformVersion,
                bike_name = activity.reservationDetails?.reservationDetails?.bikeName ?: "",
                dte = vehicleInfo?.mcuRemainingMileage?.let { parseDistanceKm(it) }.toString(),
                guest_id = user?.id,
                guest_name = user?.name,
                is_lock = 0,
                latitude = LocationHelper.getInstance().getLatLng().latitude,
                longitude = LocationHelper.getInstance().getLatLng().longitude,
                odo = vehicleInfo?.mcuVehicleOdometerReadingVal.toString(),
                offline_time = preferences.getString("WYNN_OFFLINE_TIME", ""),
                online_time = preferences.getString("WYNN_ONLINE_TIME", ""),
                reservation_id = activity.reservationDetails?.reservationDetails?.reservationID ?: "",
                soc = vehicleInfo?.bmsStateOfChargeFloatValue.toString(),
                timestamp = (System.currentTimeMillis() / 1000).toString(),
                voltage = vehicleInfo?.externalBatteryVoltageVal.toString()
            )
        ).collect { response ->
            response?.let {
                // Both times are cleared only once a non-null response arrives.
                LocalStorage.getInstance(activity).setWynnOfflineTime("")
                LocalStorage.getInstance(activity).setWynnOnlineTime("")
            }
        }
    }
}
