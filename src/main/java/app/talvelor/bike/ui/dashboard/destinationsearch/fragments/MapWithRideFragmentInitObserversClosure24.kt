/*
 * Handles location updates during a ride, splitting on rideEnded. An ended ride clears the ride
 * state, and with an open journey it logs an auto-confirm event. If the fragment is still attached
 * and riding, it then moves to ride status 2 and calls handleServerLock(false, false). Any other
 * update, for three lock types, refreshes the estimated distance on the ride sheet. When battery
 * is critical, it shows or re-shows a single low-battery sheet and vibrates.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.Bundle
import app.talvelor.bike.R
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.LocationUpdateResponse
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import timber.log.Timber

internal class MapWithRideFragmentInitObserversClosure24(private val fragment: MapWithRideFragment) : (LocationUpdateResponse?) -> Unit {
    override fun invoke(it: LocationUpdateResponse?) {
        if (it != null) {
            if (it.rideEnded == true) {
                // Runs before the open-journey check, so any rideEnded update clears the ride
                // state even without an open journey.
                fragment.updateRideState(false)
                if (fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse!=null && fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.openJourneyStatus == true) {
                    val eventBundle = Bundle()
                    eventBundle.putString("bike_category", "${fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bike_category}")
                    eventBundle.putString("latitude", "${fragment.userLatLng?.latitude}")
                    eventBundle.putString("longitude", "${fragment.userLatLng?.longitude}")
                    eventBundle.putString("journey_id", fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.journeyId)
                    fragment.logEvent("END-RIDE-AUTO-CONFIRM", null, true)

                    // Checked after updateRideState(false), so this runs only if rideStateLiveData
                    // still reads true at this point and the fragment is attached.
                    if (fragment.isAdded && fragment.rideStateLiveData.value == true) {
                        fragment.handleRideStatus(2)
                        Timber.e("on End Upadate")

                        fragment.logMessage("trackRideRealTimeLiveData handleServerLock called")
                        fragment.handleServerLock(false, false)
                    }
                }
            }else {
                // Distance and battery handling apply only to these three lock types; for any
                // other type a non-ended update is ignored.
                if(fragment.yuluSync.getLockType() == LockType.FENG_LOCK ||
                    fragment.yuluSync.getLockType() == LockType.YULU_CONNECT_1X ||
                    fragment.yuluSync.getLockType() == LockType.YULU_CONNECT_2X_ABOVE) {
                    fragment.onRideBottomSheet?.updateEstimatedDistance(it.estimatedDistanceMessage)
                    val batteryPercentage = it.batteryPercentage
                    // The value is compared as a Double, so 0.05 triggers the warning while 0.1 or
                    // 0.5 does not; a null battery value never triggers it.
                    if(batteryPercentage != null && batteryPercentage.toDouble() < 0.1) {
                        Timber.e("Battery critical")
                        if(fragment.isAdded) {
                            // One dialog is built lazily and kept in batteryDialog, so later
                            // critical readings re-show that instance instead of stacking new
                            // sheets. A null context means nothing is shown for that update.
                            if (fragment.batteryDialog == null) {
                                fragment.context?.let { context ->
                                    fragment.batteryDialog = GeneralBottomSheetDialog(
                                        context,
                                        BottomSheetType.LOW_BATTERY.value,
                                        MapWithRideFragmentInitObserversClosure10x4x1(fragment)
                                    ).apply {
                                        configure()
                                        setOnlySubHeadingImage(R.drawable.ic_low_battery)
                                        setSubHeadingText(fragment.getString(R.string.low_battery_end_at_yulu_zone))
                                        setHeadingText(fragment.getString(R.string.txt_got_it))
                                        allowCancel()
                                    }
                                    fragment.batteryDialog?.show()
                                }
                            } else if (!fragment.batteryDialog!!.dialog.isShowing) {
                                fragment.batteryDialog?.show()
                            }
                            // Vibration happens on every critical reading while attached, even
                            // when the sheet is already visible.
                            KotlinUtility.vibrate(fragment.activity)
                        }
                    }
                }
            }
        }
    }
}
