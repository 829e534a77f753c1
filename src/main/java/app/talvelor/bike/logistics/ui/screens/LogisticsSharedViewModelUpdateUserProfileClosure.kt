/*
 * Runs a profile update through the repository as a suspending block and, when the result
 * succeeds, saves the submitted full name in registration preferences; any exception is printed
 * and not rethrown.
 */
package app.talvelor.bike.logistics.ui.screens

import androidx.core.content.edit
import app.talvelor.bike.logistics.data.repository.OndcRepositoryImpl
import app.talvelor.bike.models.ondc.home.UpdateUserProfileRequest
import kotlinx.coroutines.CoroutineScope

internal class LogisticsSharedViewModelUpdateUserProfileClosure(
    private val viewModel: LogisticsSharedViewModel,
    private val updateUserProfileRequest: UpdateUserProfileRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (viewModel.ondcRepository as OndcRepositoryImpl).updateUserProfile(updateUserProfileRequest).onSuccess {
                viewModel.localStorage.regPrefs.edit { putString("LOGISTICS_USER_NAME", updateUserProfileRequest.fullName) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
