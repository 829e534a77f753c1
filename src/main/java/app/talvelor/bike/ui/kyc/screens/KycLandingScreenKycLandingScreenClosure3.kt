/*
 * Captures every argument of a KycLandingScreen call so that the call can be replayed later as a
 * no-argument composable with exactly the same inputs.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.models.kycVerification.KycGroup
import app.talvelor.bike.ui.kyc.KycActivity

internal class KycLandingScreenKycLandingScreenClosure3(
    private val modifier: Modifier,
    private val kycDetails: KycDetails,
    private val kycGroups: List<KycGroup>,
    private val onAddClicked: (KycGroup) -> Unit,
    private val onSubmitClicked: (KycActivity) -> Unit,
    private val onBackClicked: (KycActivity) -> Unit,
    private val onSkipClicked: (KycActivity) -> Unit,
    changedFlags: Int,
    defaultFlags: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each stored value is forwarded unchanged and under the same name, so the replayed screen
        // matches the original call.
        KycLandingScreen(
            modifier = modifier,
            kycDetails = kycDetails,
            kycGroups = kycGroups,
            onAddClicked = onAddClicked,
            onSubmitClicked = onSubmitClicked,
            onBackClicked = onBackClicked,
            onSkipClicked = onSkipClicked,
        )
    }
}
