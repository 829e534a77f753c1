/*
 * Builds the body of the KYC landing screen once the scaffold supplies its inner padding, handing
 * the stored groups, details and callbacks to LandingScreenContent.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.models.kycVerification.KycGroup
import app.talvelor.bike.ui.kyc.KycActivity

internal class KycLandingScreenKycLandingScreenClosure2(
    private val modifier: Modifier,
    private val kycGroups: List<KycGroup>,
    private val kycDetails: KycDetails,
    private val onAddClicked: (KycGroup) -> Unit,
    private val onSubmitClicked: (KycActivity) -> Unit,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(childPaddings: PaddingValues) {
        // The scaffold padding is appended after the caller's modifier, so content sits below the
        // top bar. Each callback is wrapped in a remembered lambda keyed on the callback itself.
        // The same wrapper instance is then reused until the callback changes, which lets
        // LandingScreenContent skip recomposition when only the padding changes.
        LandingScreenContent(
            modifier = modifier.padding(childPaddings),
            kycGroups = kycGroups,
            kycDetails = kycDetails,
            onAddClicked = remember(onAddClicked) {
                { group: KycGroup ->
                    onAddClicked(group)
                }
            },
            onSubmitClicked = remember(onSubmitClicked) {
                { activity: KycActivity ->
                    onSubmitClicked(activity)
                }
            },
        )
    }
}
