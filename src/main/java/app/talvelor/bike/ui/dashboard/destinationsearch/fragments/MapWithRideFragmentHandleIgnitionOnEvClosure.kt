package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the ignition-on (unlock) handling after a resumed ride; that handling updates the views, so
 * it is moved onto the main thread.
 */
internal class MapWithRideFragmentHandleIgnitionOnEvClosure(
    private val fragment: MapWithRideFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            fragment.handleIgnitionOnEv()
        }
    }
}
