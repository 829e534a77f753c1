/*
 * A suspend block that does nothing, so a coroutine launched with it ends at once.
 */
package app.talvelor.bike.ui.dashboard

import kotlinx.coroutines.CoroutineScope

internal class MapWithJourneyActivityRedirectToWynnInOfflineClosure1x3x1(
    private val activity: MapWithJourneyActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Intentionally empty.
    }
}
