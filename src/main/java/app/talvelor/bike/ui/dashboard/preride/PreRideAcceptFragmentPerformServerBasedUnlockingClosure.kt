/*
 * Collects the view model's ride-status flow, requested with 1, and handles each emission on the
 * main thread. A non-null status starts polling the server for the unlock outcome, and a null
 * status resets the unlock. Each non-null emission launches a separate poller in the collecting
 * scope.
 */
package app.talvelor.bike.ui.dashboard.preride

import androidx.lifecycle.viewModelScope

import app.talvelor.bike.models.journeyModel.PreRideModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PreRideAcceptFragmentPerformServerBasedUnlockingClosure(private val fragment: PreRideAcceptFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.rideStatusUnlockedFlow(1).collect(object : FlowCollector<PreRideModel?> {
            override suspend fun emit(rideStatus: PreRideModel?) {
                // Both branches touch the fragment's UI, so every emission is handled on Main.
                withContext(Dispatchers.Main) {
                    if (rideStatus != null) {
                        val model = fragment.viewModel
                        val pollTimeout = fragment.pollTimeout
                        // Polling runs in the collecting scope, so it ends together with this
                        // collecting coroutine; results come back through showUnlockResult, on the
                        // main thread.
                        scope.launch(
                            Dispatchers.Main,
                            block = PreRideAcceptViewModelStartPollingForServerClosure(pollTimeout, model) {
                                fragment.showUnlockResult(it)
                            }
                        )
                    } else {
                        // A null status is treated as a failed start, so the unlock is reset
                        // instead of polled.
                        PreRideAcceptFragment.resetUnlock(fragment)
                    }
                }
            }
        })
    }
}
