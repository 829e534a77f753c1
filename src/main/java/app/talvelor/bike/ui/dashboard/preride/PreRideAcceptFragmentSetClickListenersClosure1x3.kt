package app.talvelor.bike.ui.dashboard.preride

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
                        // ride page, false reports the unlock as failed.
                        val onStatus: (Boolean) -> Unit = { success ->
                            if (success) {
                                fragment.navigateToOnRide(openJourney = true)
                            } else {
                                fragment.onUnlockFailed()
                            }
                        }
                        // A standalone IO scope is not cancelled with the fragment, so onStatus
                        // may run after the fragment is gone.
                        CoroutineScope(Dispatchers.IO).launch(
                            block = PreRideAcceptViewModelQuickRideStatusClosure(request, viewModel, onStatus)
                        )
                    }
                }
            }
    }
}
