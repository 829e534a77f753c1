/*
 * A suspending block with no parameters beyond the view model. It fetches the withdrawal details
 * from the repository and writes the response into the view model's details flow.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import kotlinx.coroutines.CoroutineScope

internal class WithdrawalMoneyViewModelGetWithdrawMoneyDetailsClosure(
    private val viewModel: WithdrawalMoneyViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Loading is cleared on success, together with publishing the response, and on failure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.getWithdrawMoneyDetails()

        // On failure, _withdrawMoneyDetails is left untouched, so an earlier successful response
        // stays visible.
        result.fold(
            onSuccess = { response ->
                viewModel._loading.value = false
                viewModel._withdrawMoneyDetails.value = response
            },
            onFailure = { exception ->
                exception.toString()
                viewModel._loading.value = false

            }
        )
    }
}
