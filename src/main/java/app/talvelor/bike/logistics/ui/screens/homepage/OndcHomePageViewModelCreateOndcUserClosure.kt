package app.talvelor.bike.logistics.ui.screens.homepage

import app.talvelor.bike.models.ondc.order.CreateOndcApiRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Creates the ONDC user; the created order reaches the home page through ondcOrder, which then
 * stores the ONDC_CREATED flag and fetches the home data again.
 */
internal class OndcHomePageViewModelCreateOndcUserClosure(
    private val viewModel: OndcHomePageViewModel,
    private val request: CreateOndcApiRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.errorMessage.value = null
            viewModel.repository.createOndcUser(request)
                .onSuccess { viewModel.ondcOrder.value = it }
                .onFailure { e -> e.message?.let { viewModel.errorMessage.value = it } }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
