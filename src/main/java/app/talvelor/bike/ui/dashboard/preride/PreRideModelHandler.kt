/*
 * Suspending block run on the main dispatcher by PreRideModelCollector, taking the same branch as
 * PreRideModelBranchHandler.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel
import kotlinx.coroutines.CoroutineScope

internal class PreRideModelHandler(
    private val model: PreRideModel?,
    private val fragment: PreRideAcceptFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The model's contents are never read, so any non-null value calls updateRideState(true),
        // while null goes to handleMissingPreRideModel with this fragment.
        if (model != null) {
            fragment.updateRideState(true)
        } else {
            PreRideAcceptFragment.handleMissingPreRideModel(fragment)
        }
    }
}
