/*
 * Flow collector for an optional PreRideModel that switches to the main dispatcher and then shows
 * loading when a model arrives or the no-ride error when it is null.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class PreRideAcceptFragmentSetClickListenersClosure1x6x1x2x1(val fragment: PreRideAcceptFragment) : FlowCollector<PreRideModel?> {
    override suspend fun emit(value: PreRideModel?) {
        // withContext suspends the upstream flow until the fragment call on the main thread
        // completes.
        withContext(Dispatchers.Main) {
            if (value != null) {
                // show loading
                fragment.showLoading(true)
            } else {
                fragment.showNoRideError()
            }
        }
    }
}
