/*
 * Fills in a request wrapper that fetches the design system configuration for a given token
 * request. When the response carries data, it stores the token version and the design token
 * through the view model's localStorage. A failure is only logged.
 */
package app.talvelor.bike.ui.onboarding.viewmodel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.designTokenRequest.DesignTokenRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.design.models.DesignSystemConfig
import timber.log.Timber

internal class HomePageOnboardingViewModelGetDesignConfigDetailsClosure1x1(
    private val designTokenRequest: DesignTokenRequest,
    private val model: HomePageOnboardingViewModel,
    private val designTokenVersion: String
) : Function1<RequestWrapper<ObjectBaseResponseMeta<DesignSystemConfig>>, Unit> {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<DesignSystemConfig>>) {
        requestWrapper.single = RestClient.getInstance().api.getDesignConfigurationDetails(designTokenRequest)
        requestWrapper.onSuccess = { baseResponse: ObjectBaseResponseMeta<DesignSystemConfig> ->
            baseResponse.data?.also {
                // The version is saved only when data arrives. After a failed or empty response
                // the stored version still differs from the server's, so the mismatch remains.
                model.localStorage.setTokenVersion(designTokenVersion)
                Timber.e("Config : ${baseResponse.data}")
                model.localStorage.setDesignToken(it)
            }
        }

        // On failure nothing is stored; the error is only logged.
        requestWrapper.onFail = {
            Timber.e("Design Config Error")
        }
    }

}
