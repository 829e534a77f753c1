/*
 * Suspending block that cancels the fragment's scanJob and does nothing else.
 */
package app.talvelor.bike.ui.dashboard.preride

import kotlinx.coroutines.CoroutineScope

internal class PreRideAcceptFragmentInitViewsClosure1x1x4(
    private val fragment: PreRideAcceptFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.scanJob.cancel()
    }
}
