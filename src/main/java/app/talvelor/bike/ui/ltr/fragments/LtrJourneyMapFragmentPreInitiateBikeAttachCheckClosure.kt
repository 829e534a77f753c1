/*
 * Suspend callable that starts vehicle handover through the view model. It passes the fragment's
 * canAttachBikeResponse and a PreInitiateBikeAttachResultHandler bound to the same fragment and
 * bike number.
 */
package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.CoroutineScope

class LtrJourneyMapFragmentPreInitiateBikeAttachCheckClosure(
    private val fragment: LtrJourneyMapFragment,
    private val bikeNumber: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val handler = PreInitiateBikeAttachResultHandler(fragment, bikeNumber)
        fragment.viewModel.initiateVehicleHandover(fragment.canAttachBikeResponse, handler)
    }
}
