/*
 * Wraps the landing screen content as a composable function object, forwarding the captured
 * modifier, documents, details and both callbacks to LandingScreenContent each time it is invoked.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.models.kycVerification.KycGroup
import app.talvelor.bike.ui.kyc.KycActivity

internal class KycLandingScreenLandingScreenContentClosure2(
    private val modifier: Modifier,
    private val compulsoryDocuments: List<KycGroup>,
    private val kycDetails: KycDetails,
    private val onAddClicked: (KycGroup) -> Unit,
    private val onSubmitClicked: (KycActivity) -> Unit,
    private val changed: Int,
    private val default: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed positionally, so their order must match LandingScreenContent's
        // parameters.
        LandingScreenContent(
            modifier, compulsoryDocuments, kycDetails,
            onAddClicked, onSubmitClicked
        )
    }
}
