package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.CoroutineScope

/** After the plans are shown, the security deposit of the rental is loaded for the booking. */
internal class LtrPlanSelectionFragmentInitObserversClosure2x2(
    private val fragment: LtrPlanSelectionFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.getSdDetails()
    }
}
