package app.talvelor.bike.ui.dashboard

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.eventbus.EndRideUpdateEvent
import app.talvelor.bike.models.LocationUpdateResponse
import app.talvelor.bike.util.KotlinUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Observes [LocationUpdateResponse] events for [MapWithJourneyActivity].
 *
 * When invoked, it launches a coroutine on the Main dispatcher to check the response:
 * - If [LocationUpdateResponse.rideEnded] is `true`, it posts an [EndRideUpdateEvent] to EventBus.
 * - Otherwise, it sets [KotlinUtility.isAnimating] to false.
 */
class LocationUpdateObserver(
    private val activity: MapWithJourneyActivity
) : (LocationUpdateResponse) -> Unit {
    override fun invoke(response: LocationUpdateResponse) {
        // The check runs on Main because isAnimating and the EventBus subscribers may touch UI
        // state.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // A null or false rideEnded counts as "ride not ended" and only clears the animation
            // flag.
            if (response?.rideEnded == true) {
                EventBus.getDefault().post(EndRideUpdateEvent())
            } else {
                KotlinUtility.isAnimating = false
            }
        }
    }
}
