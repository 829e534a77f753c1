/*
 * Suspending block that, when run, only calls the fragment's rideStatusUnlockBLE; the given scope
 * is unused.
 */
package app.talvelor.bike.ui.dashboard.preride

import kotlinx.coroutines.CoroutineScope

internal class PreRideAcceptFragmentSetClickListenersClosure1x2(
    private val fragment: PreRideAcceptFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.rideStatusUnlockBLE()
    }
}
