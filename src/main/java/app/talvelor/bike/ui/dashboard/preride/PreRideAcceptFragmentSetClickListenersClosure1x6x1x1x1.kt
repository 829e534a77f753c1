/*
 * Suspend block built with a bike health pair; when invoked it cancels the fragment's countdownJob
 * and then passes the pair's String half to handleBikeHealth.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.BikeHealthResponse

import kotlinx.coroutines.CoroutineScope

class PreRideAcceptFragmentSetClickListenersClosure1x6x1x1x1(
    private val fragment: PreRideAcceptFragment,
    private val pairOfBikeHealthData: Pair<BikeHealthResponse, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.countdownJob.cancel()
        // Only the String half is read here; the BikeHealthResponse half goes unused.
        fragment.handleBikeHealth(pairOfBikeHealthData.second)
    }
}
