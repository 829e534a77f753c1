/*
 * The block launched by getWithdrawalHistory. It sends the stored request to the repository and
 * publishes the resulting history to the view model's history flow.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import app.talvelor.bike.models.ondc.payment.WithdrawalHistoryRequest
import kotlinx.coroutines.CoroutineScope

internal class WithdrawalMoneyViewModelGetWithdrawalHistoryClosure(
    private val viewModel: WithdrawalMoneyViewModel,
    private val withdrawalHistoryRequest: WithdrawalHistoryRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.getWithdrawalHistory(
            withdrawalHistoryRequest
        )

        // On failure, only loading changes, and any earlier history stays in _withdrawalHistory.
        result.fold(
            onSuccess = { response ->
                viewModel._loading.value = false
                viewModel._withdrawalHistory.value = response
            },
            onFailure = { exception ->
                viewModel._loading.value = false
            }
        )
    }
}
