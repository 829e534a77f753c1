/*
 * Runs as a suspending block that hands the checkout configuration to executeRequest, and its
 * handlers report back through the view model's LiveData fields.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingRequest
import kotlinx.coroutines.CoroutineScope

// Coroutine body that starts the extra-kilometer checkout request
internal class LtrJourneyViewModelCheckoutFromBuyExtraKilometerClosure(
    private val buyExtraKiloBillingRequest: BuyExtraKiloBillingRequest,
    private val viewModel: LtrJourneyViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request is captured at construction, so every run sends the same body.
        executeRequest(BuyExtraKiloBillingCall(buyExtraKiloBillingRequest, viewModel))
    }
}
