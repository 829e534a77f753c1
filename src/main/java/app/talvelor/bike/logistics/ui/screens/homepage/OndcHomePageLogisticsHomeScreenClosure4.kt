/*
 * Sends the user to a KYC-related screen when the current KYC details say KYC is required. It
 * reads the State's value at the moment of invocation, so later changes only act if the block runs
 * again.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.talvelor.bike.logistics.navigations.Dest
import app.talvelor.bike.models.kycVerification.KycDetails
import kotlinx.coroutines.CoroutineScope

internal class OndcHomePageLogisticsHomeScreenClosure4(
    private val navController: NavController,
    private val kycDetails: State<KycDetails?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val kycStatusId = kycDetails.value?.kycStatusId
        // Null details or a null flag count as not required, so no navigation happens.
        val isKycRequired = kycDetails.value?.isKycRequired == true
        if (isKycRequired) {
            // Status 1 or 5 goes to the profile screen and 3 to the rejected page. Every other id,
            // including null, goes to review: for example, required with a null status opens
            // KYCPage("review").
            if (kycStatusId == 1 || kycStatusId == 5) {
                navController.navigate(Dest.CompleteProfileScreen)
            } else if (kycStatusId == 3) {
                navController.navigate(Dest.KYCPage("rejected"))
            } else {
                navController.navigate(Dest.KYCPage("review"))
            }
        }
    }
}
