/*
 * Collects the NPS data flow for the given request and passes each emission to
 * NpsResponseCollector, which stores it on the fragment.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.nps.NpsDataRequest
import kotlinx.coroutines.CoroutineScope

internal class MapWithRideFragmentInitClosure(
    private val fragment: MapWithRideFragment,
    private val npsDataRequest: NpsDataRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val npsViewModel = fragment.npsViewModel.value
        // collect suspends this coroutine until the flow completes or the calling scope is
        // cancelled.
        npsViewModel.getNpsDataFlow(npsDataRequest).collect(
            NpsResponseCollector(fragment)
        )
    }
}
