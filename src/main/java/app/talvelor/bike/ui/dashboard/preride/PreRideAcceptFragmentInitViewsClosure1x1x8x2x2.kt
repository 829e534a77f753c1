package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the pre-ride state and, on the main thread, shows the loading state
 * or the pre-ride error when no model was emitted.
 */
@Suppress("ClassNaming")
internal class PreRideAcceptFragmentInitViewsClosure1x1x8x2x2(
    val fragment: PreRideAcceptFragment
) : FlowCollector<PreRideModel?> {

    /**
     * Moves to the main dispatcher since both branches change fragment views, which must happen on
     * the UI thread.
     */
    override suspend fun emit(value: PreRideModel?) {
        withContext(Dispatchers.Main) {
            when (value) {
                // Null means no pre-ride model, so the error is shown; otherwise loading is turned
                // on.
                null -> fragment.showPreRideError()
                else -> fragment.setLoading(true)
            }
        }
    }
}
