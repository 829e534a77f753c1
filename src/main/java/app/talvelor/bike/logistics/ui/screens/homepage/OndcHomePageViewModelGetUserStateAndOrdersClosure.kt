/*
 * Clears userStateOrderInfo and errorMessage, then loads the user's state and orders from the
 * repository and publishes either the info or the failure message. Unlike the other closures in
 * this package, it has no try/catch, so an exception thrown by the call propagates to the
 * launching scope.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import app.talvelor.bike.logistics.data.repository.OndcRepositoryImpl
import app.talvelor.bike.models.ondc.home.UsersStateAndOrdersRequest
import kotlinx.coroutines.CoroutineScope

internal class OndcHomePageViewModelGetUserStateAndOrdersClosure(
    private val viewModel: OndcHomePageViewModel,
    private val request: UsersStateAndOrdersRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userStateOrderInfo.value = null
        viewModel.errorMessage.value = null

        val result = (viewModel.repository as OndcRepositoryImpl).getUserStateAndOrders(request)
        // onSuccess and onFailure are mutually exclusive, so exactly one branch writes state.
        result.onSuccess { info ->
            viewModel.userStateOrderInfo.value = info
        }.onFailure { e ->
            e.message?.let { viewModel.errorMessage.value = it }
            viewModel.userStateOrderInfo.value = null
        }
    }
}
