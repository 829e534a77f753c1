/*
 * Stores each non-null NPS response on the fragment, then runs a follow-up block on the IO
 * dispatcher.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.nps.NpsDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class NpsResponseCollector(private val fragment: MapWithRideFragment) :
    FlowCollector<NpsDataResponse?> {
    override suspend fun emit(
        value: NpsDataResponse?
    ) {
        Timber.e("NPSDATAA_01")
        if (value != null) {
            // The response is stored first, so the IO block can already read it from the fragment.
            fragment.npsDataResponse = value
            // withContext suspends emit until the block finishes, so the next emission waits for
            // it.
            withContext(Dispatchers.IO, MapWithRideFragmentInitClosure1x1x1(fragment))
        }
    }
}
