/*
 * Loads the user's earnings into the view model and drives its isLoading, userEarning and
 * errorMessage state. All three are reset before the repository call, so the screen shows loading
 * with no stale data or error. Loading is switched off on success, on a failed result, and when an
 * exception is thrown.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import app.talvelor.bike.logistics.data.repository.OndcRepositoryImpl
import app.talvelor.bike.models.ondc.UserEarningApiRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class OndcHomePageViewModelGetUserEarningClosure(
    private val viewModel: OndcHomePageViewModel,
    private val request: UserEarningApiRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.isLoading.value = true
            viewModel.userEarning.value = null
            viewModel.errorMessage.value = null

            val result = (viewModel.repository as OndcRepositoryImpl).getUserEarning(request)
            try {
                if (result.isSuccess) {
                    val data = result.getOrNull()
                    // The 900 ms pause happens only on success and keeps the loading indicator
                    // visible before the data appears. If the coroutine is cancelled during the
                    // pause, the inner catch still clears isLoading.
                    delay(900)
                    viewModel.isLoading.value = false
                    viewModel.userEarning.value = data
                }

                result.exceptionOrNull()?.let {
                    viewModel.isLoading.value = false
                    viewModel.userEarning.value = null
                    // A failure with no message leaves errorMessage at the null it was reset to
                    // above.
                    it.message?.let { message -> viewModel.errorMessage.value = message }
                }
            } catch (e: Exception) {
                viewModel.isLoading.value = false
            }

        } catch (e: Exception) {
            viewModel.isLoading.value = false
        }
    }
}
