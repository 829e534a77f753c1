package app.talvelor.bike.logistics.ui.screens.payments

import kotlinx.coroutines.CoroutineScope

internal class WithdrawalMoneyViewModelGetWithdrawMoneyDetailsClosure(
    private val viewModel: WithdrawalMoneyViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Loading is cleared only on success, together with publishing the response.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.getWithdrawMoneyDetails()

        result.fold(
            onSuccess = { response ->
                viewModel._loading.value = false
                viewModel._withdrawMoneyDetails.value = response
            },
            onFailure = { exception ->
                exception.toString()

            }
        )
    }
}
