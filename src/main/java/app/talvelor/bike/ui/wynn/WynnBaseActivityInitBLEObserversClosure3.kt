/*
 * Watches vehicle-info responses over BLE and starts or ends a journey when the ignition status
 * matches the helper's journey state and its pending flag. A start records the odometer and start
 * time in preferences, switches to the on-ride screen and hands server work to a separate block
 * run on IO. An end resets the start time, shows the home page and sends a journey status update
 * built from the latest vehicle readings and stored offline and online times. Each pending flag is
 * cleared before its work, so one start or end is acted on only once until the flag is set again.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.util.parseDistanceKm
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.wynn.journey_status_update.WynnJourneyStatusUpdate
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class WynnBaseActivityInitBLEObserversClosure3(private val activity: WynnBaseActivity) :
    (VehicleInfoCommandResponse?) -> Unit {
    override fun invoke(response: VehicleInfoCommandResponse?) {
        // Null responses are ignored.
        response?.let {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // A null helper gives null here rather than false, so nothing happens; a busy
                // helper makes this response be dropped, not retried.
                if (activity.bleHelper?.isBusy() == false) {
                    // Any journey state other than these two leaves the response unused.
                    if (activity.bleHelper?.journeyState == AppConstants.WynnJourneyState.NO_JOURNEY) {
                        // Ignition turned on while no journey is running: start the journey
                        if (it.ignitionStatus == "ON" && activity.bleHelper?.isJourneyStartPending == true) {
                            Timber.d("WynnBaseActivity 2 CTA enable: ${activity.homePageDetails?.ctaEnable.toString()}")
                            // Cleared first, so a later ON reading seen while the state is still
                            // NO_JOURNEY does not start a second journey.
                            activity.bleHelper?.isJourneyStartPending = false
                            LocalStorage.getInstance(activity).setWynnJourneyStatus(true)
                            // core-ktx edit applies by default, so both writes are asynchronous;
                            // the odometer is stored as a float under WYNN_RIDE_START_ODO.
                            LocalStorage.getInstance(activity).preferences.edit {
                                putFloat("WYNN_RIDE_START_ODO", it.mcuVehicleOdometerReadingVal)
                            }
                            LocalStorage.getInstance(activity).preferences.edit {
                                putLong("WYNN_RIDE_START_TIME", System.currentTimeMillis())
                            }
                            activity.showOnRideScreen()
                            // The user is read on the main thread and handed to the IO block.
                            val user = LocalStorage.getInstance(activity).getUser()
                            activity.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = WynnBaseActivityInitBLEObserversClosure3x1x1x1(activity, user)
                            )
                        }
                    } else if (activity.bleHelper?.journeyState == AppConstants.WynnJourneyState.ON_JOURNEY) {
                        // Ignition turned off during a journey: end the journey
                        if (it.ignitionStatus == "OFF" && activity.bleHelper?.isJourneyEndPending == true) {
                            activity.bleHelper?.isJourneyEndPending = false
                            LocalStorage.getInstance(activity).setWynnJourneyStatus(false)
                            LocalStorage.getInstance(activity).preferences.edit {
                                // The start time is set to 0 rather than removed.
                                putLong("WYNN_RIDE_START_TIME", 0L)
                            }
                            activity.showHomePage(false)
                            val user = LocalStorage.getInstance(activity).getUser()
                            // Location and vehicle readings are read inside this IO coroutine, at
                            // send time, not when the response arrived.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                (activity.getViewModel() as WynnViewModel).updateJSU(
                                    WynnJourneyStatusUpdate(
                                        appVersion = ResponseCodes.platformVersion,
                                        bike_name = activity.reservationDetails?.reservationDetails?.bikeName
                                            ?: "",
                                        dte = activity.bleHelper?.vehicleInfo?.mcuRemainingMileage?.let {
                                            // If mcuRemainingMileage is null, the let yields null
                                            // and toString gives the text "null"; odo, soc and
                                            // voltage likewise become "null" when vehicleInfo is
                                            // missing.
                                            parseDistanceKm(
                                                it
                                            )
                                        }.toString(),
                                        guest_id = user.id,
                                        guest_name = user.name,
                                        latitude = activity.locationHelper.getLatLng().latitude,
                                        longitude = activity.locationHelper.getLatLng().longitude,
                                        odo = activity.bleHelper?.vehicleInfo?.mcuVehicleOdometerReadingVal.toString(),
                                        offline_time = LocalStorage.getInstance(activity).preferences
                                            .getString("WYNN_OFFLINE_TIME", ""),
                                        online_time = LocalStorage.getInstance(activity).preferences
                                            .getString("WYNN_ONLINE_TIME", ""),
                                        is_lock = 1,
                                        reservation_id = activity.reservationDetails?.reservationDetails?.reservationID
                                            ?: "",
                                        soc = activity.bleHelper?.vehicleInfo?.bmsStateOfChargeFloatValue.toString(),
                                        timestamp = (System.currentTimeMillis() / 1000).toString(),
                                        voltage = activity.bleHelper?.vehicleInfo?.externalBatteryVoltageVal.toString()
                                    )
                                ).collect { response ->
                                    response?.let {
                                        // Each non-null response clears the stored offline and
                                        // online times; a null response leaves them for the next
                                        // update.
                                        LocalStorage.getInstance(activity).setWynnOfflineTime("")
                                        LocalStorage.getInstance(activity).setWynnOnlineTime("")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
