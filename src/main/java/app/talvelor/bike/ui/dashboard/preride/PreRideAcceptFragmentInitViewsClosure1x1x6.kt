/*
 * Suspending block that cancels the fragment's scanJob, with the same effect as
 * PreRideAcceptFragmentInitViewsClosure1x1x4.
 */
package app.talvelor.bike.ui.dashboard.preride

import kotlinx.coroutines.CoroutineScope

internal class PreRideAcceptFragmentInitViewsClosure1x1x6(
    private val fragment: PreRideAcceptFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.scanJob.cancel()
    }
}
