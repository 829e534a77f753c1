/*
 * Coroutine block that submits battery swap feedback by passing a
 * BatterySwapFeedbackRequestBuilder, holding the stored request and view model, to executeApiCall.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.executeApiCall
import app.talvelor.bike.models.requestObjects.LtrFeedbackRequest
import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyViewModelProvideBatterySwapFeedbackClosure(
    private val ltrFeedbackRequest: LtrFeedbackRequest,
    private val viewModel: LtrJourneyViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is never used; all the work goes through executeApiCall.
        executeApiCall(
            BatterySwapFeedbackRequestBuilder(
                ltrFeedbackRequest = ltrFeedbackRequest,
                viewModel = viewModel
            )
        )
    }
}
