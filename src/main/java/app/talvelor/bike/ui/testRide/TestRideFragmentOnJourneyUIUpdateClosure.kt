/*
 * Rebuilds the ride screen state from the journey view model. It restyles the button, copies
 * openBikeId into bikeNumber and sets isRideActive. The existing timer is cancelled before any
 * replacement is created.
 */
package app.talvelor.bike.ui.testRide

import android.content.res.ColorStateList
import android.graphics.Color

import app.talvelor.bike.R
import app.talvelor.bike.util.LocalStorage

import kotlinx.coroutines.CoroutineScope

/**
 * Switches the ride button to its end-ride look, marks the ride active and restarts the countdown
 * from the server's remaining time.
 */
class TestRideFragmentOnJourneyUIUpdateClosure(private val fragment: TestRideFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        fragment.binding.endRideContainer.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#ce4545"))
        fragment.binding.endRideButton.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_end_ride, 0, 0, 0
        )
        fragment.binding.endRideButton.text = fragment.getString(R.string.end_ride)
        fragment.bikeNumber = fragment.journeyViewModel.openBikeId
        fragment.isRideActive = true
        fragment.timer?.cancel()

        // All three must be present: local storage, the combined response and its open-journey
        // part. If any is missing, the old timer stays cancelled and no countdown runs.
        if (LocalStorage.getInstance(fragment.context) != null && fragment.journeyViewModel.hasOpenAndKeepResponse != null && fragment.journeyViewModel.hasOpenAndKeepResponse!!.hasOpenJourneyResponse != null) {
            val remainingTime = fragment.journeyViewModel.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.remainingTime
            if (remainingTime != null) {
                // The countdown is built from this value, and the object returned by start() is
                // stored so that later code can cancel it.
                val timeLeft = remainingTime.toLong()
                fragment.timer = TestRideFragmentStartChronoMeterClosure1x1x1(timeLeft, fragment).start()
            }
        }
    }
}
