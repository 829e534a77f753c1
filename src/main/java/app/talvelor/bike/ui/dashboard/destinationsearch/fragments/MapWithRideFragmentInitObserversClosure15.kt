/*
 * Reacts to the result of a pause request. Non-null UserPauseData switches the ride into paused
 * mode, and null data only shows a toast asking the rider to go near the bike. The paused path
 * updates the in-memory open-journey response and also persists the chosen end time and pause flag
 * in the stored user. It then records the pause start time and last location, swaps and hides ride
 * controls, and picks a lock mode from the journey's lockType.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.content.SharedPreferences
import android.view.View
import app.talvelor.bike.models.LastPauseLocation
import app.talvelor.bike.models.UserPauseData
import app.talvelor.bike.util.LocalStorage
import java.util.Calendar

class MapWithRideFragmentInitObserversClosure15(
    private val fragment: MapWithRideFragment
) : Function1<UserPauseData?, Unit> {

    override fun invoke(data: UserPauseData?) {
        data?.let {
            fragment.logEventName("PAUSE-R_RIDE-PAUSED")

            fragment.hasOpenAndKeepResponse?.isUserInPauseState = true
            fragment.setPausedUi(true)

            // userSelectedEndTime is asserted non-null, so a null value throws
            // NullPointerException here; the same value is copied into the stored user below.
            fragment.onRideBottomSheet?.setPauseEndTime(it.userSelectedEndTime!!)

            val user = LocalStorage.getInstance(fragment.context).user
            user.hasOpenAndKeepResponse.userSelectedEndTime = it.userSelectedEndTime
            user.hasOpenAndKeepResponse.isUserInPauseState = true

            LocalStorage.getInstance(fragment.context).saveUser(user)

            fragment.binding.secondaryButton.visibility = View.GONE
            fragment.binding.tertiaryButton.visibility = View.VISIBLE

            val storage = LocalStorage.getInstance(fragment.context)
            // This is wall-clock epoch milliseconds, stored under "pauseStartTime" with apply(),
            // which writes the preference asynchronously.
            val pauseStartTime = Calendar.getInstance().time.time
            val editor: SharedPreferences.Editor = storage.preferences.edit()
            editor.putLong("pauseStartTime", pauseStartTime)
            editor.apply()

            val lastPauseLocation = LastPauseLocation()
            lastPauseLocation.latitude = fragment.currentLatLng!!.latitude
            lastPauseLocation.longitude = fragment.currentLatLng!!.longitude
            LocalStorage.getInstance(fragment.context).saveLastPauseLocation(lastPauseLocation)

            fragment.hasOpenAndKeepResponse?.let { response ->
                fragment.mapDrawHelper?.updateMyLocation(response.isUserInPauseState)
            }

            fragment.binding.bottomPanelLayout.visibility = View.GONE
            fragment.binding.menuButton.visibility = View.GONE

            // lockType "1" maps to lock mode 3 and "2" to mode 4; any other value, or a null
            // response, leaves the mode unchanged.
            when (fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.lockType) {
                "1" -> fragment.updateLockMode(3)
                "2" -> fragment.updateLockMode(4)
            }
        } ?: fragment.showToastIfAttached("Please go near to the bike")
    }
}
