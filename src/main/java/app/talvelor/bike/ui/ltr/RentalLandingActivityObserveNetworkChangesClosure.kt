/*
 * Runs as a suspend function of a CoroutineScope. On each invoke it stays suspended while the
 * activity lives, collecting the activity's connectionState each time the activity reaches RESUMED
 * and cancelling that collection when it drops below. Every emitted value is handed to
 * RentalLandingActivityObserveNetworkChangesClosure1x1x1.
 */
package app.talvelor.bike.ui.ltr

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class RentalLandingActivityObserveNetworkChangesClosure(private val activity: RentalLandingActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects connectivity updates only while the activity is resumed.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.connectivityObserver.connectionState
                .collect(RentalLandingActivityObserveNetworkChangesClosure1x1x1(activity))
        }
    }
}
