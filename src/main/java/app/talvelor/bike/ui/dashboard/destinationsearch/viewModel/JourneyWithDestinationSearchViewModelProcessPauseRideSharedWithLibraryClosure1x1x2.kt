package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that does nothing: invoking it ignores the scope and returns Unit.
 */
internal class JourneyWithDestinationSearchViewModelProcessPauseRideSharedWithLibraryClosure1x1x2 :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
