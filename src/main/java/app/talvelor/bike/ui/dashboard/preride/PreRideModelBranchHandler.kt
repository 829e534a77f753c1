/*
 * Suspending block, run on the main dispatcher by PreRideAcceptFragmentInitViewsClosure1x1x8x1x3,
 * that picks the UI reaction to one emitted model.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel
import kotlinx.coroutines.CoroutineScope

internal class PreRideModelBranchHandler(
    private val model: PreRideModel?,
    private val fragment: PreRideAcceptFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only nullness is checked: any non-null model sets the ride state to true, and null goes
        // to the fragment class's handleMissingPreRideModel.
        if (model != null) {
            fragment.updateRideState(true)
        } else {
            PreRideAcceptFragment.handleMissingPreRideModel(fragment)
        }
    }
}
