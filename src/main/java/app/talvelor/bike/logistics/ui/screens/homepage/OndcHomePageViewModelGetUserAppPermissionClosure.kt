/*
 * Fetches the user's app permissions through the view model's repository and stores a successful,
 * non-null value in the view model's userAppPermission state. A failed result is only logged under
 * the "UserAppPermission" tag. Any exception is caught and its stack trace printed, so it never
 * reaches the launching coroutine.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import app.talvelor.bike.logistics.data.repository.OndcRepositoryImpl
import app.talvelor.bike.models.ondc.home.UserAppPermissionRequest
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class OndcHomePageViewModelGetUserAppPermissionClosure(
    private val viewModel: OndcHomePageViewModel,
    private val request: UserAppPermissionRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = (viewModel.repository as OndcRepositoryImpl).getUserAppPermissions(request)
            try {
                if (result.isSuccess) {
                    // A success that carries a null value leaves the previous permission in place.
                    result.getOrNull()?.let { viewModel.userAppPermission.value = it }
                }

                result.exceptionOrNull()?.let {
                    Timber.tag("UserAppPermission").e("User App Permission Failed")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
