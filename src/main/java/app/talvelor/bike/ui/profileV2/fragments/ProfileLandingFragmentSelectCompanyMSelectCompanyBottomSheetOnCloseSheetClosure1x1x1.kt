/*
 * Resets `kycViewModel.serviceType` to -1, then calls `sendKycDetailsForVerification` with 1 and
 * an empty callback. The reset must come first, because that value is already set when the request
 * is made.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.ui.kyc.viewModels.KycViewModel
import kotlinx.coroutines.CoroutineScope

internal class ProfileLandingFragmentSelectCompanyMSelectCompanyBottomSheetOnCloseSheetClosure1x1x1(
    private val fragment: ProfileLandingFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.kycViewModel.serviceType = -1
        fragment.kycViewModel.sendKycDetailsForVerification(1) { }
    }
}
