package app.talvelor.bike.ui.wynn

import kotlinx.coroutines.CoroutineScope

/**
 * Collects Wynn status updates, hiding the progress and moving to the matching status screen.
 */
internal class WynnBaseActivityRedirectToScreenClosure2x1(
    private val activity: WynnBaseActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the flow emits; each status hides the progress before navigating.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.getWynnStatusFlow().collect { wynnStatusResponse ->
            activity.hideProgress()

            activity.redirectToScreen(wynnStatusResponse)
        }
    }
}
