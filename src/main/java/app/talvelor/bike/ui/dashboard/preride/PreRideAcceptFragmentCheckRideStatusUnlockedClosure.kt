/*
 * Collects the view model's unlocked ride status flow and handles each status on the main thread.
 * A non-null status starts server polling, and each polling result sets the fragment's unlocked
 * state. A null status goes to the fragment's missing-status handler.
 */
package app.talvelor.bike.ui.dashboard.preride

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreRideAcceptFragmentCheckRideStatusUnlockedClosure(private val fragment: PreRideAcceptFragment) :
		suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		(fragment.getViewModel() as PreRideAcceptViewModel).run {
			rideStatusUnlockedFlow(1).collect { rideStatus ->
				// Each status is handled on the main thread
				withContext(Dispatchers.Main) {
					if (rideStatus != null) {
						val viewModel = fragment.getViewModel() as PreRideAcceptViewModel
						val interval = fragment.pollingInterval
						// Forwards each polling result to the fragment unchanged.
						val listener: (Boolean) -> Unit = { unlocked ->
							fragment.setRideUnlocked(unlocked)
						}
						// Polling runs in viewModelScope, so it lasts as long as the view model,
						// not just this collector.
						viewModel.viewModelScope.launch(
							block = PreRideAcceptViewModelStartPollingForServerClosure(interval, viewModel, listener)
						)
					} else {
						PreRideAcceptFragment.handleMissingRideStatus(fragment)
					}
				}
			}
		}
	}
}
