/*
 * Supplies sample data for previewing the KYC landing screen. It shows four groups in different
 * states with a details object that enables submit and shows an in-review message.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.models.kycVerification.KycGroup

/**
 * The constructor values are not read by invoke, so the preview always renders the same fixed
 * sample.
 */
internal class KycLandingScreenKycLandingScreenPreviewClosure5(
    modifier: Modifier,
    changedFlags: Int,
    defaultFlags: Int,
) : @Composable () -> Unit {

    /**
     * The four groups cover verified, not verified, in review and failed. Only the failed "Company
     * Id" group sets isFailure to 1 and isAddButtonEnabled to 0, so the failure styling and a
     * disabled add button both show. Status colours are hex strings such as "#27B56C".
     */
    @Composable
    override fun invoke() {
        (arrayListOf(
            KycGroup(
                name = "Government Id",
                status = "Verified",
                maskedState = 4,
                statusColor = "#27B56C",
            ),
            KycGroup(
                name = "Your Photo",
                status = "Not Verified",
                maskedState = 1,
                statusColor = "#6B6B6B",
            ),
            KycGroup(
                name = "Driving License",
                status = "In review",
                maskedState = 2,
                statusColor = "#6B6B6B",
            ),
            KycGroup(
                name = "Company Id",
                isFailure = 1,
                status = "Failed. Please try again.",
                maskedState = 5,
                statusColor = "#AE0917",
                isAddButtonEnabled = 0,
            ),
        )).apply {
            // Inside apply, this is the sample list, so it becomes kycGroups. Every callback is an
            // empty lambda, so taps in the preview do nothing. Because the activity is never cast,
            // the preview needs no real KycActivity.
            KycLandingScreen(
                modifier = Modifier.fillMaxSize(),
                kycDetails = KycDetails(
                    showSubmitCta = true,
                    kycCompleteMessage = "KYC in review. Please wait for a few minutes.",
                    textColor = "#000000",
                ),
                kycGroups = this,
                onAddClicked = {},
                onSubmitClicked = {},
                onBackClicked = {},
                onSkipClicked = {},
            )
        }
    }
}
