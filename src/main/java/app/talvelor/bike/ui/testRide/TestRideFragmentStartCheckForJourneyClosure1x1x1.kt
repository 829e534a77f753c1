/*
 * Shows the open journey's bike id in the fragment's tvBikeId view. The text is empty when the
 * response, the journey or the id is missing.
 */
package app.talvelor.bike.ui.testRide

import kotlinx.coroutines.CoroutineScope

class TestRideFragmentStartCheckForJourneyClosure1x1x1(private val fragment: TestRideFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.tvBikeId.setText(fragment.journeyViewModel.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bikeId ?: "")
    }
}
