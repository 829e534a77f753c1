/*
 * Suspending block that casts the fragment's view model to PreRideAcceptViewModel and collects its
 * ride-status flow, requested with argument 0, handing each emitted model to
 * PreRideModelCollector.
 */
package app.talvelor.bike.ui.dashboard.preride

import kotlinx.coroutines.CoroutineScope

internal class ObservePreRideModels(
    private val fragment: PreRideAcceptFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.obtainViewModel() as PreRideAcceptViewModel).rideStatusUnlockedFlow(0).collect(
            PreRideModelCollector(fragment)
        )
    }
}
