package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.CoroutineScope

/**
 * After an enable-swap event (either branch) the journey screen is drawn again for the swap.
 */
internal class LtrJourneyMapFragmentInitObserverClosure18x1(
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.refreshJourneyUi(true)
    }
}
