package app.talvelor.bike.ui.dashboard.preride

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.journeyModel.PreRideModel
import app.talvelor.bike.retrofit.RequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PreRideAcceptFragmentSetClickListenersClosure1x3(
    private val fragment: PreRideAcceptFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModelInstance() as PreRideAcceptViewModel)
            .rideStatusUnlockedFlow(0)
            .collect { appData: PreRideModel? ->
                withContext(Dispatchers.Main) {
                    // A non-null status means a journey is already open, so the user goes straight
                    // to the on-ride page.
                    if (appData != null) {
                        fragment.navigateToOnRide(openJourney = true)
                    } else {
                        val viewModel = fragment.viewModelInstance() as PreRideAcceptViewModel
                        val request = RequestBuilder.buildHasOpenJourneyRequest(false)
                        // Called with the result of the open-journey check: true still opens the
                        // ride page, false reports the unlock as failed. It runs in the fragment's
                        // lifecycle scope, so nothing runs once the fragment is destroyed.
                        val onStatus: (Boolean) -> Unit = { success ->
                            fragment.lifecycleScope.launch(Dispatchers.Main) {
                                if (success) {
                                    fragment.navigateToOnRide(openJourney = true)
                                } else {
                                    fragment.onUnlockFailed()
                                }
                            }
                        }
                        // The check starts in the caller's scope; onStatus switches back to the
                        // main thread.
                        scope.launch(
                            Dispatchers.IO,
                            block = PreRideAcceptViewModelQuickRideStatusClosure(request, viewModel, onStatus)
                        )
                    }
                }
            }
    }
}
