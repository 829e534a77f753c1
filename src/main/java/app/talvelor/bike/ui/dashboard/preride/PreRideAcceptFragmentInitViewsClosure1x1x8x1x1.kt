/*
 * Suspending block holding a bike-health result pair that stops the scan and then passes the
 * pair's nullable String to handleBikeHealthResult.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.BikeHealthResponse
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope

internal class PreRideAcceptFragmentInitViewsClosure1x1x8x1x1(
    private val fragment: PreRideAcceptFragment,
    private val pairOfBikeHealthData: Pair<BikeHealthResponse?, String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scan is cancelled before the result is handled, and the BikeHealthResponse in the
        // pair's first slot is never read here.
        fragment.scanJob.cancel()
        PreRideAcceptFragment.handleBikeHealthResult(fragment, pairOfBikeHealthData.second)
    }
}
