/*
 * A suspending block that asks the repository for a payout link for the given request. When the
 * call returns, it publishes the response to the view model's payout-link flow and clears loading.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import app.talvelor.bike.models.ondc.payment.GeneratePayoutLinkRequest
import kotlinx.coroutines.CoroutineScope

internal class WithdrawalMoneyViewModelGetGeneratePayoutLinkClosure(
    private val viewModel: WithdrawalMoneyViewModel,
    private val generatePayoutLinkRequest: GeneratePayoutLinkRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.getGeneratePayoutLink(
            generatePayoutLinkRequest
        )

        // On failure, the exception is not stored and _payoutLink keeps its previous value.
        // Observers see only loading turn false.
        result.fold(
            onSuccess = { response ->
                viewModel._loading.value = false
                viewModel._payoutLink.value = response
            },
            onFailure = { exception ->
                viewModel._loading.value = false
            }
        )
    }
}
