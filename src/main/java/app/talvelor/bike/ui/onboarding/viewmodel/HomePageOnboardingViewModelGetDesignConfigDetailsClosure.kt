/*
 * Builds a design-token request from the view model's platform tag and the given version, then
 * starts the request through apiCall. It hands apiCall a nested closure object that also carries
 * the view model and the version.
 */
package app.talvelor.bike.ui.onboarding.viewmodel

import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.models.designTokenRequest.DesignTokenRequest
import kotlinx.coroutines.CoroutineScope

internal class HomePageOnboardingViewModelGetDesignConfigDetailsClosure(
    private val viewModel: HomePageOnboardingViewModel,
    private val designTokenVersion: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null platform tag or version is sent as an empty string rather than failing.
        val request = DesignTokenRequest(viewModel.platformTag ?: "", designTokenVersion ?: "")

        apiCall(HomePageOnboardingViewModelGetDesignConfigDetailsClosure1x1(request, viewModel, designTokenVersion ?: ""))
    }
}
