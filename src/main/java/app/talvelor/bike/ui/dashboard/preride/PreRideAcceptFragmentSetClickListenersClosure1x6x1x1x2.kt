/*
 * Flow collector for an optional PreRideModel that moves to the main dispatcher, then shows
 * loading for a model or the no-ride error for null.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class PreRideAcceptFragmentSetClickListenersClosure1x6x1x1x2(val fragment: PreRideAcceptFragment) : FlowCollector<PreRideModel?> {
    override suspend fun emit(value: PreRideModel?) {
        // The fragment UI calls run on the main thread, and each emission waits until that work
        // finishes.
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
